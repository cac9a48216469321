/*
 * Ad platforms; every unit shown returns HUAWEI_GAME from platform().
 */
package com.fenvabex.fm.ads.enums;

public enum PlatformEnum {
    HUAWEI_GAME
}
