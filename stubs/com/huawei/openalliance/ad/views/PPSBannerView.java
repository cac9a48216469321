// Stand-in for the Huawei ad SDK (not here): a banner view of its size that fills any
// non-empty slot id.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.huawei.openalliance.ad.inter.AdLoader;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

public class PPSBannerView extends View {

    private BannerAdListener listener;
    private String adId;
    private BannerSize bannerSize = BannerSize.BANNER;

    public PPSBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Ignores the interval, so this stub never reloads by itself; the Huawei banner view refreshes
     * at that period.
     */
    public void setBannerRefresh(long seconds) {
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public BannerSize getBannerSize() {
        return bannerSize;
    }

    public void loadAd() {
        AdLoader.load(adId, this, new AdLoader.Listener<PPSBannerView>() {
            @Override
            public void onAdLoaded(PPSBannerView ad) {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (bannerSize.Code * density + 0.5f), (int) (bannerSize.V * density + 0.5f));
    }
}
