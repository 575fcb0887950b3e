package app.ads.manager;

import android.app.Activity;
import android.widget.RelativeLayout;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.JsonWrapper;
import sdk.core.ads.AdEnvironment;
import sdk.core.ads.AdMode;
import sdk.analytics.event.EventReporter;
import sdk.config.cache.ConfigProvider;

// Base class for ad managers: ad-load gating checks, the show, click and dismiss
// callbacks for each ad slot, and the loading of the ad config.
public abstract class BaseAdManager<T> {

    protected AdConfig adConfig = null;

    protected int adTagIndex;
    protected String adTagPrefix;

    boolean isHasVideoInit = false;

    boolean m_bIsHasChangeToForegroundInitLandscape = false;
    boolean m_bIsHasChangeToForegroundInitPortrait = false;

    boolean bIsStartScreenLoadReadyLandScape = false;
    boolean bIsStartScreenLoadReadyPortrait = false;

    boolean bIsFullToSplashLoadReady = false;
    boolean m_bIsChangeForegoundLoadReadyLandscape = false;
    boolean m_bIsChangeForegoundLoadReadyPortrait = false;

    boolean m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;
    boolean m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;

    static boolean m_bIsStartScreenShowingLandscape = false;
    static boolean m_bIsStartScreenShowingPortrait = false;

    static boolean m_bIsFullToSplashShowing = false;

    public boolean isAllowLoadChangToForegoundSplashLandscape() {
        if (!m_bIsHasChangeToForegroundInitLandscape) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (m_bIsChangeForegoundLoadReadyLandscape) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (m_bIsChangeToFourgoundHasWaitLoadingLandscape) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        m_bIsChangeToFourgoundHasWaitLoadingLandscape = true;

        return true;
    }

    public boolean isAllowLoadChangToForegoundSplashPortrait() {
        if (!m_bIsHasChangeToForegroundInitPortrait) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (m_bIsChangeForegoundLoadReadyPortrait) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (m_bIsChangeToFourgoundHasWaitLoadingPortrait) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        m_bIsChangeToFourgoundHasWaitLoadingPortrait = true;

        return true;
    }

    /**
     * 检查是否允许载入 NativeAd 广告
     */
    public boolean isAllowLoadNative(int iAdIndex) {
        //如果还没到时间，则延时再试
        if (!AdEnvironment.isStartTimeReached()) {
            AdEnvironment.runOnMainThread(new InstantLoadTask(this, iAdIndex), retryDelayMillis);

            return false;
        }

        if (!isAdLoadingAllowed()) {
            AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (isHasVideoInit && isNativeHasInit(iAdIndex)) {
            NativeAdKeeper<T> nativeKeeper = getNativeKeeper(iAdIndex);

            //原生广告广告最多加载多少个备注
            if (iAdIndex == 3) {
                //序号 3 只要1个就ok
                if (nativeKeeper != null && !nativeKeeper.mNativeAdQueues.isEmpty()) {
                    AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + iAdIndex);
                    return false;
                }
            } else {
                if (nativeKeeper != null && nativeKeeper.mNativeAdQueues.size() >= maxNativeAdSize) {
                    AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + iAdIndex);
                    return false;
                }
            }

            if (isNativeHasWaitLoading(iAdIndex)) {
                AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
                return false;
            }

            setIsNativeHasWaitLoading(iAdIndex, true);

            return true;
        } else {
            AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
    }

    // 顺序模式下总是允许加载
    public boolean isAdLoadingAllowed() {
        return isLoadEnabled() || AdEnvironment.getAdMode() == AdMode.SEQUENCE;
    }

    protected void doOnStartScreenShowLandscape() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        bIsStartScreenLoadReadyLandScape = false;
        m_bIsStartScreenShowingLandscape = true;

