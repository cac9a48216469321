/*
 * Interstitial ad unit that loads a native ad and draws it itself. show adds a dark full-screen
 * panel, holding the ad title and a close button, to the base class's overlay layer. Three
 * settings, in seconds, shape it: exposureCD spaces out shows, btExposureDelay delays when the
 * close button appears, and btCountdown sets how long after a show a close click is honoured. A
 * tap on the title raises CLICK, and a close tap after the countdown removes the panel and raises
 * CLOSE. The SDK's answers arrive in onAdLoaded and onAdFailed, which set the loaded flag through
 * event().
 */
package com.fenvabex.huaweiad.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.AdLoader;
import com.huawei.openalliance.ad.inter.data.NativeAd;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;

public class HWNativeInterAd extends BaseAdsImp implements AdLoader.Listener<NativeAd>, View.OnClickListener {

    // seconds
    private int btCountdown;
    private int btExposureDelay;
    private int exposureCD;

    private NativeAd nativeAd;
    private View adView;
    private Button closeButton;
    /**
     * Wall-clock time, in ms, of the last accepted show. It starts at 0, so the first show always
     * clears the cooldown.
     */
    private long lastShowTime;

    public HWNativeInterAd(Activity activity) {
        super(activity);
    }

    public void btCountdown(int btCountdown) {
        this.btCountdown = btCountdown;
    }

    public void btExposureDelay(int btExposureDelay) {
        this.btExposureDelay = btExposureDelay;
    }

    public void exposureCD(int exposureCD) {
        this.exposureCD = exposureCD;
    }

    @Override
    public void load() {
        event(EventEnum.LOAD);
        NativeAd.load(getPosId(), this);
    }

    @Override
    public boolean show() {
        long now = System.currentTimeMillis();
        // Refuses when no ad is loaded or when less than exposureCD seconds have passed since the
        // last show. With exposureCD 30, a call 10 s after a show returns false and one 30 s after
        // passes. A show does not clear the loaded flag, so the same ad can be shown again after
        // the cooldown.
        if (!isAdLoaded() || now - lastShowTime < exposureCD * 1000L) return false;
        lastShowTime = now;

        LinearLayout layout = new LinearLayout(getHostActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(getHostActivity());
        title.setText(nativeAd.getTitle());
        title.setTextColor(Color.WHITE);
        title.setOnClickListener(this);
        closeButton = new Button(getHostActivity());
        closeButton.setText("关闭");
        // INVISIBLE still keeps the button's space in the layout, so the panel does not shift when
        // the delayed task reveals it.
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setOnClickListener(this);
        layout.addView(title);
        layout.addView(closeButton);
        adView = layout;
        getRootViewGroup().addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted to the main looper and run after btExposureDelay seconds; with a delay of 0 it
        // runs on the next pass of the loop.
        getHANDLER().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
            }
        }, btExposureDelay * 1000L);
        event(EventEnum.EXPOSURE);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the title and the close button have this listener, so any tap other than on the
        // button counts as a click on the ad.
        if (v != closeButton) {
            event(EventEnum.CLICK);
        } else if (System.currentTimeMillis() - lastShowTime >= btCountdown * 1000L) {
            getRootViewGroup().removeView(adView);
            event(EventEnum.CLOSE);
        }
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.INTER;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.HUAWEI_GAME;
    }

    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.NATIVE;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        // The ad is kept for show() to read its title, and LOAD_SUCCESS is what makes isAdLoaded()
        // return true.
        nativeAd = ad;
        event(EventEnum.LOAD_SUCCESS);
    }

    @Override
    public void onAdFailed(int errorCode) {
        LogUtils.E("native inter onAdFailed:" + errorCode);
        event(EventEnum.LOAD_FAILED);
    }
}
