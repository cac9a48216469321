/*
 * Keeps the application context, not the activity, for the other utilities to use.
 */
package com.fenvabex.utils;

import android.content.Context;

public final class Utils {

    static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
