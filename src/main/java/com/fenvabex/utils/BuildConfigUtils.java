/*
 * Returns the build-time constant from the app's generated BuildConfig.
 */
package com.fenvabex.utils;

import com.fenvabex.game.BuildConfig;

public final class BuildConfigUtils {

    public static long getBuildTime() {
        return BuildConfig.BUILD_TIME;
    }
}
