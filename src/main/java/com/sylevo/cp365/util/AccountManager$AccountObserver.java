/*
 * Reloads the account manager's map whenever the accounts URI or a URI below it changes. Callbacks
 * arrive on the handler given here, and each one is logged.
 */
package com.sylevo.cp365.util;

import android.database.ContentObserver;
import android.os.Handler;

class AccountManager$AccountObserver extends ContentObserver {
    final AccountManager manager;

    public AccountManager$AccountObserver(AccountManager manager, Handler handler) {
        super(handler);
        this.manager = manager;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogUtils.log(AccountManager.TAG, "account contentObserver onchange");
        manager.loadAccounts();
    }
}
