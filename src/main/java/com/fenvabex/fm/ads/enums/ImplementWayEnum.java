/*
 * How an ad unit is built; each unit returns one from origin().
 */
package com.fenvabex.fm.ads.enums;

public enum ImplementWayEnum {
    SDK, SDK_VIDEO, NATIVE
}
