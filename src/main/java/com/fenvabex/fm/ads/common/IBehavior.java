/*
 * Contract for every ad unit: lifecycle calls, load and show, and the position, platform and way
 * tags that label its events and logs.
 */
package com.fenvabex.fm.ads.common;

import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;

public interface IBehavior {
    void onCreate();

    void onDestroy();

    void load();

    boolean show();

    PositionEnum position();

    PlatformEnum platform();

    ImplementWayEnum origin();
}
