/*
 * Keeps an in-memory map of accounts, keyed by user id, that mirrors the accounts table of a
 * content provider. The constructor loads the table and registers an observer, which reloads the
 * whole map after any change. saveAccount decides between update and insert by checking the map,
 * then stores the account in the map directly. removeAccount deletes the row and stops observing
 * once the map is empty.
 */
package com.sylevo.cp365.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract;
import com.sylevo.cp365.provider.CaiboProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountManager {
    static final String TAG = LogUtils.makeLogTag(CaiboProvider.class);
    Context context;
    /**
     * A later row with the same user id replaces an earlier one.
     */
    HashMap<String, Account> accounts;
    AccountManager$AccountObserver observer = null;

    public AccountManager(Context context) {
        this.context = context;
        this.accounts = new HashMap();
        this.loadAccounts();
        // Handler() binds to the calling thread's Looper, so this constructor must run on a thread
        // that has one.
        this.observer = new AccountManager$AccountObserver(this, new Handler());
        // true also reports changes to descendant URIs, such as the per-user URIs built by
        // buildUri.
        this.context.getContentResolver().registerContentObserver(CaiboContract.Accounts.contentUri, true, this.observer);
    }

    final void loadAccounts() {
        Cursor c = this.context.getContentResolver().query(CaiboContract.Accounts.contentUri, null, null, null, null);

        try {
            LogUtils.log(TAG, "query account cursor size = " + c.getCount());
            // Clearing before refilling drops accounts whose rows were deleted.
            this.accounts.clear();
            if (c.moveToFirst()) {
                do {
                    Account ex = new Account();
                    ex.nickName = c.getString(c.getColumnIndex("nick_name"));
                    ex.trueName = c.getString(c.getColumnIndex("true_name"));
                    ex.userId = c.getString(c.getColumnIndex("user_id"));
                    ex.userName = c.getString(c.getColumnIndex("user_name"));
                    // Column names mix two naming styles. They must match the provider's schema
                    // exactly, or getColumnIndex fails.
                    ex.userMobile = c.getString(c.getColumnIndex("userMobile"));
                    ex.userType = c.getString(c.getColumnIndex("userType"));
                    ex.userAccountStatus = c.getString(c.getColumnIndex("userAccountStatus"));
                    ex.userHeadPicUrl = c.getString(c.getColumnIndex("userHeadPicUrl"));
                    ex.userSex = c.getString(c.getColumnIndex("userSex"));
                    ex.userIdCardNo = c.getString(c.getColumnIndex("userIdCardNo"));
                    ex.userStatus = c.getString(c.getColumnIndex("userStatus"));
                    this.accounts.put(ex.userId, ex);
                } while (c.moveToNext());
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }

        }

    }

    public final Account getAccount(String userId) {
        // Unknown ids give null.
        return this.accounts.containsKey(userId) ? this.accounts.get(userId) : null;
    }

    public final void saveAccount(Account account) {
        if (this.observer == null) {
            this.observer = new AccountManager$AccountObserver(this, new Handler());
        }

        // Unregistering first keeps the observer registered exactly once. It also re-registers it
        // after removeAccount dropped it.
        this.context.getContentResolver().unregisterContentObserver(this.observer);
        this.context.getContentResolver().registerContentObserver(CaiboContract.Accounts.contentUri, true, this.observer);
        ContentValues values = new ContentValues();
        values.put("user_id", account.userId);
        values.put("nick_name", account.nickName);
        values.put("true_name", account.trueName);
        values.put("user_name", account.userName);
        values.put("userMobile", account.userMobile);
        values.put("userType", account.userType);
        values.put("userAccountStatus", account.userAccountStatus);
        values.put("userHeadPicUrl", account.userHeadPicUrl);
        values.put("userSex", account.userSex);
        values.put("userIdCardNo", account.userIdCardNo);
        values.put("userStatus", account.userStatus);
        // Only ids already in the map are updated. An id missing from the map is inserted, even if
        // the table has it.
        if (this.accounts.containsKey(account.userId)) {
            this.updateAccount(account.userId, values);
        } else {
            this.context.getContentResolver().insert(CaiboContract.Accounts.contentUri, values);
        }
        // The map is updated right away, without waiting for the observer's reload.
        this.accounts.put(account.userId, account);

    }

    public final void updateAccount(String userId, ContentValues values) {
        ArrayList operations = new ArrayList();
        operations.add(ContentProviderOperation.newUpdate(CaiboContract.Accounts.buildUri(userId)).withValues(values).build());

        try {
            // The authority string must match the provider that serves the accounts URI, or the
            // batch fails.
            this.context.getContentResolver().applyBatch("com.sylevo.o2o.mingyi_guahao.demander.sqlite.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }

    }

    public final void removeAccount(String userId) {
        if (this.accounts.containsKey(userId)) {
            this.accounts.remove(userId);
        }

        this.context.getContentResolver().delete(CaiboContract.Accounts.buildUri(userId), null, null);
        // Observation stops when the last account is removed; saveAccount starts it again.
        if (this.accounts.size() == 0 && this.observer != null) {
            this.context.getContentResolver().unregisterContentObserver(this.observer);
        }

    }
}
