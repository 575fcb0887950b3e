package app.ads.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.frame.utils.EventUtilsInterface;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

public abstract class BaseAdManager<T> {

    public static EventUtilsInterface m_eventUtilsInterface;

    private static RelativeLayout bannerLayout = null;
    private static RelativeLayout m_rforegroundSplashLayoutLandscape = null;
    private static RelativeLayout m_rforegroundSplashLayoutPortrait = null;
    protected String adTagPrefix;
    private static final String TAG = StringFog.decrypt("");

    Activity activity;
    static long retryDelayMillis = 5 * 1000;

    boolean isHasVideoInit = false;
    boolean bIsHasStartScreenLandScapeInit = false;
    boolean bIsHasStartScreenPortraitInit = false;

    public int maxExitAdLoadingTryCount = 2;
    public int iExitAdLoadingTryCount = 2;

    protected int bannerLoadFailNum = 0;
    protected int bannerTryCount = 0;
    protected int iFullscreenExitLoadingFailNum = 0;
    protected int interstitialFailNum = 0;


    // controller loading status
    boolean bIsFullscreenHasWaitLoading = false;
    boolean bIsExitFullscreenHasWaitLoading = false;
    boolean bIsExitFullscreenPreloadWaiting = false;
    boolean bIsFullToSplashHasWaitLoading = false;
    boolean bIsBannerHasWaitLoading = false;
    boolean bIsStartScreenHasWaitLoadingLandScape = false;
    boolean bIsStartScreenHasWaitLoadingPortrait = false;

    // final loading status
    boolean bIsFullToSplashLoaded = false;

    boolean bIsExitFullscreenLoadReady = false;
    boolean bIsExitFullscreenLoadReadyPortrait = false;
    boolean bIsBannerLoaded = false;
    boolean bIsFullToSplashLoadReady = false;
    boolean bIsStartScreenLoadReadyLandScape = false;
    boolean bIsStartScreenLoadReadyPortrait = false;

    public static long lastBannerShowTime = 0;
    public static long lastExitIntervalTimeMillis = 0;
    public static long s_lLastTemplateTimeMillis = 0;
    public static long s_lLastUserCloseNativeTemplateTime = 0;
    public static long s_lLastReturnAppTimeMillis = 0;
    public static boolean m_bStratupSplashLoadEnd = false;

