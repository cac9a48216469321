/*
 * Runs the Huawei game ad channel: it builds the default channel settings, creates one rewarded
 * video, one native interstitial and one banner wrapper, and routes show requests through the
 * inherited priority lists. Interstitials go through a shared exposure counter: every few requests
 * a house promo interstitial is tried first, and a cooldown since the last native show blocks
 * further shows. Rewarded events are forwarded to native code through WJUtils.call_cpp_back. The
 * interval fields read in onCreate and the ad objects built in the create methods must exist
 * before any show or query method runs.
 */
package com.fenvabex.huaweiad.ads;

import android.app.Activity;

import com.fenvabex.fm.ads.common.BaseExecutor;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.libpromo.FenvabexPromo;
import com.fenvabex.libpromo.view.base.PromoAdActionListener;
import com.fenvabex.utils.BuildConfigUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.NetworkUtils;
import com.fenvabex.utils.ToastUtils;

import java.util.List;

import wj.utils.ExposureCounter;
import wj.utils.WJUtils;

public class HWExecutor extends BaseExecutor  {

    /**
     * Built in createRewarded; showRewarded and rewardedIsLoaded dereference it without a null
     * check.
     */
    private HWRewardAd hwRewardAd;
    private HWGenBanAd hwGenBanAd;
    private HWNativeInterAd hwNativeInterAd;

    //fenvabex promo
    private int promoAdShowInterval;                    //fenvabex promo ad show times
    /**
     * Cooldown in seconds between native interstitial shows; copied from the channel info in
     * onCreate.
     */
    private int interExposureInterval;

    private final static long ONE_HOUR =60 * 60 * 1000L;

    // rewarded ads become available only after the configured number of hours since build time
    public boolean isRewardedAdsAvailable(){
        // The int countdown is multiplied by a long, so the product is computed as a long; for
        // example, a countdown of 2 needs 7,200,000 ms to have passed since the build time.
        return  (System.currentTimeMillis() - BuildConfigUtils.getBuildTime())>= adManager.getChannelManageInfo().getGetFreeEffectCountdown() * ONE_HOUR;
    }

    public HWExecutor(Activity activity){
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Loading the promo interstitial here lets isLoaded() be true by the first request that
        // showInter routes to the promo.
        FenvabexPromo.promoInter(mHostActivity).load();
        FenvabexPromo.promoInter(mHostActivity).setCloseAfterClicking(true);
        FenvabexPromo.promoInter(mHostActivity).addPromoActionListener(new PromoAdActionListener.EmptyListener() {

            @Override
            public void onClick() {

            }
        });
        promoAdShowInterval = adManager.getChannelManageInfo().getInterInterDisInterval();
        interExposureInterval=adManager.getChannelManageInfo().getInterNatiInterval();

    }

    /**
     * Priority strings list the keys that the show methods switch on, separated by '|'; for
     * example, the reward list tries SDK_VIDEO, then NATIVE, then SDK.
     */
    @Override
    protected AdParamInfo buildDefaultParam() {

        AdParamInfo info = new AdParamInfo();
        AdParamInfo.ChannelManageInfo channelInfo = new AdParamInfo.ChannelManageInfo();
        channelInfo.setBanIfClickRefresh(true);
        channelInfo.setBanIfDisCloseButt(true);
        channelInfo.setBanOriginPriority("SDK");
        channelInfo.setBanRefreshInterval(30);
        channelInfo.setBanButtInterval(15);//全局屏蔽间隔  banner 关闭按钮显示时间间隔
        channelInfo.setInterNatiInterval(30);
        channelInfo.setInterOriginPriority("NATIVE");
        channelInfo.setInterCloseCountdown(0);
        channelInfo.setInterDelayCloseCountdown(0);
        channelInfo.setInterInterDisInterval(6);

        channelInfo.setGetFreeOriginPriority("SDK_VIDEO|NATIVE|SDK");

        channelInfo.setGetFreeEffectCountdown(0);
        channelInfo.setGetFreeInterCloseCountdown(0);
        channelInfo.setGetFreeDelayCloseCountdown(0);

        AdParamInfo.SDKManageInfo sdkInfo = new AdParamInfo.SDKManageInfo();
        sdkInfo.setIfAdOpen(true);
        info.setSdkManageInfo(sdkInfo);

        info.setChannelManageInfo(channelInfo);
        return info;
    }

