// Stand-in for the promo interstitial service (not here): one promo interstitial for the process.
// It draws nothing, so nothing is clicked; a show uses up the loaded ad.
package com.fenvabex.libpromo;

import android.app.Activity;

import com.fenvabex.libpromo.view.base.PromoAdActionListener;

public class FenvabexPromo {

    private static final FenvabexPromo INTER = new FenvabexPromo();

    private boolean loaded;

    public static FenvabexPromo promoInter(Activity activity) {
        return INTER;
    }

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void setCloseAfterClicking(boolean closeAfterClicking) {
    }

    public void addPromoActionListener(PromoAdActionListener listener) {
    }
}