        m_bIsShowingAd = true;
    }

    protected void doOnStartScreenShowPortrait() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        bIsStartScreenLoadReadyPortrait = false;
        m_bIsStartScreenShowingPortrait = true;

        m_bIsShowingAd = true;
    }

    protected void doFullToSplashShow() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        bIsFullToSplashLoadReady = false;
        m_bIsFullToSplashShowing = true;

        m_bIsShowingAd = true;
    }

    protected void doOnStartScreenOnClickLandscape() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    protected void doOnStartScreenOnClickPortrait() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    protected void doOnFullToSplashOnClick() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    protected void doOnForeSplashAdOnClickLandscape() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    protected void doOnForeSplashAdOnClickPortrait() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    protected void doOnForeSplashAdShowLandscape() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        m_bIsChangeForegoundLoadReadyLandscape = false;
        m_bIsForegroundShowingLandscape = true;

        m_bIsShowingAd = true;

        doPlayAdBannerLoginc();
    }

    protected void doOnForeSplashAdShowPortrait() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        m_bIsChangeForegoundLoadReadyPortrait = false;
        m_bIsForegroundShowingPortrait = true;

        m_bIsShowingAd = true;

        doPlayAdBannerLoginc();
    }

    protected void doOnStartScreenShowFailLandscape() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        bIsStartScreenLoadReadyLandScape = false;
        m_bIsStartScreenShowingLandscape = false;
        loadStartScreenLandScape();
    }

    protected void doOnStartScreenShowFailPortrait() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        bIsStartScreenLoadReadyPortrait = false;
        m_bIsStartScreenShowingPortrait = false;
        loadStartScreenPortrait();
    }

    protected void doOnForegroundShowFailLandscape() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        m_bIsForegroundShowingLandscape = false;
        m_bIsChangeForegoundLoadReadyLandscape = false;
        loadForegroundSplashLandscape();
    }

    protected void doOnForegroundShowFailPortrait() {
        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        m_bIsForegroundShowingPortrait = false;
        m_bIsChangeForegoundLoadReadyPortrait = false;
        loadForegroundSplashPortrait();
    }

    protected void doOnStartScreenDismissLandScape() {
        backFromAd();
        m_bIsStartScreenShowingLandscape = false;
        if (bannerLayout != null) {
            bannerLayout.removeAllViews();
        }

        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    protected void doOnStartScreenDismissPortrait() {
        backFromAd();
        m_bIsStartScreenShowingPortrait = false;
        if (bannerLayout != null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            bannerLayout.removeAllViews();
        } else {
            AppLogger.info(TAG, StringFog.decrypt(""));
        }

        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    protected void doOnFullToSplashDismiss() {
        backFromAd();
        m_bIsFullToSplashShowing = false;
        if (bannerLayout != null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            bannerLayout.removeAllViews();
        } else {
            AppLogger.info(TAG, StringFog.decrypt(""));
        }

        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    protected void doOnForegroundDismissLandscape() {
        backFromAd();
        m_bIsForegroundShowingLandscape = false;
        m_bIsChangeForegoundLoadReadyLandscape = false;
        if (m_rforegroundSplashLayoutLandscape != null) {
            m_rforegroundSplashLayoutLandscape.removeAllViews();
        }
        loadChangeToForegoundSplashAdLandscape();

        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        doPlayAdBannerLogincEnd();// 作为设定广告结束的设定使用
    }

    protected void doOnForegroundDismissPortrait() {
        backFromAd();
        m_bIsForegroundShowingPortrait = false;
        m_bIsChangeForegoundLoadReadyPortrait = false;
        if (m_rforegroundSplashLayoutPortrait != null) {
            m_rforegroundSplashLayoutPortrait.removeAllViews();
        }
        loadChangeToForegoundSplashAdPortrait();

        EventReporter.reportEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        doPlayAdBannerLogincEnd();// 作为设定广告结束的设定使用
    }

    protected void loadConfig(Activity activity) {
        JsonWrapper json = ConfigProvider.getConfigCache(activity);
        if (json.isEmpty()) {
            return;
        }
        json = json.optJsonWrapper(adTagPrefix);
        if (json.isEmpty()) {
            return;
        }

        adConfig.appId = json.optString(StringFog.decrypt(""));
        adConfig.appKey = json.optString(StringFog.decrypt(""));

        json = json.optJsonWrapper(StringFog.decrypt("") + adTagIndex);

        if (null == json)
            return;

        adConfig.bannerPlacementId = json.optString(StringFog.decrypt(""));
        adConfig.fullscreenKey = json.optString(StringFog.decrypt(""));
        adConfig.bannerAdSourceId = json.optString(StringFog.decrypt(""));

        adConfig.interstitialKey = json.optString(StringFog.decrypt(""));
        adConfig.exitFullscreenKey = json.optString(StringFog.decrypt(""));

        adConfig.fullscreenToSplashAdKeyPortrait = json.optString(StringFog.decrypt(""));
        adConfig.fullscreenToSplashAdKeyLandscape = json.optString(StringFog.decrypt(""));

        adConfig.fullscreenPlacementId = json.optString(StringFog.decrypt(""));
        adConfig.splashAdKey = json.optString(StringFog.decrypt(""));
        adConfig.fullscreenAdSourceId = json.optString(StringFog.decrypt(""));

        adConfig.startScreenLandScape = json.optString(StringFog.decrypt(""));
        adConfig.startScreenPortrait = json.optString(StringFog.decrypt(""));

        adConfig.foregroundSplashKeyLandscape = json.optString(StringFog.decrypt(""));
        adConfig.foregroundSplashKeyPortrait = json.optString(StringFog.decrypt(""));

        adConfig.startScreenLand = json.optString(StringFog.decrypt(""));
        adConfig.startScreenFirstOpenPlatform = json.optString(StringFog.decrypt(""));
        adConfig.startScreenPlatformKeys = json.optString(StringFog.decrypt(""));
        adConfig.startScreenAdSourceId = json.optString(StringFog.decrypt(""));
        adConfig.nativeKey = json.optString(StringFog.decrypt(""));
        adConfig.platformIds = json.optString(StringFog.decrypt("")).split(StringFog.decrypt(""));
        adConfig.nativeBannerKey = json.optString(StringFog.decrypt(""));

        adConfig.startScreenPlacementIdLandscape = json.optString(StringFog.decrypt(""));
        adConfig.startScreenPlacementIdPortrait = json.optString(StringFog.decrypt(""));

        adConfig.foregroundPlacementIdLandscape = json.optString(StringFog.decrypt(""));
        adConfig.foregroundPlacementIdPortrait = json.optString(StringFog.decrypt(""));

        checkNativeKeyShuffle();

        AppLogger.info(TAG, getAdName() + adConfig.toString());

        InitLoadTime(activity);
    }

    final private static String TAG = StringFog.decrypt("");
    public static boolean m_bIsShowingAd = false;


    private static RelativeLayout bannerLayout;


    //Native 广告通用参数定义
    static int maxNativeAdSize = 5;
    static long retryDelayMillis = 5000L;


    static boolean m_bIsForegroundShowingLandscape = false;
    static boolean m_bIsForegroundShowingPortrait = false;

    private static RelativeLayout m_rforegroundSplashLayoutLandscape = null;
    private static RelativeLayout m_rforegroundSplashLayoutPortrait = null;
}
