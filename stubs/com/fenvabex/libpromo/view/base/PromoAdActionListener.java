// Stand-in for the promo interstitial service (not here): what a promo ad reports.
package com.fenvabex.libpromo.view.base;

public interface PromoAdActionListener {
    void onClick();

    class EmptyListener implements PromoAdActionListener {
        @Override
        public void onClick() {
        }
    }
}
