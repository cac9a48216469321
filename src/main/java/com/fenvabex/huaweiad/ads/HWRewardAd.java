/*
 * Rewarded video unit over the SDK's RewardAd. load raises LOAD and requests the slot's ad, and
 * the answer in onAdLoaded or onAdFailed sets the loaded flag through event(). show hands the
 * stored ad to the SDK only when it is loaded. The SDK's shown, rewarded and closed callbacks
 * become START, REWARDED and CLOSE events, in the order the SDK reports them.
 */
package com.fenvabex.huaweiad.ads;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.AdLoader;
import com.huawei.openalliance.ad.inter.data.RewardAd;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;

public class HWRewardAd extends BaseAdsImp implements AdLoader.Listener<RewardAd>, RewardAd.StatusListener {

    private RewardAd rewardAd;

    public HWRewardAd(Activity activity) {
        super(activity);
    }

    @Override
    public void load() {
        event(EventEnum.LOAD);
        RewardAd.load(getPosId(), this);
    }

    @Override
    public boolean show() {
        // Returns false without calling the SDK unless LOAD_SUCCESS has come since the last load.
        // Showing does not clear the flag here; only a later load, failure or destroy does.
        if (!isAdLoaded()) return false;
        rewardAd.show(this);
        return true;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.REWARDED;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.HUAWEI_GAME;
    }

    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.SDK_VIDEO;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {
        // Kept so that show() can hand this exact ad back to the SDK.
        rewardAd = ad;
        event(EventEnum.LOAD_SUCCESS);
    }

    @Override
    public void onAdFailed(int errorCode) {
        LogUtils.E("reward onAdFailed:" + errorCode);
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onAdShown() {
        event(EventEnum.START);
    }

    @Override
    public void onRewarded() {
        event(EventEnum.REWARDED);
    }

    @Override
    public void onAdClosed() {
        event(EventEnum.CLOSE);
    }
}
