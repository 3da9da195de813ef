/*
 * Dagger component exposing the application context and both book APIs to dependent components,
 * and filling ReaderApplication's fields; the listed modules supply these bindings, each scoped to
 * one instance.
 */
package com.valvito.reader.component;

import android.content.Context;

import com.valvito.reader.ReaderApplication;
import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.module.AppModule;
import com.valvito.reader.module.BookApiModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide singletons that the screen components depend on.
 */
@Singleton
@Component(modules = {AppModule.class, BookApiModule.class})
public interface AppComponent {

    Context getContext();

    BookApi getReaderApi();

    FanwenBookApi getFanwenBookApi();

    // Returns the same application it was given, after filling its @Inject fields.
    ReaderApplication inject(ReaderApplication application);
}
