/*
 * Robolectric tests that start the real activity, use reflection to pull out the executor's three
 * ad units and the banner view, and drive the main looper by hand. Stub SDK loads and reward
 * callbacks are posted to the main looper, so a test must idle it before their results land.
 * Listeners on the interstitial and banner units record their events in order. WJUtils.CALLBACKS
 * collects every code sent out, and callbacksOf returns only the codes one action adds.
 */
package com.fenvabex.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.BaseExecutor;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.huaweiad.ads.HWExecutor;
import com.fenvabex.libpromo.FenvabexPromo;
import com.fenvabex.utils.ConvertUtils;
import com.huawei.openalliance.ad.views.PPSBannerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import wj.utils.WJUtils;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Codes one rewarded show is expected to send, in this order.
     */
    private static final List<String> REWARD_CODES = asList("0,3,54", "0,3,53", "0,3,55");
    private final List<EventEnum> events = new ArrayList<>();
    private AppActivity activity;
    private HWExecutor executor;
    private BaseAdsImp reward, inter, banner;
    private PPSBannerView bannerView;
    private View container;
    private AdParamInfo param;

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    @Before
    public void setUp() throws Exception {
        // The first test checks that every unit is loaded without calling idle, so the posted load
        // answers have already run by the time setup() returns.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        executor = activity.executor;
        reward = field(HWExecutor.class, executor, "hwRewardAd");
        inter = field(HWExecutor.class, executor, "hwNativeInterAd");
        banner = field(HWExecutor.class, executor, "hwGenBanAd");
        bannerView = field(banner.getClass(), banner, "ppsBannerView");
        // The banner view's parent is the container whose visibility and layout params the banner
        // tests check.
        container = (View) bannerView.getParent();
        param = field(BaseExecutor.class, executor, "adManager");
        // Only interstitial and banner events are recorded. The rewarded unit is checked through
        // the codes and rewardedIsLoaded instead.
        for (BaseAdsImp ad : asList(inter, banner)) {
            ad.addAdEventListener((wrapper, event) -> events.add(event));
        }
    }

    /**
     * Advances the paused main looper by ms and runs every task due by then; idle(0) runs only the
     * tasks that are already due.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Notes the size first, runs the action, lets posted tasks run, and returns only the new tail.
     * The result is a live subList view of the shared list.
     */
    private List<String> callbacksOf(Runnable call) {
        int n = WJUtils.CALLBACKS.size();
        call.run();
        idle(0);
        return WJUtils.CALLBACKS.subList(n, WJUtils.CALLBACKS.size());
    }

    /**
     * The param is set before the show so the executor lays out the container from it. The params
     * are read only after the posted load has landed.
     */
    private RelativeLayout.LayoutParams showBanner(String param) {
        banner.setParam(param);
        executor.showBanner();
        idle(0);
        return (RelativeLayout.LayoutParams) container.getLayoutParams();
    }

    @Test
    public void startCreatesAndLoadsEveryAd() {
        assertEquals(BuildConfig.APPLICATION_ID, activity.getPackageName());
        assertTrue(reward.isAdLoaded() && inter.isAdLoaded() && banner.isAdLoaded());
        assertTrue(FenvabexPromo.promoInter(activity).isLoaded());
    }

    @Test
    public void showBannerRevealsItOnceLoaded() {
        executor.showBanner();
        // Still GONE right after the call, because the banner is revealed only when its posted
        // load answers.
        assertEquals(View.GONE, container.getVisibility());
        idle(0);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void hideBannerHidesItAndItsPendingLoad() {
        showBanner(null);
        executor.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        // A show followed by a hide before the load lands must leave the banner hidden when that
        // load answers later.
        executor.showBanner();
        executor.hideBanner();
        idle(0);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bannerIsShownWhenLoadedAndOnScreen() {
        assertEquals("N", executor.bannerIsShown());
        showBanner(null);
        assertEquals("Y", executor.bannerIsShown());
    }

    @Test
    public void bannerWHIsTheBannerWhenShownElseAnEstimate() {
        // Before any show, the reported width is 0 and the height is dip2px(55); after a show, the
        // test expects the width to be 100 and the height dip2px(50).
        assertEquals("{0," + ConvertUtils.dip2px(55) + "}", executor.getBannerWH());
        showBanner(null);
        assertEquals("{100," + ConvertUtils.dip2px(50) + "}", executor.getBannerWH());
    }

    @Test
    public void bannerParamPutsItAtTopOrBottom() {
        // A param ending in -1 places the banner at the top and one ending in 1 at the bottom. A
        // rule that is set holds a non-zero value in getRules().
        assertTrue(showBanner("0,0,-1").getRules()[RelativeLayout.ALIGN_PARENT_TOP] != 0);
        assertTrue(showBanner("0,0,1").getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeBannerIsSizedFromBannerSize() {
        // Integer division makes 320 / 3 equal 106, so in landscape the expected width is
        // dip2px(106).
        assertEquals(ConvertUtils.dip2px(320 / 3), showBanner("0,0,0").width);
    }

    @Test
    public void showRewardedPlaysTheAdThenReloads() {
        // Right after the call, before any posted task runs, the unit must already report "0".
        // Once the looper idles, the three codes arrive and the unit is loaded again.
        assertEquals(REWARD_CODES, callbacksOf(() -> {
            executor.showRewarded();
            assertEquals("0", executor.rewardedIsLoaded());
        }));
        assertEquals("1", executor.rewardedIsLoaded());
    }

    @Test
    public void showRewardedWithNoAdToastsByNetwork() {
        // With every ad removed, the toast depends on connectivity: the first text appears while
        // online, the second once the active network is cleared.
        executor.removeAllAd();
        executor.showRewarded();
        assertEquals("暂无广告，请稍后再试...", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        executor.showRewarded();
        assertEquals("网络错误，请连接网络后重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedIsLoadedFollowsTheLastLoad() {
        assertEquals("1", executor.rewardedIsLoaded());
        // An empty slot id makes the stub load fail, so the result follows the latest load rather
        // than an earlier success.
        reward.setPosId("");
        reward.load();
        idle(0);
        assertEquals("0", executor.rewardedIsLoaded());
    }

    @Test
    public void showInterShowsNativeOnceInItsCooldownAndEverySixthThePromo() {
        // Six calls in a row: the native ad shows once and the rest fall inside its cooldown. By
        // the end the promo interstitial has been shown, which leaves it unloaded.
        for (int i = 0; i < 6; i++) {
            executor.showInter();
            idle(0);
        }
        assertEquals(1, Collections.frequency(events, EventEnum.EXPOSURE));
        assertFalse(FenvabexPromo.promoInter(activity).isLoaded());
    }

    @Test
    public void nativeInterReportsClickAndClosesByItsButton() throws Exception {
        inter.show();
        idle(0);
        ViewGroup view = field(inter.getClass(), inter, "adView");
        // Child 0 is the title and child 1 the close button. The button is visible after idle(0)
        // and closes at once, which needs a zero reveal delay and a countdown that has already
        // passed.
        view.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, view.getChildAt(1).getVisibility());
        view.getChildAt(1).performClick();
        assertNull(view.getParent());
        assertEquals(asList(EventEnum.EXPOSURE, EventEnum.CLICK, EventEnum.CLOSE), events);
    }

    @Test
    public void removeAllAdLeavesNothingOnScreen() {
        showBanner(null);
        inter.show();
        executor.removeAllAd();
        // AppActivity sets no content view, so any child left in the content frame would be an ad
        // layer.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals("N", executor.bannerIsShown());
    }

    @Test
    public void bannerLoadFailureIsRetriedOnceEvenAfterASuccess() {
        String id = banner.getPosId();
        // With an empty id the load fails, and within 5 s exactly one retry, a second LOAD,
        // follows.
        bannerView.setAdId("");
        banner.load();
        idle(5000);
        assertEquals(2, Collections.frequency(events, EventEnum.LOAD));
        banner.load();
        // The id is restored before the pending retry runs, so that retry succeeds.
        bannerView.setAdId(id);
        idle(1000);
        assertTrue(banner.isAdLoaded());
        // A failure that comes after a success is still retried exactly once.
        bannerView.setAdId("");
        events.clear();
        banner.load();
        idle(1000);
        assertEquals(2, Collections.frequency(events, EventEnum.LOAD));
    }

    @Test
    public void adsSwitchedOffDoNothing() {
        // Ads are switched off after start-up: no show sends a code, the promo stays loaded, no
        // toast appears, and the queries return their off values.
        param.getSdkManageInfo().setIfAdOpen(false);
        assertEquals(0, callbacksOf(() -> {
            executor.showBanner();
            executor.showRewarded();
            for (int i = 0; i < 6; i++) executor.showInter();
        }).size());
        assertTrue(FenvabexPromo.promoInter(activity).isLoaded());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("N" + "{0,0}" + "0", executor.bannerIsShown() + executor.getBannerWH() + executor.rewardedIsLoaded());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void rewardedBeforeTheCountdownSendsTheCodesWithNoAd() {
        // A countdown this large means the reward is granted without playing an ad, and the unit
        // stays loaded.
        param.getChannelManageInfo().setGetFreeEffectCountdown(100000);
        assertEquals(REWARD_CODES, callbacksOf(() -> executor.showRewarded()));
        assertEquals("1", executor.rewardedIsLoaded());
    }
}