    @Override
    protected void createRewarded(List adList) {

        IEventListener rewardEventListen = new IEventListener() {

            @Override
            public void onEvent(IBehavior wrapper, EventEnum event) {

                // Each reward lifecycle event maps to its own code for the native side: START
                // sends 54, CLOSE sends 55 and REWARDED sends 53.
                if (event == EventEnum.START) {
                    WJUtils.call_cpp_back(0, "3", 54);
                }else if(event == EventEnum.CLOSE){
                    WJUtils.call_cpp_back(0, "3", 55);
                }else if(event == EventEnum.REWARDED){
                    WJUtils.call_cpp_back(0, "3", 53);
                }
            }
        };
        hwRewardAd = new HWRewardAd(mHostActivity);
        hwRewardAd.setPosId(HWIds.REWARD_VIDEO);
        hwRewardAd.addAdEventListener(rewardEventListen);

        adList.add(hwRewardAd);
    }

    @Override
    protected void createInter(List adList) {

        IEventListener interCloseListener = new IEventListener() {
            @Override
            public void onEvent(IBehavior wrapper, EventEnum event) {

            }
        };

        hwNativeInterAd = new HWNativeInterAd(mHostActivity);
        hwNativeInterAd.setPosId(HWIds.NAT_INTER);
        // The countdown, exposure delay and exposure cooldown all come from the channel info, so
        // the defaults of 0, 0 and 30 apply unless other values are loaded.
        hwNativeInterAd.btCountdown(adManager.getChannelManageInfo().getInterCloseCountdown());
        hwNativeInterAd.btExposureDelay(adManager.getChannelManageInfo().getInterDelayCloseCountdown());
        hwNativeInterAd.exposureCD(adManager.getChannelManageInfo().getInterNatiInterval());
        hwNativeInterAd.addAdEventListener(interCloseListener);
        adList.add(hwNativeInterAd);
    }

    @Override
    protected void createBanner(List adList) {

        IEventListener bannerListener = new IEventListener() {
            @Override
            public void onEvent(IBehavior wrapper, EventEnum event) {

            }
        };

        hwGenBanAd = new HWGenBanAd(mHostActivity);
        hwGenBanAd.setPosId(HWIds.GEN_BANNER);
        hwGenBanAd.dataRefreshInterval(adManager.getChannelManageInfo().getBanRefreshInterval());
        hwGenBanAd.addAdEventListener(bannerListener);


        adList.add(hwGenBanAd);
    }



    @Override
    public void showInter() {

        // The counter is incremented before the disabled check, so requests made while ads are
        // disabled still advance the promo cadence.
        ExposureCounter.plus();
        if (isDisabled()) return;
        // With the default interval of 6, the 6th, 12th and later multiples of 6 try the promo. If
        // it is not loaded, a load is started and the request falls through to the native path. A
        // promo show returns before updateLastShowTime, so it does not restart the cooldown.
        if (promoAdShowInterval > 0 && ExposureCounter.getShowCount() % promoAdShowInterval == 0) {
            if(FenvabexPromo.promoInter(mHostActivity).isLoaded()){
                LogUtils.D("show promo ad.");
                FenvabexPromo.promoInter(mHostActivity).show();
                return;
            }else{
                FenvabexPromo.promoInter(mHostActivity).load();
            }
        }
        long elapsed = System.currentTimeMillis() - ExposureCounter.getLastShowTime();
        // With an interval of 30, a request made 12,000 ms after the last native show is rejected,
        // and one made after 30,000 ms proceeds.
        if (elapsed < interExposureInterval * 1000 ) {
            LogUtils.W("inter ad cd isn`t finished."+interExposureInterval+" | "+elapsed);
            return;
        }
        if (this.interPriority == null) return;
        for (String key : this.interPriority){
            switch (key){
                case "SDK":
                    break;
                case "SDK_VIDEO":
                    break;
                case "NATIVE":
                    // Only the NATIVE key can show anything here. After a successful show, load()
                    // fetches the next ad, and the timestamp starts the cooldown checked above.
                    if (hwNativeInterAd.show()){
                        hwNativeInterAd.load();
                        ExposureCounter.updateLastShowTime();
                        return;
                    }
                    break;
                case "API":
                    break;
            }
        }
    }

