/*
 * Reports whether the active network is connected. It uses the context that Utils.init must have
 * stored first, and having no active network counts as not connected.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static boolean isInternetConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
