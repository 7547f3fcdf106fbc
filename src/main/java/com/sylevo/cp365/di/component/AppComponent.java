/*
 * Root singleton Dagger component built from AppModule; it exposes the shared AccountManager and
 * AppClient to dependent components and injects CaiboApp.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    AccountManager getAccountManager();

    AppClient getAppClient();

    void inject(CaiboApp app);
}
