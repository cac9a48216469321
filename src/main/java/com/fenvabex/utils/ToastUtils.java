/*
 * Shows a short toast through the context that Utils.init stored.
 */
package com.fenvabex.utils;

import android.widget.Toast;

public final class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(Utils.context, msg, Toast.LENGTH_SHORT).show();
    }
}
