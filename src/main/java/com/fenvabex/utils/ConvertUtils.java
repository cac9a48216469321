/*
 * Converts dp to whole pixels using the system density, rounding to nearest: 50 dp at density 2
 * gives 100.
 */
package com.fenvabex.utils;

import android.content.res.Resources;

public final class ConvertUtils {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
