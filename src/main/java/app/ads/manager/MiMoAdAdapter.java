/*
 * Carries out BaseAdManager's per-format hooks with the Xiaomi mediation SDK. Each init hook
 * builds a loader or splash object from a key in adConfig, each load hook calls load with a
 * listener class of this package, and each show hook checks a readiness flag before it shows. The
 * SDK init is started once for all instances through the static flag, and every instance is kept
 * in the static miAds list until its activity is destroyed. Splash ads render into BaseAdManager's
 * shared static layouts as soon as they load, so their show hooks only make the layout visible and
 * pauseAds clears those layouts. Native ads are cached per bind type and drawn by
 * NativeAdTemplateView.
 */
package app.ads.manager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.ArrayList;
import java.util.List;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;

/**
 * Xiaomi ad module: creates, loads and shows the Xiaomi mediation ads for each format and passes their callbacks
 * on to BaseAdManager through the listener classes of this package. Created by the ad hub by reflection with
 * (Activity, int).
 */
public class MiMoAdAdapter extends BaseAdManager<MMFeedAd> {

    private static final String TAG = StringFog.decrypt("");

    /* the SDK init is running */
    static boolean isHasIniting = false;
    /* every Xiaomi module, re-initialised together once the SDK init succeeds */
    static List<MiMoAdAdapter> miAds = new ArrayList<>();

    /**
     * Loaded ads that the show methods check, each paired with its own flag: bannerAd with
     * bIsBannerLoaded, exitFullscreenAd with bIsExitFullscreenLoadReadyPortrait, mExitFullscreenAd
     * with bIsExitFullscreenLoadReady, mFullscreenAd with bIsFullToSplashLoaded, and rewardVideoAd
     * with bIsFullToSplashLoadReady.
     */
    MMBannerAd bannerAd;
    MMFullScreenInterstitialAd exitFullscreenAd;
    MMFullScreenInterstitialAd mExitFullscreenAd;
    MMFullScreenInterstitialAd mFullscreenAd;
    MMRewardVideoAd rewardVideoAd;
    long lastBannerCloseTime = 0;
    long lastRewardShowTime = 0;

    /**
     * Splash objects are made only by their init hooks. The load hooks dereference them without a
     * check, so the matching init has to run before the load.
     */
    private MMAdSplash mStartScreenLandscape;
    private MMAdSplash mStartScreenPortrait;
    private MMAdSplash mForegroundSplashLandscape;
    private MMAdSplash mForegroundSplashPortrait;
    /**
     * Loaders are created once, lazily, and then reused. Each load hook first calls its init, so
     * the loader is never null when load runs.
     */
    private MMAdFullScreenInterstitial mFullscreenLoader;
    private MMAdFullScreenInterstitial mExitFullscreenLoader;
    private MMAdFullScreenInterstitial mFullPictureLoader;
    private MMAdRewardVideo mRewardVideoLoader;
    private MMAdBanner mBannerLoader;
    /**
     * Feed loaders are indexed by position, which loadNativeAd also uses as the bind type for the
     * key. The position must be 0 to 3, or the array access throws.
     */
    private final MMAdFeed[] mFeedLoaders = new MMAdFeed[4];
    private FrameLayout mBannerView;

    public MiMoAdAdapter(Activity activity, int index) {
        this.activity = activity;
        adTagPrefix = StringFog.decrypt("");
        adTagIndex = index;
        adConfig = new AdConfig();
        // The banner view starts GONE; showBannerNormal only puts an ad into it once the view is
        // VISIBLE.
        mBannerView = new FrameLayout(activity);
        mBannerView.setVisibility(View.GONE);
        // The instance is added to the static list before its config is loaded.
        miAds.add(this);
        loadConfig(activity);
    }

    /**
     * The SDK is ready: this module may load.
     */
    void initAdConfig() {
        onVideoInitialized();
    }

