// Stand-in for the Huawei ad SDK (not here): a native ad and its loader.
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.inter.AdLoader;

public class NativeAd {

    private final String title;

    private NativeAd(String title) {
        this.title = title;
    }

    public static void load(String adId, AdLoader.Listener<NativeAd> listener) {
        AdLoader.load(adId, new NativeAd("Ad " + adId), listener);
    }

    public String getTitle() {
        return title;
    }
}
