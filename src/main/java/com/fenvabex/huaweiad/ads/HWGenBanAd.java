/*
 * Wraps a Huawei PPS banner view in a FrameLayout that is added hidden to the host's root view.
 * show() only records that the banner is wanted, and load() asks the view to fetch an ad. When the
 * SDK reports onAdLoaded while that flag is set, the container is positioned from param() and made
 * visible. A failed load schedules at most one delayed retry, and close or an SDK close hides the
 * container and clears the flag. onCreate must run first because it creates both the container and
 * the view.
 */
package com.fenvabex.huaweiad.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBanner;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.ActivityUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;

public class HWGenBanAd extends BaseAdsImp implements IBanner, BannerAdListener {
    //ad refresh interval
    private int banRefreshInterval = 30;

    private FrameLayout banContainer;
    private PPSBannerView ppsBannerView;
    private int retryCount = 1;
    /**
     * Set by show() and cleared by close(); onAdLoaded reveals the container only while it is
     * true, so a load with no pending show stays hidden.
     */
    private boolean showStatus;
    /**
     * True only after the SDK reports the banner closed; any later load result, success or
     * failure, resets it.
     */
    private boolean isClickClose;

    public boolean isClickClose() {
        return isClickClose;
    }

    public HWGenBanAd(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        banContainer = new FrameLayout(getHostActivity());
        banContainer.setVisibility(View.GONE);
        getRootViewGroup().addView(banContainer);
        createPPSBanner();
    }

    private void createPPSBanner() {

        ppsBannerView = new PPSBannerView(getHostActivity());

        // Clearing old children keeps exactly one banner view in the container if this method runs
        // again.
        if (banContainer.getChildCount() != 0) banContainer.removeAllViews();
        banContainer.addView(ppsBannerView);
        ppsBannerView.setAdListener(this);
        ppsBannerView.setAdId(getPosId());
        //表示不自动刷新
        ppsBannerView.setBannerRefresh(0L);
        ppsBannerView.setBannerSize(BannerSize.BANNER);
        ppsBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.D("click banner.");
                event(EventEnum.CLICK);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ppsBannerView != null) {
            event(EventEnum.DESTROY);
            // Nulling the view makes later load() calls skip loadAd, while the container stays
            // attached and keeps its visibility.
            ppsBannerView = null;
        }
    }

    @Override
    public void load() {

        event(EventEnum.LOAD);

        if (ppsBannerView != null) ppsBannerView.loadAd();
    }

    @Override
    public boolean show() {
        LogUtils.D("banner show.");
        showStatus = true;
        return true;
    }

    @Override
    public String getAdWH() {
        return "{100," + banContainer.getHeight() + "}";
    }

    @Override
    public boolean isAdShown() {
        // isShown() also needs every ancestor to be visible, so this is false while the container
        // is GONE after close().
        if (isAdLoaded() && banContainer != null && banContainer.isShown()) {
            return true;
        }
        return false;
    }

    @Override
    public void close() {

        if (banContainer != null) {
            showStatus = false;
            event(EventEnum.CLOSE);
            banContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.BANNER;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.HUAWEI_GAME;
    }

    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.SDK;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        LogUtils.E("onAdFailedToLoad:" + errorCode);

        isClickClose = false;
        event(EventEnum.LOAD_FAILED);
        retryLoadBan();
    }

    @Override
    public void onAdLoaded() {

        LogUtils.D("onAdLoaded");
        isClickClose = false;
        retryCount = 1;
        event(EventEnum.LOAD_SUCCESS);
        event(EventEnum.EXPOSURE);

        if (showStatus) {
            if (banContainer != null) {

                if (!TextUtils.isEmpty(param())) {

                    // param() must hold at least three comma-separated fields. A third field of
                    // "-1" pins the banner to the top, and any other value, for example "a,b,1",
                    // pins it to the bottom.
                    String[] data = param().split(",");

                    if (data.length >= 3) {

                        RelativeLayout.LayoutParams rParams;
                        if (ActivityUtils.getScreenOrientation(getHostActivity())==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            // In landscape the size comes from the banner size's Code and V
                            // values, each integer-divided by 3 and converted from dp. In portrait
                            // the container wraps its content.
                            rParams = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(ppsBannerView.getBannerSize().Code/3), ConvertUtils.dip2px(ppsBannerView.getBannerSize().V/3));
                        } else {
                            rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        }
                        rParams.addRule("-1".equals(data[2]) ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        banContainer.setLayoutParams(rParams);
                    }
                }
                banContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAdClosed() {

        LogUtils.D("onAdClosed");
        // The flag is set before close() so that listeners handling the CLOSE event can tell an
        // SDK close from one made by code.
        isClickClose = true;
        close();
    }


    @Override
    public void dataRefreshInterval(int banRefreshInterval) {
        // Values of 1 or less are ignored, leaving the previous value, which starts at 30.
        if (banRefreshInterval > 1)
            this.banRefreshInterval = banRefreshInterval;
    }

    private void retryLoadBan() {
        // retryCount starts at 1. The first failure retries after 1000 ms and sets the count to 2.
        // The next failure resets it to 1 without retrying. A success resets it to 1.
        if (retryCount >= 2) {
            retryCount = 1;
            return;
        }
        getHANDLER().postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, retryCount * 1000L);
        retryCount++;
    }

    @Override
    public void funRefreshAvailable(boolean isAvailable) {

    }


    @Override
    public void btVisible(boolean isVisible) {


    }
}