    @Override
    protected void initVideoSdk() {
        // Only the first call across all instances starts MMAdSdk.init; later calls only log.
        // Nothing in this class resets the flag.
        if (isHasIniting) {
            AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
            return;
        }
        isHasIniting = true;
        // The init listener is given this instance and the appId from the loaded config.
        MMAdSdk.init(activity, adConfig.appId, new ConfigInitListener(this));
    }

    /*************** init ****************************/

    @Override
    public boolean initSplashAd(Activity activity) {
        // The splash hook shares the full-picture interstitial loader and its key.
        return initInterstitialAd(activity);
    }

    @Override
    protected boolean initStartAd(Activity activity) {
        // Unlike the loader inits, each splash init builds a new MMAdSplash on every call, sets
        // its init flag and starts loading at once.
        mStartScreenPortrait = new MMAdSplash(activity, adConfig.startScreenPortrait);
        bIsHasStartScreenPortraitInit = true;
        loadStartScreenPortrait();
        return true;
    }

    @Override
    protected boolean initIntervalAd(Activity activity) {
        mStartScreenLandscape = new MMAdSplash(activity, adConfig.startScreenLandScape);
        bIsHasStartScreenLandScapeInit = true;
        loadStartScreenLandScape();
        return true;
    }

    @Override
    protected boolean initChangeToForegroundAdLandscape(Activity activity) {
        mForegroundSplashLandscape = new MMAdSplash(activity, adConfig.foregroundSplashKeyLandscape);
        m_bIsHasChangeToForegroundInitLandscape = true;
        loadChangeToForegoundSplashAdLandscape();
        return true;
    }

    @Override
    protected boolean initChangeToForegroundAdPortrait(Activity activity) {
        mForegroundSplashPortrait = new MMAdSplash(activity, adConfig.foregroundSplashKeyPortrait);
        m_bIsHasChangeToForegroundInitPortrait = true;
        loadChangeToForegoundSplashAdPortrait();
        return true;
    }

    @Override
    protected boolean initFullscreenAd(Activity activity) {
        if (mFullscreenLoader == null) {
            mFullscreenLoader = new MMAdFullScreenInterstitial(activity, adConfig.fullscreenKey);
        }
        return true;
    }

    @Override
    protected boolean initForegroundAd(Activity activity) {
        // The foreground ad reuses the fullscreen interstitial loader, so both use fullscreenKey.
        return initFullscreenAd(activity);
    }

    @Override
    protected boolean initFullscreenExitAd(Activity activity) {
        if (mExitFullscreenLoader == null) {
            mExitFullscreenLoader = new MMAdFullScreenInterstitial(activity, adConfig.exitFullscreenKey);
        }
        return true;
    }

    @Override
    protected boolean initInterstitialAd(Activity activity) {
        if (mFullPictureLoader == null) {
            mFullPictureLoader = new MMAdFullScreenInterstitial(activity, adConfig.interstitialKey);
        }
        return true;
    }

    @Override
    protected boolean initOverlayAd(Activity activity) {
        if (mBannerLoader == null) {
            mBannerLoader = new MMAdBanner(activity, adConfig.bannerPlacementId);
        }
        return true;
    }

    @Override
    protected boolean initPopupAd(Activity activity) {
        return initTemplatePopNativeAd(activity);
    }

    @Override
    protected boolean initRewardedAd(Activity activity) {
        if (mRewardVideoLoader == null) {
            // The reward video loader is created with the fullscreenToSplashAdKeyPortrait key.
            mRewardVideoLoader = new MMAdRewardVideo(activity, adConfig.fullscreenToSplashAdKeyPortrait);
        }
        return true;
    }

    @Override
    public boolean initFeedNativeAd(Activity activity) {
        // The native init hooks do no work; feed loaders are made per position in loadNativeAd.
        return true;
    }

    @Override
    public boolean initBannerNativeAd(Activity activity) {
        return true;
    }

    @Override
    public boolean initTemplateNativeAd(Activity activity) {
        return true;
    }

    @Override
    public boolean initTemplatePopNativeAd(Activity activity) {
        return true;
    }

