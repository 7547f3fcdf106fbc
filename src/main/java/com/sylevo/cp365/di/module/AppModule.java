/*
 * Dagger module for app-wide objects: AccountManager is built from the CaiboApp passed in here,
 * AppClient takes no arguments, and @Singleton ties one instance of each to AppComponent.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final CaiboApp app;

    public AppModule(CaiboApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    AccountManager provideAccountManager() {
        return new AccountManager(app);
    }

    @Provides
    @Singleton
    AppClient provideAppClient() {
        return new AppClient();
    }
}
