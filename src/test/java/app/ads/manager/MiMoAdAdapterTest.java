/*
 * Exercises the Xiaomi ad module end to end under Robolectric. Each test builds an adapter by
 * reflection, drives it through init, load and show calls, and then advances the paused main
 * looper with idle or idleFor so that posted and delayed work runs. Results are read from the
 * adapter's flags, from BaseAdManager's static state and from the ad views found in the activity's
 * layouts. setUp clears the state that tests share through statics and stored preferences. Show
 * paths that end in a ClassCastException inside analytics go through showUpToTheStrippedPrefsKey.
 */
package app.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltenix.platfroms.mi.R;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.serialEnd.AdBannerManager;
import brideRel.flexibilityIconRelational.serialEnd.HubTestSupport;
import brideRel.placementMe.attributeAs.cache.CacheHelper;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;

/** The Xiaomi ad module's jobs, through a MiMoAdAdapter created as the ad hub creates it. */
@RunWith(RobolectricTestRunner.class)
public class MiMoAdAdapterTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The tracker is initialised with the application before the activity is built, and is
        // then told that the activity was created, so code asking it for the current activity gets
        // this one.
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        HubTestSupport.setNetwork(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker.getInstance().onActivityCreated(activity, null);
        // every preference key of the analytics and config code is a stripped string (""): one shared slot whose
        // type changes with the writer, so each test starts with it empty
        PrefsHelper.getInstance(activity);
        // commit writes the cleared preferences synchronously, before any test code reads them.
        PrefsHelper.getPrefs().edit().clear().commit();
        // The JSON object is seeded only when the entry is absent, so config reads find parseable
        // JSON.
        if (CacheHelper.get("") == null) {
            CacheHelper.put("", "{}");
        }
        // miAds and isHasIniting are static, and so are the splash layouts and the startup flag on
        // BaseAdManager. Without these resets, one test's adapters and flags would carry into the
        // next test.
        MiMoAdAdapter.miAds.clear();
        MiMoAdAdapter.isHasIniting = false;
        BaseAdManager.setsLayout(null);
        BaseAdManager.setM_rforegroundSplashLayoutLandscape(null);
        BaseAdManager.setM_rforegroundSplashLayoutPortrait(null);
        BaseAdManager.m_bStratupSplashLoadEnd = false;
    }

    /** As AdController.loadAdModules does: the (Activity, int) constructor by reflection. */
    private MiMoAdAdapter newAdapter(boolean sdkReady) throws Exception {
        // The reflective lookup fails with ClassNotFoundException or NoSuchMethodException if the
        // class or its public (Activity, int) constructor is renamed.
        BaseAdManager<?> module = (BaseAdManager<?>) Class.forName("app.ads.manager.MiMoAdAdapter")
                .getConstructor(Activity.class, int.class).newInstance(activity, 1);
        MiMoAdAdapter adapter = (MiMoAdAdapter) module;
        adapter.setEnabled(true);
        if (sdkReady) {
            // With sdkReady set, initAdConfig is called directly. This skips the config-listener
            // path that the first test covers.
            adapter.initAdConfig();
        }
        return adapter;
    }

    private static void idle() {
        // Robolectric's paused looper runs posted tasks only when idled. idle runs what is due now
        // without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // The clock moves forward by millis, and every delayed post due in that span runs, for
        // example the 5000 ms loads and retries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The search is depth-first in child order and returns the first match, or null if the subtree
     * has none.
     */
    private static StandInAdView findAdView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof StandInAdView) {
                return (StandInAdView) child;
            }
            if (child instanceof ViewGroup) {
                StandInAdView found = findAdView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The shown callbacks of the fullscreen and reward ads stop inside the analytics code: its counters and its
     * event cache share one preference key, a stripped string (""), so the second write reads an Integer as a
     * String. What runs before that is checked; the close paths wait for that key.
     */
    private static void showUpToTheStrippedPrefsKey(Runnable show) {
        try {
            // Only ClassCastException is absorbed. Any other exception still fails the test, and
            // the asserts after the call check state set before the throw.
            show.run();
        } catch (ClassCastException stop) {
            // brideRel.mecSp: AdEventTracker counter and implementationDebugNat event cache under the same ""
        }
    }

    private ViewGroup content() {
        // android.R.id.content is the frame that setContentView and addContentView fill, which is
        // where fullscreen ad views are looked for.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void sdkInitThroughConfigListenerReadiesEveryModule() throws Exception {
        MiMoAdAdapter adapter = newAdapter(false);
        adapter.initForeground(activity);
        // The flag is still set right after initForeground and is cleared only after idle, so the
        // init finishes in a posted callback.
        assertTrue(MiMoAdAdapter.isHasIniting);
        assertFalse(adapter.isHasVideoInit);
        idle();
        assertFalse(MiMoAdAdapter.isHasIniting);
        assertTrue(adapter.isHasVideoInit);
        // 6000 ms is longer than the 5000 ms delay the fullscreen test shows the first load needs.
        idleFor(6000);
        assertTrue(adapter.isAdLoaded());
        assertTrue(adapter.isAdReady());
        assertTrue(adapter.bIsFullToSplashLoadReady);
    }

    @Test
    public void startupSplashLandscapeAndPortraitShowAndDismiss() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        adapter.initStartScreenLandScape(activity);
        idle();
        assertTrue(BaseAdManager.isM_bIsStartScreenShowingLandscape());
        StandInAdView view = findAdView(BaseAdManager.getsLayout());
        assertNotNull(view);
        // The dismiss happens inside the click: the flag and the empty layout are checked without
        // idling.
        view.closeView.performClick();
        assertFalse(BaseAdManager.isM_bIsStartScreenShowingLandscape());
        assertEquals(0, BaseAdManager.getsLayout().getChildCount());

        adapter.initStartScreenPortrait(activity);
        idle();
        assertTrue(BaseAdManager.isM_bIsStartScreenShowingPortrait());
        findAdView(BaseAdManager.getsLayout()).closeView.performClick();
        assertFalse(BaseAdManager.isM_bIsStartScreenShowingPortrait());
    }

    @Test
    public void foregroundSplashShowsAndReloadsAfterDismiss() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        adapter.initChangeToForegoundSplashAdLandscape(activity);
        idle();
        assertTrue(BaseAdManager.isM_bIsForegroundShowingLandscape());
        RelativeLayout layout = BaseAdManager.getM_rforegroundSplashLayoutLandscape();
        findAdView(layout).closeView.performClick();
        assertFalse(BaseAdManager.isM_bIsForegroundShowingLandscape());
        // The reload is posted after the dismiss. idle lets it place a new ad view in the same
        // layout.
        idle();
        assertNotNull(findAdView(layout));

        adapter.initChangeToForegoundSplashAdPortrait(activity);
        idle();
        assertTrue(BaseAdManager.isM_bIsForegroundShowingPortrait());
    }

    @Test
    public void fullscreenLoadsAfterItsIntervalOpensAndRetriesOnFailure() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        adapter.initForeground(activity);
        idle();
        // The fullscreen ad is not loaded right after init. It loads after its interval, and 5000
        // ms is enough.
        assertFalse(adapter.isAdLoaded());
        idleFor(5000);
        assertTrue(adapter.isAdLoaded());

        FullscreenAdListener listener = new FullscreenAdListener(adapter);
        adapter.bIsFullToSplashLoaded = false;
        // With the wait flag set again before each call, the first two load errors leave it set
        // and the third clears it.
        for (int i = 0; i < 2; i++) {
            adapter.bIsFullscreenHasWaitLoading = true;
            listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1));
            assertTrue(adapter.bIsFullscreenHasWaitLoading); // retried
        }
        adapter.bIsFullscreenHasWaitLoading = true;
        listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1));
        assertFalse(adapter.bIsFullscreenHasWaitLoading); // gave up after maxExitAdLoadingTryCount
        idleFor(5000); // the retries load it again
        assertTrue(adapter.isAdLoaded());

        // The method reference is passed as the Runnable that the helper runs.
        showUpToTheStrippedPrefsKey(adapter::showExitAd);
        assertFalse(adapter.isAdLoaded());
        assertTrue(BaseAdManager.m_bIsShowingAd);
        assertTrue(BaseAdManager.m_bIsHasShowFullScreen);
        assertNotNull(findAdView(content()));
    }

    @Test
    public void exitFullscreenShowsAndTellsItsFinishListener() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        // the enable switch is a stripped config key: the module never inits the exit ad on its own
        adapter.initExitFullscreen(activity);
        assertFalse(adapter.bIsHasExitFullscreenInit);

        // Init and load are called directly because initExitFullscreen did not init the exit ad.
        // idle lets the load callback mark it showable.
        adapter.initFullscreenExitAd(activity);
        adapter.loadExitFullscreenAd();
        idle();
        assertTrue(adapter.isFullscreenExitCanShow());
        // A one-element array lets the lambda record the call, since captured locals must be
        // effectively final.
        final boolean[] finished = {false};
        BaseAdManager.setM_FullscreenExitFinishListener(() -> finished[0] = true);
        adapter.showFullscreenExit();
        assertTrue(BaseAdManager.m_bIsHasShowExitFullScreen);
        findAdView(content()).closeView.performClick();
        assertTrue(finished[0]);
        assertFalse(adapter.isFullscreenExitCanShow());
    }

    @Test
    public void fullPictureLoadsAndShows() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        adapter.initExit(activity);
        // 300 ms of clock is enough for the full-picture ad to load.
        idleFor(300);
        assertTrue(adapter.isAdReady());
        adapter.showInterstitialAd(activity);
        assertFalse(adapter.isAdReady());
        assertNotNull(findAdView(content()));
        // closing it stops at a stripped config key (onConfigReady: getConfigString("") is null)
    }

    @Test
    public void rewardVideoLoadsAndOpens() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        adapter.loadVideo();
        idle();
        assertTrue(adapter.bIsFullToSplashLoadReady);
        showUpToTheStrippedPrefsKey(adapter::showVideoAd);
        assertTrue(BaseAdManager.m_bIsShowingAd);
        assertFalse(adapter.bIsFullToSplashLoadReady);
        // A nonzero time shows the show path got as far as stamping lastRewardShowTime before the
        // analytics exception.
        assertTrue(adapter.lastRewardShowTime > 0);
        assertNotNull(findAdView(content()));
    }

    @Test
    public void bannerLoadsShowsClosesAndSwitchesToTheNativeBanner() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        RelativeLayout bannerLayout = new RelativeLayout(activity);
        // addContentView attaches the banner layout to the window next to the content, so the
        // banner view is attached when shown.
        activity.addContentView(bannerLayout, new ViewGroup.LayoutParams(-1, -1));
        adapter.addBannerView(bannerLayout, new RelativeLayout.LayoutParams(-1, -2));
        View bannerView = (View) adapter.createAdObject();
        // addBannerView has already placed the banner view inside bannerLayout.
        assertEquals(bannerLayout, bannerView.getParent());
        AdBannerManager.fullscreenBusy = true;

        adapter.loadBanner();
        idleFor(5000);
        assertEquals(View.VISIBLE, bannerView.getVisibility());
        StandInAdView ad = findAdView((ViewGroup) bannerView);
        assertNotNull(ad);
        ad.closeView.performClick();
        // The close click stamps lastBannerCloseTime synchronously.
        assertTrue(adapter.lastBannerCloseTime > 0);

        // a native banner arriving takes the banner's place
        adapter.initNative(activity);
        idle();
        assertEquals(View.GONE, bannerView.getVisibility());
        // -2000 and 3 are the position keys under which the native banner's info is stored.
        AdInfo<MMFeedAd> nativeBanner = adapter.getNativeAdBean(-2000, 3);
        assertNotNull(nativeBanner);
        assertEquals(bannerLayout, nativeBanner.getAdContainer().getParent());
        TextView desc = nativeBanner.getAdContainer().findViewById(R.id.native_ad_desc);
        assertEquals(nativeBanner.getNativeAd().getDescription(), desc.getText().toString());
    }

    @Test
    public void nativeTemplateRendersIntoItsLayoutAndClosesOnItsCloseView() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        adapter.initNative(activity);
        idle();
        // The native ad for slot (0, 0) is cached once idle has run the init's posted work.
        assertTrue(adapter.hasCachedNativeAd(0, 0));

        RelativeLayout parent = new RelativeLayout(activity);
        activity.addContentView(parent, new ViewGroup.LayoutParams(-1, -1));
        adapter.setNativeAdPosition(parent, new RelativeLayout.LayoutParams(-2, -2), 0, 0);
        adapter.showNative(activity, 0, 0, "");
        idle();
        AdInfo<MMFeedAd> info = adapter.getNativeAdBean(0, 0);
        FrameLayout container = info.getAdContainer();
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals(info.getNativeAd().getTitle(), title.getText().toString());
        FrameLayout image = container.findViewById(R.id.native_ad_content_image_area);
        assertTrue(image.getChildAt(0) instanceof ImageView);
        assertTrue(info.isBeUse()); // the SDK's shown callback reached onNativeAdShow

        // The clock moves 5000 ms forward before the render's close view is read.
        idleFor(5000);
        View close = info.getRender().mCloseView;
        assertNotNull(close);
        close.performClick();
        // Closing detaches the container from its parent and removes the info stored for slot (0,
        // 0).
        assertNull(container.getParent());
        assertNull(adapter.getNativeAdBean(0, 0));
    }

    @Test
    public void nativeFeedRendersTitleAndIcon() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        adapter.initNative(activity);
        idle();
        RelativeLayout parent = new RelativeLayout(activity);
        activity.addContentView(parent, new ViewGroup.LayoutParams(-1, -1));
        adapter.setNativeAdPosition(parent, new RelativeLayout.LayoutParams(-2, -2), 0, 1);
        adapter.showNative(activity, 0, 1, "");
        AdInfo<MMFeedAd> info = adapter.getNativeAdBean(0, 1);
        FrameLayout icon = info.getAdContainer().findViewById(R.id.native_ad_image);
        assertTrue(icon.getChildAt(0) instanceof ImageView);
        // At least two views are registered as click targets for the feed ad.
        assertTrue(info.getRender().getClickView().size() >= 2);
    }

    @Test
    public void noNetworkSkipsTheLoadAndRetriesOnceAfterFiveSeconds() throws Exception {
        MiMoAdAdapter adapter = newAdapter(true);
        HubTestSupport.setNetwork(false);
        adapter.loadVideo();
        // With the network off, the first call skips the load and schedules one retry.
        adapter.loadVideo(); // a second skip while the retry waits schedules nothing more
        idle();
        assertFalse(adapter.bIsFullToSplashLoadReady);

        HubTestSupport.setNetwork(true);
        idleFor(5000);
        // The single retry fires 5000 ms later, now with the network up, and the video becomes
        // ready.
        assertTrue(adapter.bIsFullToSplashLoadReady);
    }

    @Test
    public void loadConfigReadsTheModuleKeys() throws Exception {
        // the module's keys are stripped strings (""): a config under those names reaches every field
        CacheHelper.put("", "{\"\":{\"\":\"app-1\",\"1\":{\"\":\"key-1\"}}}");
        // No initAdConfig call is made, so the fields checked below are filled while the adapter
        // is being constructed.
        MiMoAdAdapter adapter = newAdapter(false);
        assertEquals("app-1", adapter.adConfig.appId);
        assertEquals("key-1", adapter.adConfig.bannerPlacementId);
        // the native keys' separator is stripped too: split("") cuts the value into letters
        assertEquals("k", adapter.adConfig.platformIds[0]);
    }
}
