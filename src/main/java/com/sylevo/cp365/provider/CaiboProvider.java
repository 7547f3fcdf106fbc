/*
 * Exposes the accounts table through a ContentProvider. buildSelection maps each URI to a table
 * and an optional user_id filter, the caller's selection is added, and SelectionBuilder runs the
 * statement. Writes notify observers of the URI, and query cursors are registered on it so they
 * learn of later changes. applyBatch runs a list of operations inside one transaction.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.common.base.Optional;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CaiboProvider extends ContentProvider {

    private static final String logTag = LogUtils.makeLogTag(CaiboProvider.class);

    /**
     * Opened in onCreate; this is a separate helper instance from the one AbstractDAO creates,
     * though both open caibo.db.
     */
    CaiboDatabase database;

    /**
     * Codes returned by uriMatcher: 100 for the whole accounts table, 101 for one account by user
     * id.
     */
    private static final int ACCOUNTS = 100;
    private static final int ACCOUNTS_USERID = 101;

    public static final UriMatcher uriMatcher;

    static {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI("com.sylevo.o2o.mingyi_guahao.demander.sqlite.provider", "accounts", ACCOUNTS);
        // The * matches exactly one segment, so accounts/42 matches but accounts/42/x does not.
        matcher.addURI("com.sylevo.o2o.mingyi_guahao.demander.sqlite.provider", "accounts/*", ACCOUNTS_USERID);
        uriMatcher = matcher;
    }

    /**
     * 通知数据库发生变更
     *
     * @param uri
     */
    private void notifyChange2(Uri uri) {
        // A null observer means no observer is skipped, so every observer of this URI, including
        // cursors set up by query, is told.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public boolean onCreate() {
        database = new CaiboDatabase(getContext());
        return true;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        final SQLiteDatabase db = database.getWritableDatabase();
        // All operations share one transaction. If any of them throws, endTransaction runs without
        // setTransactionSuccessful, and every change in the batch is rolled back.
        db.beginTransaction();
        try {
            final int numOperations = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++) {
                // Each operation gets the results so far, so it can back-reference an earlier
                // result such as an inserted row's URI.
                results[i] = operations.get(i).apply(this, results, i);
            }
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 构建查询需要的语句
     *
     * @param uri
     * @return
     */
    private static SelectionBuilder buildSelection(Uri uri) {
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = uriMatcher.match(uri);
        switch (match) {
            case ACCOUNTS:
                builder.table("accounts");
                return builder;
            case ACCOUNTS_USERID:
                final String userId = CaiboContract.Accounts.getUserId(uri);
                // For accounts/42 this filters on user_id = ? bound to "42"; delete, update and
                // query then add the caller's own selection as well.
                builder.table("accounts").where("user_id = ?", userId);
                return builder;
            default:
                // Unmatched URIs get a builder with no table set.
                return builder;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Optional swaps a null selection or null arguments for empty placeholders, so the log
        // line prints no null and Arrays.asList receives an array.
        LogUtils.log(logTag, "delete uri = " + uri + " selection = " + Optional.fromNullable(selection).or("") + " selectionArgs = "
                + Arrays.asList(Optional.fromNullable(selectionArgs).or(new String[]{""})).toString());
        final SQLiteDatabase db = database.getWritableDatabase();
        SelectionBuilder builder = buildSelection(uri);
        int count = builder.where(selection, selectionArgs).delete(db);
        // Observers are notified even when no row was deleted.
        notifyChange2(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogUtils.log(logTag, "insert uri = " + uri + " values = " + values.toString());
        final SQLiteDatabase db = database.getWritableDatabase();
        final int match = uriMatcher.match(uri);
        switch (match) {
            case ACCOUNTS:
                // Only the collection URI accepts inserts. insertOrThrow raises SQLException on
                // failure, for example on a missing NOT NULL column, instead of returning -1.
                db.insertOrThrow("accounts", null, values);
                notifyChange2(uri);
                // The returned URI is built from the inserted user_id, not the generated _id, so
                // inserting user_id "42" returns accounts/42.
                return CaiboContract.Accounts.buildUri(values.getAsString("user_id"));
            default:
                throw new UnsupportedOperationException("Unknown insert uri:" + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final SQLiteDatabase db = database.getReadableDatabase();
        final SelectionBuilder builder = buildSelection(uri);
        Cursor cursor = builder.where(selection, selectionArgs).query(db, projection, sortOrder);
        Context context = getContext();
        if (null != context) {
            // Registered so that a later notifyChange on this URI reaches this cursor's observers.
            cursor.setNotificationUri(context.getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        LogUtils.log(logTag, "update uri = " + uri + " values = " + values.toString());
        final SQLiteDatabase db = database.getWritableDatabase();
        SelectionBuilder builder = buildSelection(uri);
        // As with delete, observers are notified whatever the returned count is.
        int count = builder.where(selection, selectionArgs).update(db, values);
        notifyChange2(uri);
        return count;
    }

}
