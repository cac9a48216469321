/*
 * Base for a single ad unit: it keeps the host activity, a slot id, an extra param string and a
 * loaded flag, and sends every event to the registered listeners after logging it. Subclasses call
 * event() from load() and from SDK callbacks, and event() keeps isAdLoaded() true only from a
 * LOAD_SUCCESS until the next LOAD, LOAD_FAILED or DESTROY. Ad views go into one full-screen
 * RelativeLayout, created on first use over the activity's content and detached again in
 * onDestroy.
 */
package com.fenvabex.fm.ads.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdsImp implements IBehavior {

    private final Activity hostActivity;
    /**
     * Bound to the main looper, so delayed work that subclasses post here runs on the UI thread
     * whatever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IEventListener> listeners = new ArrayList<>();
    private RelativeLayout rootViewGroup;
    private String posId;
    private String param;
    private boolean adLoaded;

    public BaseAdsImp(Activity activity) {
        this.hostActivity = activity;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String param() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void addAdEventListener(IEventListener listener) {
        listeners.add(listener);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    protected void event(EventEnum e) {
        // EXPOSURE, CLICK, START, REWARDED and CLOSE leave the flag alone, so an ad that has been
        // shown still counts as loaded until its next load.
        if (e == EventEnum.LOAD_SUCCESS) {
            adLoaded = true;
        } else if (e == EventEnum.LOAD || e == EventEnum.LOAD_FAILED || e == EventEnum.DESTROY) {
            adLoaded = false;
        }
        // Logs, for example, "HUAWEI_GAME INTER NATIVE LOAD_SUCCESS".
        LogUtils.D(platform() + " " + position() + " " + origin() + " " + e);
        // Listeners run in the order they were added, on the caller's thread; adding a listener
        // from inside onEvent would make the ArrayList iterator throw
        // ConcurrentModificationException.
        for (IEventListener listener : listeners) {
            listener.onEvent(this, e);
        }
    }

    protected ViewGroup getRootViewGroup() {
        // Built once, and addContentView puts it over whatever content the activity already has.
        if (rootViewGroup == null) {
            rootViewGroup = new RelativeLayout(hostActivity);
            hostActivity.addContentView(rootViewGroup, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return rootViewGroup;
    }

    protected Handler getHANDLER() {
        return handler;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Detaching the layer and nulling the field lets a later getRootViewGroup() build and
        // attach a fresh one; no DESTROY event is raised here.
        if (rootViewGroup != null) {
            ((ViewGroup) rootViewGroup.getParent()).removeView(rootViewGroup);
            rootViewGroup = null;
        }
        adLoaded = false;
    }
}
