/*
 * Placements an ad unit can fill: banner, interstitial or rewarded.
 */
package com.fenvabex.fm.ads.enums;

public enum PositionEnum {
    BANNER, INTER, REWARDED
}
