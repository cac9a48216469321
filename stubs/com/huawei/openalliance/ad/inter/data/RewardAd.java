// Stand-in for the Huawei ad SDK (not here): a rewarded ad and its loader. Its show
// plays no video and reports shown, rewarded and closed, in that order, on the main thread.
package com.huawei.openalliance.ad.inter.data;

import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.AdLoader;

public class RewardAd {

    public interface StatusListener {
        void onAdShown();

        void onRewarded();

        void onAdClosed();
    }

    public static void load(String adId, AdLoader.Listener<RewardAd> listener) {
        AdLoader.load(adId, new RewardAd(), listener);
    }

    /**
     * Fires all three callbacks at once with no video shown; the Huawei SDK reports each one as
     * the viewer watches.
     */
    public void show(final StatusListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown();
                listener.onRewarded();
                listener.onAdClosed();
            }
        });
    }
}
