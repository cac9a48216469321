/*
 * Runs the ad units for one activity. onCreate builds the default parameters and splits each
 * priority string on '|' into the banner, interstitial and rewarded arrays. It then lets the
 * subclass add its rewarded, interstitial and banner units to one list, in that order, and calls
 * onCreate and load on each. onDestroy destroys the same units, and the subclass supplies the show
 * and query methods.
 */
package com.fenvabex.fm.ads.common;

import android.app.Activity;

import com.fenvabex.fm.ads.mg.AdParamInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExecutor {

    protected final Activity mHostActivity;
    protected AdParamInfo adManager;
    protected String[] bannerPriority;
    protected String[] interPriority;
    protected String[] rewardPriority;
    private final List<IBehavior> adList = new ArrayList<>();

    public BaseExecutor(Activity activity) {
        this.mHostActivity = activity;
    }

    public void onCreate() {
        adManager = buildDefaultParam();
        AdParamInfo.ChannelManageInfo channelInfo = adManager.getChannelManageInfo();
        // split takes a regex, so the pipe is escaped: "a|b" gives {"a","b"}, and a string with no
        // pipe gives one element.
        bannerPriority = channelInfo.getBanOriginPriority().split("\\|");
        interPriority = channelInfo.getInterOriginPriority().split("\\|");
        rewardPriority = channelInfo.getGetFreeOriginPriority().split("\\|");
        createRewarded(adList);
        createInter(adList);
        createBanner(adList);
        // Every unit starts loading as soon as it is created, so SDK answers can arrive before
        // onCreate returns to the activity.
        for (IBehavior ad : adList) {
            ad.onCreate();
            ad.load();
        }
    }

    public void onDestroy() {
        for (IBehavior ad : adList) {
            ad.onDestroy();
        }
    }

    /**
     * Valid only after onCreate has set adManager. It is true when the SDK switch is off.
     */
    public boolean isDisabled() {
        return !adManager.getSdkManageInfo().isIfAdOpen();
    }

    protected abstract AdParamInfo buildDefaultParam();

    protected abstract void createRewarded(List adList);

    protected abstract void createInter(List adList);

    protected abstract void createBanner(List adList);

    public abstract void showInter();

    public abstract void showBanner();

    public abstract void hideBanner();

    public abstract void showRewarded();

    public abstract void removeAllAd();

    public abstract String bannerIsShown();

    public abstract String getBannerWH();

    public abstract String rewardedIsLoaded();
}
