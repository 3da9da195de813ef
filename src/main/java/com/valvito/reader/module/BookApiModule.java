/*
 * Dagger module supplying the two book API singletons.
 */
package com.valvito.reader.module;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Both APIs share one HTTP client.
 */
@Module
public class BookApiModule {
    /**
     * Connections give up after 10 seconds and reads after 20; the client is built once per module
     * instance and passed to both APIs.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    @Provides
    @Singleton
    protected BookApi provideBookService() {
        // BookApi.getInstance keeps the first client it receives, so a second module's client
        // would not replace it.
        return BookApi.getInstance(okHttpClient);
    }

    @Provides
    @Singleton
    protected FanwenBookApi provideFanWenBookService() {
        return FanwenBookApi.getInstance(okHttpClient);
    }
}
