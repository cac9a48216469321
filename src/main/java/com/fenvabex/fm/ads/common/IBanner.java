/*
 * A banner ad unit: it adds size and shown-state queries, closing, and the refresh and
 * close-button settings.
 */
package com.fenvabex.fm.ads.common;

public interface IBanner extends IBehavior {
    String getAdWH();

    boolean isAdShown();

    void close();

    void dataRefreshInterval(int banRefreshInterval);

    void funRefreshAvailable(boolean isAvailable);

    void btVisible(boolean isVisible);
}
