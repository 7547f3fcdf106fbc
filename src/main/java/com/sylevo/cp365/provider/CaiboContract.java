/*
 * Names the content URIs of the provider: the authority root, the accounts collection under it,
 * and one URI per user a segment deeper.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class CaiboContract {

    public static final Uri contentUri = Uri
            .parse("content://com.sylevo.o2o.mingyi_guahao.demander.sqlite.provider");

    public interface AccountColumns extends BaseColumns{

    }

    public static class Accounts implements AccountColumns {

        public static final Uri contentUri = CaiboContract.contentUri.buildUpon().appendPath("accounts").build();

        public static Uri buildUri(String userId) {
            return contentUri.buildUpon().appendPath(userId).build();
        }

        /**
         * Reads path segment 1, so for .../accounts/42 it returns "42"; a URI without a second
         * segment throws IndexOutOfBoundsException.
         */
        public static String getUserId(Uri uri){
            return uri.getPathSegments().get(1);
        }
    }



}
