/*
 * Holds the slot id strings for the rewarded video, native interstitial and banner ad units.
 */
package com.fenvabex.huaweiad.ads;

// Placeholder slot ids: the real ones are not known.
public class HWIds {
    public static final String REWARD_VIDEO = "reward_video_slot";
    public static final String NAT_INTER = "native_inter_slot";
    public static final String GEN_BANNER = "banner_slot";
}
