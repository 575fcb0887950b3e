package app.ads.manager;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.frame.utils.EventUtilsInterface;
import com.seltenix.template.StringFog;

/*
 * Base ad manager. Holds the static and instance state used to track ad loading,
 * display and timing, along with the accessors for that state.
 */
public abstract class BaseAdManager<T> {

    public interface FullscreenExitFinishListener {
        void onFullScreenExitFinish();
    }

    private static final String TAG = StringFog.decrypt("");
    private static final long BACK_FROM_AD_WAIT_TIME = 3000L;
    private static final int BANNER_HEIGHT = 50;
    private static final int BANNER_WIDTH = 320;
    public static boolean s_bBIsPopWindowIsShow = false;
    public static boolean m_bLastBannerStatusShow = false;
    private static boolean m_bCurrentAdIsShowing = false;
    public static final int BANNER_ALL = 0;
    public static final int BANNER_NORMAL = 1;
    public static final int BANNER_NATIVE = 2;
    static long NETWORK_UNABLE_TIME = 5 * 1000;
    public static boolean m_bIsShowingAd = false;
    private static RelativeLayout bannerLayout;
    private static RelativeLayout mPopupAdContainer;
    public static int m_INativeLoadSuccessIntervalTime = 0;

    static int maxNativeAdSize = 5;
    protected static int iFullscreenPlayedCount = 0;
    public static String exitTag = StringFog.decrypt("");
    public final static int NATIVE_AD_TEMPLATE = 0;
    public final static int NATIVE_AD_FEED = 1;
    public final static int NATIVE_AD_TEMPLATE_POP = 2;

    public static EventUtilsInterface m_eventUtilsInterface = null;
    public static BannerEventListener m_bannerEventLister;
    public static Runnable s_templatePopDismissListener;
    protected AdConfig adConfig = null;

