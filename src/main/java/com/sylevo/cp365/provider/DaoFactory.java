/*
 * Maps each DaoType to a new DAO built on the given context; every call returns a fresh instance,
 * and a type without a case throws IllegalArgumentException.
 */
package com.sylevo.cp365.provider;

import android.content.Context;

public class DaoFactory {

    public enum DaoType {
        CHAT_RECORD_DAO
    }

    public static AbstractDAO getDao(Context context, DaoType type) {
        switch (type) {
            case CHAT_RECORD_DAO:
                return new ChatRecordDao(context);
            default:
                throw new IllegalArgumentException("Unknown dao type " + type);
        }
    }
}