    /*************** load ****************************/

    @Override
    protected void loadStartScreenAdLandscape() {
        // The splash loads straight into the layout from getBannerLayout and shows as soon as it
        // is loaded; the landscape start screen uses SplashInteractionListener.
        mStartScreenLandscape.load(getBannerLayout(activity), new SplashInteractionListener(this));
    }

    @Override
    protected void loadStartScreenAdPortrait() {
        mStartScreenPortrait.load(getBannerLayout(activity), new StartScreenPortraitListener(this));
    }

    @Override
    protected void loadForegroundSplashLandscape() {
        mForegroundSplashLandscape.load(getForegroundSplashLayoutLandscape(activity), new LandscapeSplashListener(this));
    }

    @Override
    protected void loadForegroundSplashPortrait() {
        mForegroundSplashPortrait.load(getForegroundSplashLayoutPortrait(activity), new ForegroundPortraitListener(this));
    }

    /* the fullscreen interstitial (NextAdLoadTask) */
    @Override
    protected void resumeAds() {
        // The init runs first so that the loader exists even if the init hook was never called.
        initFullscreenAd(activity);
        mFullscreenLoader.load(new FullscreenAdListener(this));
    }

    @Override
    protected void loadExitFullscreenAd() {
        initFullscreenExitAd(activity);
        mExitFullscreenLoader.load(new ExitFullscreenAdListener(this));
    }

    /* the full picture interstitial */
    @Override
    protected void loadAdForActivity(Activity activity) {
        initInterstitialAd(activity);
        mFullPictureLoader.load(new ExitAdLoadListener(this));
    }

    /* the reward video */
    @Override
    protected void loadFallbackAd() {
        initRewardedAd(activity);
        mRewardVideoLoader.load(new RewardVideoLoadListener(this));
    }

    /* the banner */
    @Override
    protected void onAdLoadStart() {
        initOverlayAd(activity);
        mBannerLoader.load(new BannerAdListener(this));
    }

    @Override
    public void loadNativeAd(int adposition, int position) {
        // The loader for each position is built on first use. Every load gets a new listener that
        // knows the position.
        if (mFeedLoaders[position] == null) {
            mFeedLoaders[position] = new MMAdFeed(activity, getNativeKey(position));
        }
        mFeedLoaders[position].load(new NativeFeedLoadListener(this, position));
    }

    /**
     * The key is chosen in this order. NATIVE_AD_BANNER always gets nativeBannerKey. Otherwise
     * platformIds[bindType] is used when the array is long enough, so bindType 1 with a length of
     * 2 gives platformIds[1]. Failing that, nativeKey is used.
     */
    private String getNativeKey(int bindType) {
        if (bindType == NATIVE_AD_BANNER) {
            return adConfig.nativeBannerKey;
        }
        if (adConfig.platformIds != null && adConfig.platformIds.length > bindType) {
            return adConfig.platformIds[bindType];
        }
        return adConfig.nativeKey;
    }

    @Override
    protected void loadSplash() {
        loadFullPicture(activity);
    }

    @Override
    protected void loadPopup() {
        // Loads the template pop native at index 0, with no delay.
        loadNative(0, NATIVE_AD_TEMPLATE_POP, NATIVE_LOAD_IMMEDIATELY);
    }

    @Override
    protected void loadPendingAds() {
        preloadNatives(activity);
    }

    @Override
    protected void refreshAds() {
        loadBanner();
    }

    @Override
    protected void reloadAds() {
        loadFullscreen();
    }

    void reloadNativeAd(Activity activity, int index, int bindType) {
        // Only hides the native at this index and bind type; no new load is started here.
        hideNative(activity, index, bindType);
    }

    /*************** show ****************************/