    @Override
    public void showBanner()  {
        if (isDisabled()) return;
        if (bannerPriority == null) return;
        for (String key : bannerPriority){
            switch (key){
                case "SDK":
                    // Both keys call the same banner object. Its show() only records the intent to
                    // display and returns true, and the load() that follows makes the container
                    // visible once the ad arrives.
                    if (hwGenBanAd.show()){
                        hwGenBanAd.load();
                        return;
                    }
                    break;
                case "NATIVE":
                    if (hwGenBanAd.show()){
                        hwGenBanAd.load();
                        return;
                    }
                    break;
                case "API":
                    break;
            }
        }
    }

    @Override
    public void hideBanner() {
        if (isDisabled()) return;
        hwGenBanAd.close();
    }

    @Override
    public void showRewarded() {

        if (isDisabled()) return;

        // When the countdown has not elapsed, it sends the same three codes the listener sends for
        // START, REWARDED and CLOSE, in that order, so the native side sees a complete cycle
        // without any ad being shown.
        if(!isRewardedAdsAvailable()){
            WJUtils.call_cpp_back(0, "3", 54);
            WJUtils.call_cpp_back(0, "3", 53);
            WJUtils.call_cpp_back(0, "3", 55);

            return ;
        }
        if (rewardPriority != null) {
            for (String key : rewardPriority){
                switch (key){
                    case "SDK":
                        break;
                    case "SDK_VIDEO":
                        if (hwRewardAd.show()){
                            hwRewardAd.load();
                            return;
                        }
                        break;
                    case "NATIVE":
                        break;
                }
            }
        }
        // Reached only when no priority key showed an ad. The toast says no ad is available and to
        // try later when online, and reports a network error otherwise.
        if(NetworkUtils.isInternetConnected()){
            ToastUtils.show("暂无广告，请稍后再试...");
        }
        else{
            ToastUtils.show("网络错误，请连接网络后重试。");
        }
    }

    @Override
    public void removeAllAd() {
        onDestroy();
    }



    @Override
    public String bannerIsShown() {

        if (isDisabled()) return "N";
        if ((hwGenBanAd != null) && hwGenBanAd.isAdShown()) {
            return "Y";
        }
        else {
            return "N";
        }
    }

    @Override
    public String getBannerWH() {
        int width = 0, height = 0;
        if (isDisabled()) return "{0,0}";
        // Uses the real container height only while the banner is visible; otherwise it reports a
        // width of 0 and an estimated height of 55 dp converted to pixels.
        if ((hwGenBanAd != null) && hwGenBanAd.isAdShown()) {
            return hwGenBanAd.getAdWH();
        } else {
            // 估算一个高度来
            height = ConvertUtils.dip2px(55.0F);
            return "{" + width + "," + height + "}";
        }
    }

    @Override
    public String rewardedIsLoaded(){
        if (isDisabled()) return "0";
        // Returns the string flags "1" and "0" rather than a boolean, matching the "Y"/"N" style
        // of bannerIsShown.
        return hwRewardAd.isAdLoaded() ? "1" : "0";
    }
}
