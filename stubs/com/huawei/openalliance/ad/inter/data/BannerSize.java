// Stand-in for the Huawei ad SDK (not here): a banner's size in dp.
package com.huawei.openalliance.ad.inter.data;

public class BannerSize {

    public static final BannerSize BANNER = new BannerSize(320, 50);

    public final int Code;
    public final int V;

    public BannerSize(int width, int height) {
        this.Code = width;
        this.V = height;
    }
}
