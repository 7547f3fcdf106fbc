package com.sylevo.cp365;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.DaggerAppComponent;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import javax.inject.Inject;

/**
 * The application: builds the root component and keeps who is logged in. The logged-in user is
 * the saved account whose id is stored under "userid"; the login token is kept for the token login
 * at the next start.
 */
public class CaiboApp extends Application {
    private static CaiboApp instance;

    @Inject
    AccountManager accountManager;

    private AppComponent appComponent;

    public static CaiboApp getInstance() {
        return instance;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Null while nobody is logged in.
     */
    public Account getCurrentAccount() {
        String userId = CaiboSetting.getStringOrNull(this, "userid");
        return userId == null ? null : accountManager.getAccount(userId);
    }

    public boolean isLogin() {
        return getCurrentAccount() != null;
    }

    public String getLoginToken() {
        return CaiboSetting.getStringOrNull(this, "token");
    }

    public void setToken(String token) {
        CaiboSetting.putString(this, "token", token);
    }

    /**
     * A verified user is logged in: the login is saved off the main thread.
     */
    public void onVerifiedUserLogin() {
        startService(new Intent(this, LoginSaveIntentService.class));
    }

    public void saveLoginInfo() {
        Account account = getCurrentAccount();
        if (account != null) {
            CaiboSetting.putString(this, "lastAccout_loginname", account.userMobile);
        }
    }

    public void logout() {
        String userId = CaiboSetting.getStringOrNull(this, "userid");
        if (userId != null) {
            accountManager.removeAccount(userId);
        }
        CaiboSetting.putString(this, "userid", null);
        CaiboSetting.putString(this, "token", null);
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("sessionId").commit();
    }

    public String getSessionId() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("sessionId", "");
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's Android id; Context already has an int getDeviceId(), so the device id is read here.
     */
    public String getSid() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getMacAddress() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null || wifi.getConnectionInfo() == null ? "" : wifi.getConnectionInfo().getMacAddress();
    }
}