    /* the full picture interstitial */
    @Override
    protected void showSplashAd(Activity activity) {
        // When the ad or its flag is missing, the method logs a warning and returns without
        // showing.
        if (exitFullscreenAd == null || !bIsExitFullscreenLoadReadyPortrait) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return;
        }
        // Each show sets a new interaction listener, so callbacks reach this instance.
        exitFullscreenAd.setInteractionListener(new ExitAdEventListener(this));
        exitFullscreenAd.showAd(activity);
    }

    @Override
    protected void showFullscreenInterstitialAd() {
        if (mFullscreenAd == null || !bIsFullToSplashLoaded) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return;
        }
        mFullscreenAd.setInteractionListener(new FullscreenInteractionListener(this));
        mFullscreenAd.showAd(activity);
        showFullscreenAd();
    }

    @Override
    protected void showFullscreenExitAd() {
        if (mExitFullscreenAd == null || !bIsExitFullscreenLoadReady) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return;
        }
        mExitFullscreenAd.setInteractionListener(new ExitAdLogListener(this));
        mExitFullscreenAd.showAd(activity);
    }

    @Override
    public boolean isFullscreenExitCanShow() {
        // Reports the same flag that showFullscreenExitAd checks.
        return bIsExitFullscreenLoadReady;
    }

    @Override
    protected void showRewardVideoAd() {
        if (rewardVideoAd == null || !bIsFullToSplashLoadReady) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return;
        }
        rewardVideoAd.setInteractionListener(new RewardAdListener(this));
        rewardVideoAd.showAd(activity);
    }

    /* the splash ads show as they load: these bring their layouts forward */
    @Override
    protected void showStartScreenAdLandscape() {
        if (getsLayout() != null) {
            getsLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showStartScreenAdPortrait() {
        // The portrait start screen shares the landscape one's layout, so it makes the same layout
        // visible.
        showStartScreenAdLandscape();
    }

    @Override
    protected void showForegroundSplashAdLandscape() {
        if (getM_rforegroundSplashLayoutLandscape() != null) {
            getM_rforegroundSplashLayoutLandscape().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showForegroundSplashAdPortrait() {
        if (getM_rforegroundSplashLayoutPortrait() != null) {
            getM_rforegroundSplashLayoutPortrait().setVisibility(View.VISIBLE);
        }
    }

    /* the normal banner: shown in its view once loaded */
    @Override
    protected void showBannerNormal() {
        super.showBannerNormal();
        // Three things must hold: the loaded ad exists, its flag is set, and the view is VISIBLE
        // after the base call. If any is missing, nothing is shown.
        if (bannerAd != null && bIsBannerLoaded && mBannerView.getVisibility() == View.VISIBLE) {
            bannerAd.show(mBannerView, new BannerActionListener(this));
        }
    }

    @Override
    public void showNativeAd(AdInfo<MMFeedAd> ad) {
        // A new template view is built for the ad's bind type on each show. It is stored on the
        // AdInfo before show, so that setCloseView can later reach it through getRender.
        NativeAdTemplateView render = new NativeAdTemplateView(activity, ad.getBindType());
        render.setData(ad.getParams());
        ad.setRender(render);
        render.show(activity, this, ad);
    }

    void setCloseView(AdInfo<MMFeedAd> adInfo) {
        // This relies on the render that showNativeAd stored, so it has to come after that call.
        adInfo.getRender().setCloseListener(new NativeAdCloseClickListener(this, adInfo));
    }

    MMFeedAd.FeedAdInteractionListener getNativeListener(int index, int bindType) {
        return new FeedAdListener2(this, index, bindType);
    }

    MMFeedAd.FeedAdVideoListener getNativeVideoListener(int index, int bindType) {
        return new FeedVideoListener(this);
    }

    /* after a foreground splash failed: the template pop native in its place */
    void showPopNatvieAd() {
        // Shows the template pop native at index 0 with an empty string argument.
        showNative(activity, 0, NATIVE_AD_TEMPLATE_POP, "");
    }

    /* a splash layout takes every touch while its ad shows */
    void handleSplashAdProtect(RelativeLayout layout, boolean isShow) {
        if (layout != null) {
            // Each call installs a new TouchBlockListener that replaces the earlier one; isShow
            // chooses whether touches are blocked.
            layout.setOnTouchListener(new TouchBlockListener(this, isShow));
        }
    }

    /* a rotation held back while the foreground splash showed is made now */
    void judgeAndDelayRotaionScreen() {
        if (OrientationManager.isIsNeedDealayRoateScreen()) {
            // The flag is cleared before the rotation is applied, so the held-back rotation
            // happens only once. The rotation is to the last recorded orientation.
            OrientationManager.setIsNeedDealayRoateScreen(false);
            OrientationManager.applyOrientation(OrientationManager.getLastRecordOritention());
        }
    }

    /*************** full picture interaction (ExitAdEventListener) ****************************/

    void onFullscreenAdShown() {
        // Each hook in this group sends a full-picture interaction to a base-class hook with a
        // different name; the listeners call them by the names here.
        onLoginSucceeded();
    }

    void onFullscreenAdClicked() {
        reportFullscreenExit();
    }

    void onFullscreenAdVideoComplete() {
        reportAdEvent();
    }

    void onFullscreenAdClosed() {
        onConfigReady();
    }

    void onFullscreenAdRenderFail() {
        resumeBanner();
    }

    void onRewardAdClicked() {
        AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
    }

    /*************** state ****************************/

    @Override
    public Object createAdObject() {
        // Returns the FrameLayout that hosts banner ads.
        return mBannerView;
    }

    /* the full picture is ready */
    @Override
    public boolean isAdReady() {
        return bIsExitFullscreenLoadReadyPortrait;
    }

    /* the fullscreen interstitial is ready */
    @Override
    public boolean isAdLoaded() {
        return bIsFullToSplashLoaded;
    }

    /* the normal banner is ready */
    @Override
    public boolean isAdShowing() {
        return bIsBannerLoaded;
    }

    /*************** lifecycle ****************************/

    /* the splash managers are done: their ad views go */
    @Override
    public void pauseAds() {
        // Clears the ad views of all three shared splash layouts, skipping any that are null.
        if (getsLayout() != null) {
            getsLayout().removeAllViews();
        }
        if (getM_rforegroundSplashLayoutLandscape() != null) {
            getM_rforegroundSplashLayoutLandscape().removeAllViews();
        }
        if (getM_rforegroundSplashLayoutPortrait() != null) {
            getM_rforegroundSplashLayoutPortrait().removeAllViews();
        }
    }

    @Override
    public void releaseAds() {
        // The base class's destroyAds runs first. The banner is then destroyed and the reference
        // cleared, so showBannerNormal's null check fails afterwards.
        destroyAds();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void clearCachedAds() {
        // This loop relies on the bind type constants running without gaps from NATIVE_AD_TEMPLATE
        // to NATIVE_AD_BANNER. Each queue is polled until it is empty, and every SDK ad taken from
        // it is destroyed.
        for (int bindType = NATIVE_AD_TEMPLATE; bindType <= NATIVE_AD_BANNER; bindType++) {
            AdInfo<MMFeedAd> ad;
            while ((ad = getNativeKeeper(bindType).mCacheNativeAd.poll()) != null) {
                releaseNative(ad.getNativeAd());
            }
        }
    }

    @Override
    public void onActivityResumed() {
    }

    @Override
    public void onActivityPaused() {
    }

    @Override
    public void onActivityDestroyed() {
        // Removing the instance from the static list means the list no longer holds it and no
        // longer re-initialises it.
        miAds.remove(this);
    }

    @Override
    public void hideAllAds() {
        hideBannerNormal();
        hideNativeByType(-1, NATIVE_AD_TEMPLATE);
        hideNativeByType(-1, NATIVE_AD_FEED);
        hideNativeByType(-1, NATIVE_AD_TEMPLATE_POP);
        hideNativeByType(-1, NATIVE_AD_BANNER);
    }

    @Override
    public void releaseNative(MMFeedAd nativeAd) {
        // A null ad is ignored.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
