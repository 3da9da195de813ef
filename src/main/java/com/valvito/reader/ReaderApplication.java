/*
 * Application start-up: onCreate stores this instance statically, sets up the utility singletons
 * with this context, builds the dependency component, injects this class's presenter and then asks
 * that presenter for parsing rules. Screens reach the component later through
 * getsInstance().getAppComponent(), so both return null until onCreate has run.
 */
package com.valvito.reader;

import android.app.Application;

import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerAppComponent;
import com.valvito.reader.module.AppModule;
import com.valvito.reader.ui.presenter.MainActivityPresenter;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.SharedPreferencesUtil;

import javax.inject.Inject;

public class ReaderApplication extends Application {

    private static ReaderApplication sInstance;
    private AppComponent appComponent;

    @Inject
    MainActivityPresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getsInstance() is non-null from here on.
        sInstance = this;
        AppUtils.init(this);
        SharedPreferencesUtil.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Must follow build and come before the next call, which would otherwise hit a null
        // mPresenter.
        appComponent.inject(this);
        // The scraping rules are refreshed from the server at every start.
        mPresenter.getHttpParseRules();
    }

    public static ReaderApplication getsInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
