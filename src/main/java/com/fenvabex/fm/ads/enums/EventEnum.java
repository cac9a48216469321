/*
 * Lifecycle events that an ad unit logs and passes to its listeners.
 */
package com.fenvabex.fm.ads.enums;

public enum EventEnum {
    LOAD, LOAD_SUCCESS, LOAD_FAILED, EXPOSURE, CLICK, START, REWARDED, CLOSE, DESTROY
}
