// Stand-in for the Huawei ad SDK (not here): answers an ad load on the main thread after
// the call returns; a non-empty slot id is filled, an empty one is not.
package com.huawei.openalliance.ad.inter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AdLoader {

    public static final int NO_FILL = 204;

    public interface Listener<T> {
        void onAdLoaded(T ad);

        void onAdFailed(int errorCode);
    }

    public static <T> void load(final String adId, final T ad, final Listener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    listener.onAdFailed(NO_FILL);
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