    protected void showFullscreenAd() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (AdAppCustomHelper.isEnableFullIntervalByHideView()) {
            recordFullIntervalTime();
        }
        if (m_eventUtilsInterface != null) {
            m_eventUtilsInterface.showFullscreenLogin(liteProcedure.getLoginParam());
        }
    }

    protected void onLoginSucceeded() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        bIsExitFullscreenLoadReadyPortrait = false;
        liteProcedure.reportEvent(StringFog.decrypt(""), getAdName());
        doPlayAdBannerLoginc();
    }

    protected void reportFullscreenExit() {
        liteProcedure.reportEvent(StringFog.decrypt(""));
    }

    protected void reportAdEvent() {
        liteProcedure.reportEvent(StringFog.decrypt(""));
    }

    protected void resumeBanner() {
        bIsExitFullscreenLoadReadyPortrait = false;
        loadFullPicture(activity);
    }

    protected void onConfigReady() {
        String sDisplayExitFullscreen = AdAppCustomHelper.getConfig(StringFog.decrypt(""));
        if (TextUtils.isEmpty(sDisplayExitFullscreen)) {
            if (suppIfContext.cheSubRank(StringFog.decrypt(""))
                    .equals(StringFog.decrypt(""))) {
                recordExitIntervalTime();
            }
        } else {
            if (sDisplayExitFullscreen.equals(StringFog.decrypt(""))) {
                recordExitIntervalTime();
            }
        }
        liteProcedure.reportEvent(StringFog.decrypt(""), getAdName());
        bIsExitFullscreenLoadReadyPortrait = false;
        loadFullPicture(activity);
        doPlayAdBannerLogincEnd();
    }

    // Lazily adds a full-screen layout to the activity, backed by a white view.
    public RelativeLayout getBannerLayout(Activity activity) {
        if (activity != null && activity.isFinishing()) {
            return null;
        }
        if (bannerLayout == null) {
            if (params == null) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            bannerLayout = new RelativeLayout(activity);
            activity.addContentView(bannerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (bannerLayout.getChildCount() == 0) {
            View child = new View(activity);
            child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            child.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
            bannerLayout.addView(child);
        }
        return bannerLayout;
    }

    private RelativeLayout.LayoutParams params;
    private RelativeLayout.LayoutParams paramsLandscape;
    private RelativeLayout.LayoutParams paramsPortrait;
    public RelativeLayout getForegroundSplashLayoutLandscape(Activity activity) {
        if (activity != null && activity.isFinishing()) {
            return null;
        }
        if (m_rforegroundSplashLayoutLandscape == null) {
            if (paramsLandscape == null) {
                paramsLandscape = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            paramsLandscape.addRule(RelativeLayout.CENTER_IN_PARENT);
            m_rforegroundSplashLayoutLandscape = new RelativeLayout(activity);
            activity.addContentView(m_rforegroundSplashLayoutLandscape, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (m_rforegroundSplashLayoutLandscape.getChildCount() == 0) {
            View child = new View(activity);
            child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            child.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
            m_rforegroundSplashLayoutLandscape.addView(child);
        }
        return m_rforegroundSplashLayoutLandscape;
    }

    public RelativeLayout getForegroundSplashLayoutPortrait(Activity activity) {
        if (activity != null && activity.isFinishing()) {
            return null;
        }
        if (m_rforegroundSplashLayoutPortrait == null) {
            if (paramsPortrait == null) {
                paramsPortrait = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            paramsPortrait.addRule(RelativeLayout.CENTER_IN_PARENT);
            m_rforegroundSplashLayoutPortrait = new RelativeLayout(activity);
            activity.addContentView(m_rforegroundSplashLayoutPortrait, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (m_rforegroundSplashLayoutPortrait.getChildCount() == 0) {
            View child = new View(activity);
            child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            child.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
            m_rforegroundSplashLayoutPortrait.addView(child);
        }
        return m_rforegroundSplashLayoutPortrait;
    }


    public static void recordFullIntervalTime() {
        lastBannerShowTime = System.currentTimeMillis();
        if (AdAppCustomHelper.isEnableRefreshIntervalTogether()) {
            lastExitIntervalTimeMillis = s_lLastReturnAppTimeMillis = lastBannerShowTime;
        }
    }

    public static void recordExitIntervalTime() {
        lastExitIntervalTimeMillis = System.currentTimeMillis();
        if (AdAppCustomHelper.isEnableRefreshIntervalTogether()) {
            lastBannerShowTime = s_lLastReturnAppTimeMillis = lastExitIntervalTimeMillis;
        }
    }

    public static void __saveTemplateLastShowTick() {
        s_lLastTemplateTimeMillis = System.currentTimeMillis();
    }

    public static void __saveLastUserCloseNativeTemplateTime() {
        s_lLastUserCloseNativeTemplateTime = System.currentTimeMillis();
    }

    public static void __saveReturnAppLastShowTick() {

        s_lLastReturnAppTimeMillis = System.currentTimeMillis();
        if (AdAppCustomHelper.isEnableRefreshIntervalTogether()) {
            lastBannerShowTime = lastExitIntervalTimeMillis =  s_lLastReturnAppTimeMillis;
        }
    }


    public static boolean isReturnAppIntervalCanShow() {
        int returnAppInterval = 1;
        try {
            returnAppInterval = Integer.parseInt(AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""), StringFog.decrypt("")));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt(""));
        }
        returnAppInterval *= 1000;
        long lCurrentTimestamp = System.currentTimeMillis();
        if (lCurrentTimestamp < s_lLastReturnAppTimeMillis + returnAppInterval) {
            AppLogger.error(TAG, String.format(StringFog.decrypt(""), returnAppInterval));
            AppLogger.info(TAG, StringFog.decrypt("")
                    + returnAppInterval/1000 + StringFog.decrypt("")
                    + (s_lLastReturnAppTimeMillis + returnAppInterval - lCurrentTimestamp)/1000
                            + StringFog.decrypt("")
            );
            return false;
        }
        return true;
    }


    public boolean canLoadBanner(String sTag) {
        if (!equivalenceBitmap.isStartTimeReached()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            equivalenceBitmap.runOnMainThread(new NetworkRetryTask(this), retryDelayMillis);
            return false;
        }
        if (!isAdLoadingAllowed()) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            bannerTryCount = maxExitAdLoadingTryCount + 1;
            return false;
        }
        if (!isHasVideoInit) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsFullToSplashLoaded) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsFullscreenHasWaitLoading) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        bIsFullscreenHasWaitLoading = true;
        return true;
    }

    public boolean isAllowExitLoadFullscreen(String sTag) {
        if (!equivalenceBitmap.isStartTimeReached()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            equivalenceBitmap.runOnMainThread(new ExitFullscreenLoadRunnable(this), retryDelayMillis);
            return false;
        }
        if (!isAdLoadingAllowed()) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            iFullscreenExitLoadingFailNum = iExitAdLoadingTryCount + 1;
            return false;
        }
        if (!AdAppCustomHelper.isEnableExitFullscreenPlay()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return false;
        }
        if (!isHasVideoInit) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsExitFullscreenLoadReady) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsExitFullscreenHasWaitLoading) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        bIsExitFullscreenHasWaitLoading = true;
        return true;
    }

    public boolean canLoadInterstitial(String sTag) {
        if (!equivalenceBitmap.isStartTimeReached()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            equivalenceBitmap.runOnMainThread(new PortraitBannerTask(this), retryDelayMillis);
            return false;
        }
        if (!isAdLoadingAllowed()) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            interstitialFailNum = maxExitAdLoadingTryCount + 1;
            return false;
        }
        if (!isHasVideoInit) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsExitFullscreenLoadReadyPortrait) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsExitFullscreenPreloadWaiting) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        bIsExitFullscreenPreloadWaiting = true;
        return true;
    }

    public boolean canLoadNativeOverlay(String sTag) {
        if (!equivalenceBitmap.isStartTimeReached()) {
            equivalenceBitmap.runOnMainThread(new ShowStatusTask(this), retryDelayMillis);
            return false;
        }
        if (!isAdLoadingAllowed()) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            bannerLoadFailNum = maxExitAdLoadingTryCount + 1;
            return false;
        }
        if (!isHasVideoInit) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsBannerLoaded) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsBannerHasWaitLoading) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        bIsBannerHasWaitLoading = true;
        return true;
    }

    public boolean canLoadFloating(String sTag) {
        if (!isAdLoadingAllowed()) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (!isHasVideoInit) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsFullToSplashLoadReady) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        if (bIsFullToSplashHasWaitLoading) {
            AppLogger.error(TAG, sTag + StringFog.decrypt(""));
            return false;
        }
        bIsFullToSplashHasWaitLoading = true;
        return true;
    }


    public boolean isAllowLoadStartScreenLandScape() {
        if (!bIsHasStartScreenLandScapeInit) {
            AppLogger.warn(TAG, adTagPrefix + StringFog.decrypt(""));
            return false;
        }
        if (bIsStartScreenLoadReadyLandScape) {
            AppLogger.warn(TAG, adTagPrefix + StringFog.decrypt(""));
            return false;
        }
        if (bIsStartScreenHasWaitLoadingLandScape) {
            AppLogger.warn(TAG, adTagPrefix + StringFog.decrypt(""));
            return false;
        }
        if (m_bStratupSplashLoadEnd) {
            AppLogger.warn(TAG, adTagPrefix + StringFog.decrypt(""));
            return false;
        }
        bIsStartScreenHasWaitLoadingLandScape = true;
        return true;
    }

    public boolean isAllowLoadStartScreenPortrait() {
        if (!bIsHasStartScreenPortraitInit) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (bIsStartScreenLoadReadyPortrait) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (bIsStartScreenHasWaitLoadingPortrait) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        if (m_bStratupSplashLoadEnd) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        bIsStartScreenHasWaitLoadingPortrait = true;
        return true;
    }

}
