/*
 * Takes one account through its life in AccountManager: saving, reading back, replacing it with
 * new values, and removal on logout. After each write the main looper is idled, so the change
 * delivered through the manager's observer reaches CaiboApp before the current account is read. A
 * second AccountManager built on the same app reads the values back, showing they were stored and
 * not just held by the first manager.
 */
package com.sylevo.cp365.provider;

import android.os.Looper;

import com.sylevo.cp365.AppTest;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountManagerTest extends AppTest {

    /**
     * Every account built here has userId 1001, so the second save must replace the first;
     * getAccount("1001") then returns the new mobile and true name.
     */
    private static Account account(String mobile, String trueName) {
        Account account = new Account();
        account.userId = "1001";
        account.userMobile = mobile;
        account.userName = mobile;
        account.nickName = "";
        account.trueName = trueName;
        account.userType = "2";
        account.userAccountStatus = "0";
        account.userSex = "1";
        return account;
    }

    /**
     * Save as LoginActivity does, read back, update, then log out: each step reaches the provider's
     * table and comes back through the manager's change observer.
     */
    @Test
    public void accountIsSavedUpdatedAndRemovedThroughTheProvider() {
        CaiboApp app = CaiboApp.getInstance();
        AccountManager manager = app.getAppComponent().getAccountManager();
        manager.saveAccount(account("13812345678", "张三"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", manager.getAccount("1001").trueName);
        // Saving alone does not log the app in; isLogin stays false until the "userid" setting
        // names a stored account.
        assertFalse(app.isLogin());

        // The current account follows the "userid" setting, so writing 1001 makes the saved
        // account current without another save.
        CaiboSetting.putString(app, "userid", "1001");
        assertEquals("13812345678", app.getCurrentAccount().userMobile);

        manager.saveAccount(account("13912345678", "李四"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13912345678", app.getCurrentAccount().userMobile);
        Account stored = new AccountManager(app).getAccount("1001");
        assertEquals("李四", stored.trueName);
        assertEquals("1", stored.userSex);

        // Logout must remove the account from the manager and from storage, clear the current
        // account and leave an empty session id.
        app.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getCurrentAccount());
        assertNull(manager.getAccount("1001"));
        assertNull(new AccountManager(app).getAccount("1001"));
        assertTrue(app.getSessionId().isEmpty());
    }
}
