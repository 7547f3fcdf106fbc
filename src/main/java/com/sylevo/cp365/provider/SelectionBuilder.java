/*
 * Collects WHERE parts for one table and runs query, update or delete with them. Parts are joined
 * with AND and their arguments are kept in call order, so each placeholder lines up with its
 * value. table must be set before any of the three final calls.
 */
package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one table's WHERE clause from parts joined with AND; values stay bound arguments.
 */
public class SelectionBuilder {
    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<>();

    public SelectionBuilder table(String table) {
        this.table = table;
        return this;
    }

    /**
     * An empty clause adds nothing.
     */
    public SelectionBuilder where(String clause, String... args) {
        if (TextUtils.isEmpty(clause)) {
            return this;
        }
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        // The parentheses keep an OR inside one part from spreading across the AND: where("a=? OR
        // b=?", x, y) then where("c=?", z) gives (a=? OR b=?) AND (c=?) with args x, y, z.
        selection.append('(').append(clause).append(')');
        if (args != null) {
            for (String arg : args) {
                selectionArgs.add(arg);
            }
        }
        return this;
    }

    private String[] args() {
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        // With no parts the clause is an empty string, which SQLiteDatabase treats as no WHERE, so
        // every row of the table matches; the same holds for update and delete.
        return db.query(table, columns, selection.toString(), args(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table, values, selection.toString(), args());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(table, selection.toString(), args());
    }
}