    private NetworkRetryGate m_pStartupScreenAdLandscapeNetChecker = new NetworkRetryGate(this,
            StringFog.decrypt(""));
    private NetworkRetryGate m_pStartupScreenAdPortraitNetChecker = new NetworkRetryGate(this,
            StringFog.decrypt(""));
    private NetworkRetryGate m_pForegroundSplashAdLandscapeNetChecker = new NetworkRetryGate(this,
            StringFog.decrypt(""));
    private NetworkRetryGate m_pForegroundSplashAdPortraitNetChecker = new NetworkRetryGate(this,
            StringFog.decrypt(""));
    private NetworkRetryGate m_pVideoAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pBannerAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdTemplateNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdFeedNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdTemplatePopNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdBannerNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdSplashNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullscreenAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullscreenExitAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullPictureAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));

    private boolean isHasOneStartupScreenLoadedPortrait = false;
    private boolean isHasOneStartupScreenLoadedLandccape = false;
    private boolean isHasOneForegroundLoadedPortrait = false;
    private boolean isHasOneForegroundLoadedLandccape = false;

    boolean isHasVideoInit = false;
    boolean isHasSplashInit = false;
    boolean bIsHasStartScreenLandScapeInit = false;
    boolean bIsHasStartScreenPortraitInit = false;
    boolean m_bIsHasChangeToForegroundInitLandscape = false;
    boolean m_bIsHasChangeToForegroundInitPortrait = false;
    boolean isHasForegroundInit = false;
    boolean bIsHasFullscreenSplashInit = false;
    boolean bIsHasExitFullscreenInit = false;
    boolean isHasExitInit = false;
    boolean isHasPopInit = false;
    boolean bIsHasNativeInit = false;
    boolean bIsHasTemplateInit = false;
    boolean bIsHasTemplatePopInit = false;
    boolean bIsHasBannerNativeInit = false;
    boolean bIsHasFeedInit = false;

    private boolean isHasBannerInit;
    private boolean bIsWeightLowest;
    private static FullscreenExitFinishListener m_FullscreenExitFinishListener;

    final String managerTag = StringFog.decrypt("");

    private NativeAdKeeper<T> mNativeAdTemplateKeeper = new NativeAdKeeper<>();
    private NativeAdKeeper<T> mNativeAdFeedKeeper = new NativeAdKeeper<>();
    private NativeAdKeeper<T> mNativeAdTemplatePopKeeper = new NativeAdKeeper<>();
    private NativeAdKeeper<T> mNativeAdBannerKeeper = new NativeAdKeeper<>();
    public static final int NATIVE_AD_BANNER = 3;

    private RelativeLayout mBannerLayout;
    private RelativeLayout.LayoutParams mBannerLayoutParams;
    PopupWindow mPopWindow;

    private static RelativeLayout m_rforegroundSplashLayoutLandscape;
    private static RelativeLayout m_rforegroundSplashLayoutPortrait;

    private static RelativeLayout nativeLayout;

    private long bannerSingleLoadStart = 0;
    private long lNativeSingleLoadStart = 0;

    private long lExitFullscreenSingleLoadStart = 0;

    private long fullPictureSingleLoadStart = 0;

    private long lStartScreenSingleLoadStartLandScape = 0;
    private long lStartScreenSingleLoadStartPortrait = 0;
    private long lStartScreenSingleLoadStartSplash = 0;

    private long lStartFullToSplashSingleLoadStart = 0;

    private long m_lForegroundSplashSingleLoadStartLandscape = 0;
    private long m_lForegroundSplashSingleLoadStartPortrait = 0;

    private long m_lFullToSplashSingleLoadStart = 0;
    private long lFullToSplashSingleLoadStartTime = 0;

    private long bannerSumLoadStart = 0;

    private long lSumLoadStartTime = 0;

    private long lExitFullscreenSumLoadStart = 0;
    private long fullPictureSumLoadStart = 0;

    private long lStartScreenSumLoadStartLandscpae = 0;
    private long lStartScreenSumLoadStartPortrait = 0;

    private long lFullToSplashSumLoadStart = 0;
    private long m_lForgroundSplashSumLoadStart = 0;
    private long lFullToSplashSumLoadStartTime = 0;

    private long lPlayedFullscreenTime = 0;

    public int maxExitAdLoadingTryCount = 2;
    public int iExitAdLoadingTryCount = 2;
    protected int bannerLoadFailNum = 0;
    protected int iAdTypeFailNum = 0;
    protected int iFullscreenExitLoadingFailNum = 0;
    protected int interstitialFailNum = 0;
    protected int iNativeBannerLoadFailNum = 0;

    boolean bIsFullscreenHasWaitLoading = false;
    boolean bIsExitFullscreenHasWaitLoading = false;
    boolean bIsExitFullscreenPreloadWaiting = false;
    boolean bIsFullToSplashHasWaitLoading = false;
    boolean bIsBannerHasWaitLoading = false;
    boolean bIsStartScreenHasWaitLoadingLandScape = false;
    boolean bIsStartScreenHasWaitLoadingPortrait = false;
    boolean bIsStartScreenHasWaitLoadingSplash = false;
    boolean bIsFullToSplashLoaded = false;
    boolean bIsExitFullscreenLoadReady = false;
    boolean bIsExitFullscreenLoadReadyPortrait = false;
    boolean bIsBannerLoaded = false;
    boolean bIsFullPictureLoadReady = false;
    boolean bIsStartScreenLoadReadyLandScape = false;
    boolean bIsStartScreenLoadReadyPortrait = false;
    boolean bIsFullToSplashLoadReady = false;
    boolean m_bIsChangeForegoundLoadReadyLandscape = false;
    boolean m_bIsChangeForegoundLoadReadyPortrait = false;
    boolean m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;
    boolean m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;
    boolean m_bIsFullToSplshHasWaitLoading = false;
    private boolean m_bIsForgroundSplasAdLoadingLandscape = false;
    private boolean m_bIsForgroundSplasAdLoadingPortrait = false;
    private boolean m_bIsFullToSplashAdLoading = false;


    private boolean bIsFullToSplashLoading = false;
    private boolean bIsFullscreenAdLoadingPending = false;
    private boolean bIsFullscreenLoadingStarted = false;
    private boolean bIsExitFullscreenLoading = false;
    private boolean bIsExitFullscreenPreloading = false;
    private boolean bIsStartScreenLoadingLandscape = false;
    private boolean bIsStartScreenLoadingPortrait = false;
    private boolean bIsStartScreenLoadingSplash = false;
    private boolean bIsFullToSplashLoadingSplash = false;
    private boolean bIsTemplateNativeLoading = false;
    private boolean bIsFeedNativeLoading = false;
    private boolean bIsTemplatePopNativeLoading = false;
    private boolean bIsBannerNativeLoading = false;
    private boolean bIsFullToSplashLoadingUntilSuccess = false;
    private boolean bIsBannerLoadPending = false;
    private boolean bIsFullscreenLoadingUntilSuccess = false;
    private boolean bIsExitFullscreenLoadingUntilSuccess = false;
    private boolean bIsExitFullscreenPreloadingUntilSuccess = false;
    private boolean bIsStartScreenLoadingUntilSuccessLandscape = false;
    private boolean bIsStartScreenLoadingUntilSuccessPortrait = false;
    private boolean m_bIsForegroundLoadingUntilSuccessLandscape = false;
    private boolean m_bIsForegroundLoadingUntilSuccessPortrait = false;
    private boolean m_bIsForcegroundSplashLoadingUntilSuccessLandscape = false;
    private boolean m_bIsForcegroundSplashLoadingUntilSuccessPortrait = false;
    private boolean bIsTemplateNativeLoadingUntilSuccess = false;
    private boolean bIsFeedNativeLoadingUntilSuccess = false;
    private boolean bIsTemplatePopNativeLoadingUntilSuccess = false;

    private static RelativeLayout m_bannerlayout;
    Activity activity;
    public boolean isNativeLoadReady = false;

    private RelativeLayout.LayoutParams params;
    private RelativeLayout.LayoutParams paramsLandscape;
    private RelativeLayout.LayoutParams paramsPortrait;

    String startScreenRequestTime = "";
    String exitFullscreenLoadSuccessTime = "";
    String exitFullScreenRequestTime = "";
    String exitFullscreenRequestTimePortrait = "";
    String startScreenRequestTimeLandscape = "";
    String startScreenRequestTimePortrait = "";
    String fullToSplashRequestTimeSplash = "";
    String m_sForegroundSplashRequestTimeLandscape = "";
    String m_sForegroundSplashRequestTimePortrait = "";
    String m_sFullToSplashRequestTime = "";
    String fullToSplashRequestTimeInit = "";
    String bannerSumRequestTime = "";
    String fullscreenSumRequestTime = "";
    String exitFullscreenRequestSuccessTime = "";
    String exitFullscreenRequestSuccessTimePortrait = "";
    String startScreenRequestSuccessTimeLandScape = "";
    String startScreenRequestSuccessTimePortrait = "";
    String m_sForegroundRequestSuccessTimeLandscape = "";
    String m_sForegroundRequestSuccessTimePortrait = "";
    String m_sFullToSplashRequestSuccessTime = "";
    String fullPictureLoadTime = "";

    private long m_lastNativeTime = -1L;
    private boolean m_bIsSupportLandscape = false;

    public static FullscreenExitFinishListener getM_FullscreenExitFinishListener() {
        return m_FullscreenExitFinishListener;
    }

    public static void setM_FullscreenExitFinishListener(FullscreenExitFinishListener m_FullscreenExitFinishListener) {
        BaseAdManager.m_FullscreenExitFinishListener = m_FullscreenExitFinishListener;
    }

    protected NetworkRetryGate getStartupScreenAdLandscapeNetChecker() {
        return m_pStartupScreenAdLandscapeNetChecker;
    }

    protected NetworkRetryGate getStartupScreenAdPortraitNetChecker() {
        return m_pStartupScreenAdPortraitNetChecker;
    }

    protected NetworkRetryGate getForegroundSplashAdLandscapeNetChecker() {
        return m_pForegroundSplashAdLandscapeNetChecker;
    }

    protected NetworkRetryGate getForegroundSplashAdPortraitNetChecker() {
        return m_pForegroundSplashAdPortraitNetChecker;
    }

    public static long lFullscreenRequestTime = 0;
    protected String adTagPrefix;//ad tag prefix
    protected int adTagIndex;//ad tag index

    protected int iBannerShowType;

    public String getAdName() {
        return adTagPrefix + StringFog.decrypt("") + adTagIndex;
    }

    public static RelativeLayout getmPopupAdContainer() {
        return mPopupAdContainer;
    }

    public static RelativeLayout getsLayout() {
        return bannerLayout;
    }

    public static void setsLayout(RelativeLayout bannerlayout) {
        BaseAdManager.bannerLayout = bannerlayout;
    }

    public static RelativeLayout getM_rforegroundSplashLayoutLandscape() {
        return m_rforegroundSplashLayoutLandscape;
    }

    public static void setM_rforegroundSplashLayoutLandscape(RelativeLayout m_rforegroundSplashLayoutLandscape) {
        BaseAdManager.m_rforegroundSplashLayoutLandscape = m_rforegroundSplashLayoutLandscape;
    }

    public static RelativeLayout getM_rforegroundSplashLayoutPortrait() {
        return m_rforegroundSplashLayoutPortrait;
    }

    public static void setM_rforegroundSplashLayoutPortrait(RelativeLayout m_rforegroundSplashLayoutPortrait) {
        BaseAdManager.m_rforegroundSplashLayoutPortrait = m_rforegroundSplashLayoutPortrait;
    }


    public static void setmPopupAdContainer(RelativeLayout popupAdContainer) {
        mPopupAdContainer = popupAdContainer;
    }

    public static RelativeLayout getM_bannerlayout() {
        return m_bannerlayout;
    }

    public static void setM_bannerlayout(RelativeLayout m_bannerlayout) {
        BaseAdManager.m_bannerlayout = m_bannerlayout;
    }

    public boolean isHasOneStartupScreenLoadedPortrait() {
        return isHasOneStartupScreenLoadedPortrait;
    }

    public void setHasOneStartupScreenLoadedPortrait(boolean hasOneStartupScreenLoadedPortrait) {
        isHasOneStartupScreenLoadedPortrait = hasOneStartupScreenLoadedPortrait;
    }

    public boolean isHasOneStartupScreenLoadedLandccape() {
        return isHasOneStartupScreenLoadedLandccape;
    }

    public void setHasOneStartupScreenLoadedLandccape(boolean hasOneStartupScreenLoadedLandccape) {
        isHasOneStartupScreenLoadedLandccape = hasOneStartupScreenLoadedLandccape;
    }

    public static boolean isBackFromAd() {
        return m_bIsShowingAd;
    }

    public static RelativeLayout getNativeLayout() {
        return nativeLayout;
    }

    public static void setNativeLayout(RelativeLayout nativeLayout) {
        BaseAdManager.nativeLayout = nativeLayout;
    }

    public boolean isHasOneForegroundLoadedPortrait() {
        return isHasOneForegroundLoadedPortrait;
    }

    public void setHasOneForegroundLoadedPortrait(boolean hasOneForegroundLoadedPortrait) {
        isHasOneForegroundLoadedPortrait = hasOneForegroundLoadedPortrait;
    }

    public boolean isHasOneForegroundLoadedLandccape() {
        return isHasOneForegroundLoadedLandccape;
    }

    public void setHasOneForegroundLoadedLandccape(boolean hasOneForegroundLoadedLandccape) {
        isHasOneForegroundLoadedLandccape = hasOneForegroundLoadedLandccape;
    }

    public boolean isbIsStartScreenLoadReadyLandScape() {
        return bIsStartScreenLoadReadyLandScape;
    }

    public void setbIsStartScreenLoadReadyLandScape(boolean bIsStartScreenLoadReadyLandScape) {
        this.bIsStartScreenLoadReadyLandScape = bIsStartScreenLoadReadyLandScape;
    }

    public boolean isbIsStartScreenLoadReadyPortrait() {
        return bIsStartScreenLoadReadyPortrait;
    }

    public void setbIsStartScreenLoadReadyPortrait(boolean bIsStartScreenLoadReadyPortrait) {
        this.bIsStartScreenLoadReadyPortrait = bIsStartScreenLoadReadyPortrait;
    }

    public static boolean isM_bIsStartScreenShowingLandscape() {
        return m_bIsStartScreenShowingLandscape;
    }

    public static void setM_bIsStartScreenShowingLandscape(boolean m_bIsStartScreenShowingLandscape) {
        BaseAdManager.m_bIsStartScreenShowingLandscape = m_bIsStartScreenShowingLandscape;
    }

    public static boolean isM_bIsStartScreenShowingPortrait() {
        return m_bIsStartScreenShowingPortrait;
    }

    public static void setM_bIsStartScreenShowingPortrait(boolean m_bIsStartScreenShowingPortrait) {
        BaseAdManager.m_bIsStartScreenShowingPortrait = m_bIsStartScreenShowingPortrait;
    }

    public static boolean isM_bIsForegroundShowingLandscape() {
        return m_bIsForegroundShowingLandscape;
    }

    public static boolean isM_bIsForegroundShowingPortrait() {
        return m_bIsForegroundShowingPortrait;
    }

    public boolean isM_bIsChangeForegoundLoadReadyLandscape() {
        return m_bIsChangeForegoundLoadReadyLandscape;
    }

    public void setM_bIsChangeForegoundLoadReadyLandscape(boolean m_bIsChangeForegoundLoadReadyLandscape) {
        this.m_bIsChangeForegoundLoadReadyLandscape = m_bIsChangeForegoundLoadReadyLandscape;
    }

    public boolean isM_bIsChangeForegoundLoadReadyPortrait() {
        return m_bIsChangeForegoundLoadReadyPortrait;
    }

    public void setM_bIsChangeForegoundLoadReadyPortrait(boolean m_bIsChangeForegoundLoadReadyPortrait) {
        this.m_bIsChangeForegoundLoadReadyPortrait = m_bIsChangeForegoundLoadReadyPortrait;
    }

    public boolean isM_bIsChangeToFourgoundHasWaitLoadingLandscape() {
        return m_bIsChangeToFourgoundHasWaitLoadingLandscape;
    }

    public void setM_bIsChangeToFourgoundHasWaitLoadingLandscape(boolean m_bIsChangeToFourgoundHasWaitLoadingLandscape) {
        this.m_bIsChangeToFourgoundHasWaitLoadingLandscape = m_bIsChangeToFourgoundHasWaitLoadingLandscape;
    }

    public boolean isM_bIsChangeToFourgoundHasWaitLoadingPortrait() {
        return m_bIsChangeToFourgoundHasWaitLoadingPortrait;
    }

    public void setM_bIsChangeToFourgoundHasWaitLoadingPortrait(boolean m_bIsChangeToFourgoundHasWaitLoadingPortrait) {
        this.m_bIsChangeToFourgoundHasWaitLoadingPortrait = m_bIsChangeToFourgoundHasWaitLoadingPortrait;
    }

    public boolean isM_bIsForgroundSplasAdLoadingLandscape() {
        return m_bIsForgroundSplasAdLoadingLandscape;
    }

    public void setM_bIsForgroundSplasAdLoadingLandscape(boolean m_bIsForgroundSplasAdLoadingLandscape) {
        this.m_bIsForgroundSplasAdLoadingLandscape = m_bIsForgroundSplasAdLoadingLandscape;
    }

    public boolean isM_bIsForgroundSplasAdLoadingPortrait() {
        return m_bIsForgroundSplasAdLoadingPortrait;
    }

    public void setM_bIsForgroundSplasAdLoadingPortrait(boolean m_bIsForgroundSplasAdLoadingPortrait) {
        this.m_bIsForgroundSplasAdLoadingPortrait = m_bIsForgroundSplasAdLoadingPortrait;
    }

    public static boolean isM_bStratupSplashLoadEnd() {
        return m_bStratupSplashLoadEnd;
    }

    public static void setM_bStratupSplashLoadEnd(boolean m_bStratupSplashLoadEnd) {
        BaseAdManager.m_bStratupSplashLoadEnd = m_bStratupSplashLoadEnd;
    }

    public static EventUtilsInterface getM_eventUtilsInterface() {
        return m_eventUtilsInterface;
    }

    public static boolean m_bIsHasShowFullScreen = false;
    public static boolean m_bIsHasShowExitFullScreen = false;
    static boolean m_bIsStartScreenShowingLandscape = false;
    static boolean m_bIsStartScreenShowingPortrait = false;
    static boolean m_bIsFullToSplashShowing = false;
    static boolean m_bIsForegroundShowingLandscape = false;
    static boolean m_bIsForegroundShowingPortrait = false;
    public static boolean m_bStratupSplashLoadEnd = false;
    static long FULLSCREEN_LOAD_INTERVAL_TIME = 1000 * 5;

    static long FULLPICTURE_LOAD_INTERVAL_TIME = 200;
    static long BANNER_LOAD_INTERVAL_TIME = 1000 * 5;
    static long SPLASH_RETRY_INTERVAL_TIME = 1000 * 2;
    static long FOREGROUNDSPLASHAD_LOAD_INTERVAL_TIME = 1000 * 5;
    static long RETRY_DELAY_TIME = 1000;

    public static long s_lLastSplashTimeMillis = 0;
    public static long lastExitIntervalTimeMillis = 0;
    public static long s_lLastTemplateTimeMillis = 0;
    public static long s_lLastUserCloseNativeTemplateTime = 0;
    public static long s_lLastReturnAppTimeMillis = 0;

    static long retryDelayMillis = 5000;
    static long LAST_LOAD_TIME = 0;
    static long NATIVE_LOAD_IMMEDIATELY = 0;

    static long NATIVE_LOAD_INTERVAL_TIME = 1000 * 5;
    static long AD_TIMEOUT_TIME = 1000 * 50;
    private static long m_startupSplashLoadInterfalTime = 1000 * 2;

}
