/*
 * Saves login information by calling CaiboApp.saveLoginInfo on the IntentService worker thread,
 * once for each received intent.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.di.component.DaggerLoginSaveIntentServiceComponent;
import com.sylevo.cp365.di.component.LoginSaveIntentServiceComponent;
import com.sylevo.cp365.di.module.LoginSaveIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.LogUtils;

import javax.inject.Inject;

public class LoginSaveIntentService extends IntentService {
    public static final String LOG_TAG = LogUtils.makeLogTag(LoginSaveIntentService.class);

    @Inject
    AppClient appClient;
    LoginSaveIntentServiceComponent  component;

    public LoginSaveIntentService() {
        super(LOG_TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerLoginSaveIntentServiceComponent.builder()
                .appComponent(CaiboApp.getInstance().getAppComponent()).loginSaveIntentServiceModule(new LoginSaveIntentServiceModule(this)).build();
        // Injection waits for onCreate, so appClient is still null in the constructor but is set
        // before the first onHandleIntent.
        component.injectMembers(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Each intent repeats the save, and the service stops itself once its queue is empty, as
        // IntentService does.
        CaiboApp.getInstance().saveLoginInfo();
    }
}
