/*
 * Abstract base for one ad-network manager, generic over the network's native ad object type T,
 * that tracks loading, readiness and display of banner, fullscreen, exit fullscreen, full-picture,
 * video, start-screen, foreground-splash and native ads. Static fields are shared by every manager
 * (layouts, showing flags, interval timestamps), while instance fields keep per-format init flags,
 * "wait loading" gates, ready flags and load start times. An initX method calls the subclass's
 * initXxxAd hook, marks the format initialised and calls loadX. loadX consults a NetworkRetryGate,
 * then an isAllowLoadX check that sets the wait flag, then posts a task to the main thread.
 * Subclass SDK callbacks then call the onX load, show and close handlers, which clear the flags,
 * record durations, set ready flags and schedule retries or reloads.
 */
package app.ads.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DateUtils;
import brideRel.flexibilityIconRelational.logging.DensityUtil;
import brideRel.flexibilityIconRelational.logging.JsonWrapper;
import brideRel.flexibilityIconRelational.logging.LoadingDialogUtils;
import brideRel.flexibilityIconRelational.serialEnd.AdBannerManager;
import brideRel.flexibilityIconRelational.serialEnd.AdMode;
import brideRel.flexibilityIconRelational.serialEnd.StartupSplashAdManager;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.flexibilityIconRelational.serialEnd.lifecycle.ActivityLifecycleTracker;
import brideRel.mecSp.constructFileIm.AdEventTracker;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.memory.MemoryMonitor;
import brideRel.placementMe.attributeAs.suppIfContext;
import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.frame.utils.EventUtilsInterface;
import com.seltenix.template.StringFog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Queue;
import java.util.Random;
import org.json.JSONObject;

/*
 * Base ad manager. Holds the static and instance state used to track ad loading,
 * display and timing, along with the accessors for that state.
 */
public abstract class BaseAdManager<T> {


    /**
     * Callback that doOnExitFullscreenClosed runs after it has cleared the exit-fullscreen ready
     * flag and requested the next exit-fullscreen load.
     */
    public interface FullscreenExitFinishListener {
        void onFullScreenExitFinish();
    }


    private static final String TAG = StringFog.decrypt("");

    private static final long BACK_FROM_AD_WAIT_TIME = 3000L;

    private static final int BANNER_HEIGHT = 50;

    private static final int BANNER_WIDTH = 320;

    /**
     * Shared across all managers: showPopupWindow sets it to true, and onNatvieAdHide sets it back
     * to false when a NATIVE_AD_TEMPLATE_POP ad is hidden.
     */
    public static boolean s_bBIsPopWindowIsShow = false;

    /**
     * Read by doPlayAdBannerLoginc and doPlayAdBannerLogincEnd; the banner listener is told to
     * close or reshow the banner around a playing ad only when this is true and
     * isEnablePlayAdCloseBanner is on.
     */
    public static boolean m_bLastBannerStatusShow = false;

    /**
     * True between doPlayAdBannerLoginc and doPlayAdBannerLogincEnd; while it is true and
     * isEnablePlayAdCloseBanner is on, showBanner returns without showing anything.
     */
    private static boolean m_bCurrentAdIsShowing = false;

    /**
     * Banner show-type codes. showBanner compares AdAppCustomHelper.getBannerShowType() against
     * the literals 0 and 2: 2 shows the native banner, 0 shows the native banner when one can be
     * had and the normal banner otherwise, and any other value shows the normal banner.
     */
    public static final int BANNER_ALL = 0;

    public static final int BANNER_NORMAL = 1;

    public static final int BANNER_NATIVE = 2;

    static long NETWORK_UNABLE_TIME = 5 * 1000;

    /**
     * Set to true by every open or show callback of a fullscreen-type ad; dismissal paths call
     * backFromAd, which posts ResetShowingFlagRunnable 3000 ms later. isBackFromAd returns this
     * flag.
     */
    public static boolean m_bIsShowingAd = false;

    /**
     * Full-screen layout shared by all managers; getBannerLayout creates it on first use, and the
     * start-screen and full-to-splash dismiss handlers clear its children.
     */
    private static RelativeLayout bannerLayout;

    /**
     * Shared popup container that showPopupWindow creates on first use and attaches to the
     * manager's current activity.
     */
    private static RelativeLayout mPopupAdContainer;

    /**
     * Delay, in ms, that onNatvieAdLoadSuccess passes to loadNative to chain the next non-banner
     * native load while the queue is below maxNativeAdSize; 0 loads at once.
     */
    public static int m_INativeLoadSuccessIntervalTime = 0;


    /**
     * Shared cap used in two places: isAllowLoadNative stops non-banner loads once the fresh queue
     * holds this many ads, and handleNativeAd evicts the oldest cached ad once the cache reaches
     * it.
     */
    static int maxNativeAdSize = 5;

    protected static int iFullscreenPlayedCount = 0;

    public static String exitTag = StringFog.decrypt("");

    /**
     * Native bind types; getNativeKeeper, getNatvieAdNetChecker, isNativeHasInit and the
     * wait-loading switches map each value to its own keeper, gate and flags, and getNativeAdJson
     * reports it plus one.
     */
    public final static int NATIVE_AD_TEMPLATE = 0;

    public final static int NATIVE_AD_FEED = 1;

    public final static int NATIVE_AD_TEMPLATE_POP = 2;


    /**
     * When set, showFullscreenAd forwards to it with the current activity; when null that step is
     * skipped.
     */
    public static EventUtilsInterface m_eventUtilsInterface = null;

    /**
     * Receives the user-closed, ad-playing and ad-ended banner notifications; every call site
     * checks for null first.
     */
    public static BannerShowListener m_bannerEventLister;

    /**
     * Run by onNatvieAdHide each time a NATIVE_AD_TEMPLATE_POP ad is hidden; set through
     * setDismissListener.
     */
    public static Runnable s_templatePopDismissListener;

    /**
     * loadConfig writes its fields directly without a null check, so a subclass must assign this
     * before loadConfig runs.
     */
    protected AdConfig adConfig = null;


    /**
     * One NetworkRetryGate per ad format, so each format's network check is kept apart. Load and
     * failure paths call checkSkipByNotNetwork first and stop at once when it returns true; some
     * overloads also hand it a task built for this manager.
     */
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


    /**
     * Flags with plain accessors only; no method in this class reads them for its own decisions.
     */
    private boolean isHasOneStartupScreenLoadedPortrait = false;

    private boolean isHasOneStartupScreenLoadedLandccape = false;

    private boolean isHasOneForegroundLoadedPortrait = false;

    private boolean isHasOneForegroundLoadedLandccape = false;


    /**
     * Set only by onVideoInitialized. Until then initVideoIfNeeded keeps calling initVideoSdk, and
     * the fullscreen, exit fullscreen, full-picture, banner, video and native load checks all
     * refuse to load.
     */
    boolean isHasVideoInit = false;

    boolean isHasSplashInit = false;

    /**
     * Checked by initStartScreenLandScape and isAllowLoadStartScreenLandScape. Nothing in this
     * class sets it to true, so until a subclass does, every landscape start-screen load is
     * refused. The portrait and foreground-splash init flags below work the same way.
     */
    boolean bIsHasStartScreenLandScapeInit = false;

    boolean bIsHasStartScreenPortraitInit = false;

    boolean m_bIsHasChangeToForegroundInitLandscape = false;

    boolean m_bIsHasChangeToForegroundInitPortrait = false;

    boolean isHasForegroundInit = false;

    boolean bIsHasFullscreenSplashInit = false;

    boolean bIsHasExitFullscreenInit = false;

    boolean isHasExitInit = false;

    boolean isHasPopInit = false;

    /**
     * Set once any of the four native init hooks succeeds in initNative; after that, initNative
     * only calls preloadNatives.
     */
    boolean bIsHasNativeInit = false;

    /**
     * Per-type results of the native init hooks; isNativeHasInit reads them, so a type whose hook
     * returned false is never loaded.
     */
    boolean bIsHasTemplateInit = false;

    boolean bIsHasTemplatePopInit = false;

    boolean bIsHasBannerNativeInit = false;

    boolean bIsHasFeedInit = false;


    private boolean isHasBannerInit;

    private boolean bIsWeightLowest;

    private static FullscreenExitFinishListener m_FullscreenExitFinishListener;


    final String managerTag = StringFog.decrypt("");


    /**
     * One keeper per native bind type. Each keeper holds a queue of freshly loaded ads, a cache of
     * ads returned by handleNativeAd, and the list of bound AdInfo positions.
     */
    private NativeAdKeeper<T> mNativeAdTemplateKeeper = new NativeAdKeeper<>();

    private NativeAdKeeper<T> mNativeAdFeedKeeper = new NativeAdKeeper<>();

    private NativeAdKeeper<T> mNativeAdTemplatePopKeeper = new NativeAdKeeper<>();

    private NativeAdKeeper<T> mNativeAdBannerKeeper = new NativeAdKeeper<>();

    public static final int NATIVE_AD_BANNER = 3;


    /**
     * Set by addBannerView and setBannerSetPosition; showNative places the native banner into this
     * layout with these params, so those methods must run before a native banner can be
     * positioned.
     */
    private RelativeLayout mBannerLayout;

    private RelativeLayout.LayoutParams mBannerLayoutParams;

    /**
     * Dismissed and cleared by hideNativeByType when a NATIVE_AD_TEMPLATE_POP ad is hidden.
     */
    PopupWindow mPopWindow;


    private static RelativeLayout m_rforegroundSplashLayoutLandscape;

    private static RelativeLayout m_rforegroundSplashLayoutPortrait;


    private static RelativeLayout nativeLayout;


    /**
     * Start times in ms. A "single" time marks the start of the current attempt; a "sum" time
     * marks the start of a streak of attempts that lasts until the next success. The onXLoadStart
     * methods set each one only while its matching flag is false.
     */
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


    /**
     * Streak start times; the success handlers subtract them from the end time to report how long
     * a run of retries took before it succeeded.
     */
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


    /**
     * Retry cap for the banner, fullscreen and full-picture failure handlers. With the default of
     * 2, the first two failures each trigger a reload and the third stops retrying.
     */
    public int maxExitAdLoadingTryCount = 2;

    /**
     * Threshold for onExitFullscreenLoadFail: below it the failure handler reloads at once, and at
     * or above it the reload is delayed by the failure count in seconds.
     */
    public int iExitAdLoadingTryCount = 2;

    protected int bannerLoadFailNum = 0;

    protected int iAdTypeFailNum = 0;

    protected int iFullscreenExitLoadingFailNum = 0;

    protected int interstitialFailNum = 0;

    protected int iNativeBannerLoadFailNum = 0;


    /**
     * Wait-loading gates. An isAllowLoadX or canLoadX check sets its gate to true when it lets a
     * load through, and it refuses further loads while the gate is set; the matching fail or
     * success handler clears it.
     */
    boolean bIsFullscreenHasWaitLoading = false;

    boolean bIsExitFullscreenHasWaitLoading = false;

    boolean bIsExitFullscreenPreloadWaiting = false;

    boolean bIsFullToSplashHasWaitLoading = false;

    boolean bIsBannerHasWaitLoading = false;

    boolean bIsStartScreenHasWaitLoadingLandScape = false;

    boolean bIsStartScreenHasWaitLoadingPortrait = false;

    boolean bIsStartScreenHasWaitLoadingSplash = false;

    /**
     * Ready flags, set by the success handlers. While one is true its allow check refuses a new
     * load; show, open or close handlers clear it again.
     */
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



    /**
     * Attempt and streak flags behind the start times above; fail handlers clear the attempt flag,
     * and success handlers clear both.
     */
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

    /**
     * Current activity, set by each initX method and by updateActivity; showNative,
     * loadFullPicture retries, showPopupWindow and onRewardAdComplete all use it.
     */
    Activity activity;

    public boolean isNativeLoadReady = false;


    private RelativeLayout.LayoutParams params;

    private RelativeLayout.LayoutParams paramsLandscape;

    private RelativeLayout.LayoutParams paramsPortrait;


    /**
     * Durations formatted by DateUtils.getDurationSeconds from a start time to the moment a load
     * succeeded or failed; several are appended to the events sent on success.
     */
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


    /**
     * Starts at -1, so the first getNatvieDelayTime call logs the delay it found; later calls log
     * only when the value changes.
     */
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

    protected String adTagPrefix;
//ad tag prefix
    protected int adTagIndex;
//ad tag index

    protected int iBannerShowType;


    /**
     * Tag used in most log lines and events: adTagPrefix, a fixed separator, then adTagIndex.
     */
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


    /**
     * Returns the shared showing flag, which the show and open handlers set to true.
     */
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

    boolean bIsHasSplashInit = false;


    private boolean bIsEnabled;


    public boolean isEnabled() {
        return bIsEnabled;
    }


    public void setEnabled(boolean bIsEnabled) {
        this.bIsEnabled = bIsEnabled;
    }


    /* 设置为权重倒数第一，参数不影响结果 */
    public void setIsWeightLowest(boolean bIsDataAdReachLimit) {
        this.bIsWeightLowest = true;
    }


    public boolean isWeightLowest() {
        return bIsWeightLowest;
    }


    /**
     * 设置原生广告的最大缓存数量
     *
     * @param nativeAdMaxSize
     */
    public static void setMaxNativeAdSize(int nativeAdMaxSize) {
        // Static, so the new size applies to every manager; a value of 0 makes isAllowLoadNative
        // refuse every non-banner load.
        maxNativeAdSize = nativeAdMaxSize;
    }

    public boolean bIsExitAdvInLoading = false;


    public boolean isExitAdvInLoading() {
        return bIsExitAdvInLoading;
    }


    public void setExitAdvInLoading(boolean bIsExitAdvInLoading) {
        this.bIsExitAdvInLoading = bIsExitAdvInLoading;
    }


    public int getMaxExitAdLoadingTryCount() {
        return maxExitAdLoadingTryCount;
    }


    public void setMaxExitAdLoadingTryCount(int maxCount) {
        this.maxExitAdLoadingTryCount = maxCount;
    }


    public int getAdImageFunction() {
        return adImageFunction;
    }


    public void setAdImageFunction(int nAdImageFuncion) {
        this.adImageFunction = nAdImageFuncion;
    }


    public int getInterstitialFailNum() {
        return interstitialFailNum;
    }


    public void setInterstitialFailNum(int nInterstitialFailNum) {
        this.interstitialFailNum = nInterstitialFailNum;
    }

    /**
     * Writes the fullscreen failure counter compared with maxExitAdLoadingTryCount in
     * onFullscreenLoadFail; setting it back to 0 lets retries resume after the cap was hit.
     */
    public void setRetryCount(int nFullscreenLoadFailNum) {
        this.fullscreenLoadFailNum = nFullscreenLoadFailNum;
    }

    /**
     * Returns the banner failure count, not a count of successful loads.
     */
    public int getBannerLoadCount() {
        return bannerLoadFailNum;
    }

    public void setBannerLoadCount(int nBannerLoadFailNum) {
        this.bannerLoadFailNum = nBannerLoadFailNum;
    }

    /**
     * True after onFullToSplashLoadSuccessInit or onFullToSplashAdLoadSuccess, and false again
     * once a reward or fullscreen open, close or cancel handler has run.
     */
    public boolean isVideoReady() {
        return bIsFullToSplashLoadReady;
    }

    /**
     * Also makes sure the SDK is initialised for the new activity; if it is already initialised,
     * only an event is sent.
     */
    public void updateActivity(Activity activity) {
        this.activity = activity;
        initVideoIfNeeded();
    }


    public int getNativeAdIndex() {
        return nativeAdIndex;
    }


    public void setNativeAdIndex(int advIndex) {
        this.nativeAdIndex = advIndex;
    }


    public boolean isStartSreenCanShowLandScpae() {
        return bIsStartScreenLoadReadyLandScape;
    }


    public boolean isStartSreenCanShowPortrait() {
        return bIsStartScreenLoadReadyPortrait;
    }


    public boolean isForegroundSplashAdcanShowLandscape() {
        return m_bIsChangeForegoundLoadReadyLandscape;
    }


    public boolean isForegroundSplashAdcanShowPortrait() {
        return m_bIsChangeForegoundLoadReadyPortrait;
    }


    public boolean isM_bIsSupportLandscape() {
        return m_bIsSupportLandscape;
    }


    public void setM_bIsSupportLandscape(boolean m_bIsSupportLandscape) {
        this.m_bIsSupportLandscape = m_bIsSupportLandscape;
    }


    /**
     * 设置事件的接口类
     */
    public static void setM_eventUtilsInterface(EventUtilsInterface adEventManagerImp) {
        m_eventUtilsInterface = adEventManagerImp;
    }


    public static BannerShowListener getM_bannerEventLister() {
        return m_bannerEventLister;
    }


    public static void setM_bannerEventLister(BannerShowListener m_bannerEventLister) {
        BaseAdManager.m_bannerEventLister = m_bannerEventLister;
    }

    /* 原生广告加载下标 */
    protected int nativeAdIndex = 0;

    protected int adImageFunction = 0;


    /**
     * 判断是否有缓存的原生广告对象
     */
    public boolean hasCachedNativeAd(int nMaxCacheNum, int nBindType) {
        // The first argument only goes to the log. The result is true when the type's fresh queue
        // or its cache holds an ad; an unknown bind type gives false.
        AppLogger.info(TAG, StringFog.decrypt("") + nMaxCacheNum + StringFog.decrypt("") + nBindType);

        NativeAdKeeper<T> nativeAdKeeper = getNativeKeeper(nBindType);
        if (nativeAdKeeper != null) {
            if (!nativeAdKeeper.mNativeAdQueues.isEmpty()
                    || !nativeAdKeeper.mCacheNativeAd.isEmpty()) {
                return true;
            }
        } else {
            AppLogger.warn(TAG, StringFog.decrypt("") + nativeAdKeeper);
            return false;
        }

        return false;
    }


    /**
     * 设置原生广告的位置
     *
     * @param relativeLayout
     * @param adId           广告类型
     * @param index          绑定位置
     * @return
     */
    public void setNativeAdPosition(RelativeLayout relativeLayout,
                                    RelativeLayout.LayoutParams layoutParams, int index, int adId) {
        // Binds a fresh container at (index, adId). If a position is already bound there, its
        // views are cleared and it is taken out of the keeper's bound list before it is added
        // back, so each index appears once. Any exception is caught and logged.
        try {
            if (relativeLayout == null || layoutParams == null) {
                AppLogger.error(TAG, StringFog.decrypt(""));
                return;
            }

            AdInfo<T> adInfo = getNativeAdBean(index, adId);
            if (adInfo == null) {
                adInfo = new AdInfo<>();
            } else {
                AppLogger.info(TAG, StringFog.decrypt("") + adInfo.getBindIndex() + StringFog.decrypt("") + adInfo.isNativeAdSendedShowEvent());

                if (adInfo.getAdContainer() != null) {
                    /* 移除原生广告 */
                    adInfo.getAdContainer().removeAllViews();
                }

                /* 先移除绑定，之后再重新绑定 */
                NativeAdKeeper<T> nativeAdKeeper = getNativeKeeper(adId);
                if (nativeAdKeeper != null) {
                    nativeAdKeeper.mNativeAdBean.remove(adInfo);
                }
            }

            // A new FrameLayout on every call means getParent() is null at the check below, so the
            // container is always added to relativeLayout.
            adInfo.setAdContainer(new FrameLayout(relativeLayout.getContext()));
            adInfo.getAdContainer().removeAllViews();
            adInfo.setBindIndex(index);
            adInfo.setBindType(adId);

            // For an unknown adId there is no keeper, so the container is still added to the
            // layout but no later show or hide call can find it.
            NativeAdKeeper<T> nativeAdKeeper = getNativeKeeper(adId);
            if (nativeAdKeeper != null) {
                /* 绑定原生广告 */
                nativeAdKeeper.mNativeAdBean.add(adInfo);
            } else {
                AppLogger.warn(TAG, StringFog.decrypt("") + adId);
            }

            if (adInfo.getAdContainer().getParent() == null) {
                relativeLayout.addView(adInfo.getAdContainer(), layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
        }
    }


    /**
     * 设置banner的容器
     *
     * @param relativeLayout
     * @param layoutParams
     */
    public void addBannerView(RelativeLayout relativeLayout, RelativeLayout.LayoutParams layoutParams) {
        // The params are stored even when nothing is added now, so setBannerSetPosition and
        // showNative can use them later. createAdObject must return a View for the cast below.
        mBannerLayout = relativeLayout;
        mBannerLayoutParams = layoutParams;

        if (mBannerLayout != null && createAdObject() != null
                && mBannerLayoutParams != null) {
            mBannerLayout.addView((View) createAdObject(), getUnifiedBannerLayoutParams(layoutParams));
        }
    }


    /**
     * 未初始化时进行初始化，否则记录
     */
    protected void initVideoIfNeeded() {
        // isHasVideoInit flips only in onVideoInitialized, so calls made before the subclass
        // reports success start initVideoSdk again.
        if (!isHasVideoInit) {
            initVideoSdk();
        } else {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        }
    }


    /**
     * 初始化完成
     */
    protected void onVideoInitialized() {
        // A subclass calls this once its SDK is ready; without it the load checks that require
        // isHasVideoInit refuse every load.
        AppLogger.info(TAG, StringFog.decrypt("") + getAdName());

        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        isHasVideoInit = true;
    }


    /**
     * Same pattern as the other initX methods: if the format is already initialised, only reload;
     * otherwise store the activity, make sure the SDK is initialising, and call the subclass hook.
     * Only a true result sets the flag and starts the first load.
     */
    public void initForeground(Activity activity) {
        if (isHasForegroundInit) {
            loadFullscreen();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        // A false result from initForegroundAd leaves the flag unset, so the next call runs the
        // subclass hook again.
        if (initForegroundAd(activity) && !isHasForegroundInit) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
            isHasForegroundInit = true;
            loadFullscreen();
        }
    }


    public void initFullscreenSplash(Activity activity) {
        // When the app config disables fullscreen splash, nothing is initialised or loaded, even
        // on later calls.
        if (!AdAppCustomHelper.isEnableFullscreenSplash()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        if (bIsHasFullscreenSplashInit) {
            loadFullscreenSplash();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initFullscreenSplashAd(activity) && !bIsHasFullscreenSplashInit) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
            bIsHasFullscreenSplashInit = true;
            loadFullscreenSplash();
        }
    }


    /**
     * Gated by the exit-fullscreen config switch. initFullscreenExitAd returns false unless a
     * subclass overrides it, and in that case no flag is set and no load happens.
     */
    public void initExitFullscreen(Activity activity) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (!AdAppCustomHelper.isEnableExitFullscreenPlay()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        if (bIsHasExitFullscreenInit) {
            loadExitFullscreen();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initFullscreenExitAd(activity) && !bIsHasExitFullscreenInit) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
            bIsHasExitFullscreenInit = true;
            loadExitFullscreen();
        }
    }


    /**
     * Uses initInterstitialAd, and after success loads through loadFullPicture with the same
     * activity.
     */
    public void initExit(Activity activity) {
        if (isHasExitInit) {
            loadFullPicture(activity);
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initInterstitialAd(activity) && !isHasExitInit) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
            isHasExitInit = true;
            loadFullPicture(activity);
        }
    }


    /**
     * Unlike the other initX methods, this one neither sets the init flag nor loads after the
     * hook; the hook's result is ignored.
     */
    public void initStartScreenLandScape(Activity activity) {
        if (bIsHasStartScreenLandScapeInit) {
            loadStartScreenLandScape();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        initIntervalAd(activity);
    }


    /**
     * Portrait counterpart; it calls initStartAd and likewise ignores the result.
     */
    public void initStartScreenPortrait(Activity activity) {
        if (bIsHasStartScreenPortraitInit) {
            loadStartScreenPortrait();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        initStartAd(activity);
    }


    /**
     * Foreground splash init; as with the start screen, the init flag must be set outside this
     * method before loads are allowed.
     */
    public void initChangeToForegoundSplashAdLandscape(Activity activity) {
        if (m_bIsHasChangeToForegroundInitLandscape) {
            loadChangeToForegoundSplashAdLandscape();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        initChangeToForegroundAdLandscape(activity);
    }


    public void initChangeToForegoundSplashAdPortrait(Activity activity) {
        if (m_bIsHasChangeToForegroundInitPortrait) {
            loadChangeToForegoundSplashAdPortrait();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        initChangeToForegroundAdPortrait(activity);
    }


    public boolean isStartScreenHasInitLandScape() {
        return bIsHasStartScreenLandScapeInit;
    }


    public boolean isStartScreenHasInitPortrait() {
        return bIsHasStartScreenPortraitInit;
    }


    public boolean isChangeToForegoundSplashAdHasInitLandscape() {
        return m_bIsHasChangeToForegroundInitLandscape;
    }


    public boolean isChangeToForegoundSplashAdHasInitPortrait() {
        return m_bIsHasChangeToForegroundInitPortrait;
    }


    /**
     * bIsHasSplashInit gates both branches: an initialised manager only calls loadSplash.
     */
    public void initSplash(Activity activity) {
        if (bIsHasSplashInit) {
            loadSplash();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initSplashAd(activity) && !bIsHasSplashInit) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
            bIsHasSplashInit = true;
            loadSplash();
        }
    }


    /**
     * Records the close time through AdBannerManager before notifying the listener.
     */
    void doBannerCloseByUser() {
        /* 记录banner关闭时间 */
        AdBannerManager.refreshBannerCloseTime();
        /* 通知banner关闭事件 */
        if (m_bannerEventLister != null) {
            m_bannerEventLister.onBannerShowUserClosed();
        }
    }



    /**
     * 处理banner广告关闭事件
     *
     * @param source
     */
    void onBannerClose(String source) {
        /* 记录banner关闭时间 */
        if (AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            doBannerCloseByUser();
        }
        // Clearing the loaded flag lets canLoadBanner accept the next banner load.
        bIsBannerLoaded = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }


    public void initPopup(Activity activity) {
        if (isHasPopInit) {
            loadPopup();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initPopupAd(activity) && !isHasPopInit) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
            isHasPopInit = true;
            loadPopup();
        }
    }


    /**
     * All four native hooks run, whatever the others return. Any single success marks natives as
     * initialised and starts preloading, while each failed type keeps its flag false and is
     * refused later by isAllowLoadNative.
     */
    public void initNative(Activity activity) {
        if (bIsHasNativeInit) {
            preloadNatives(activity);
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        bIsHasTemplateInit = initTemplateNativeAd(activity);
        bIsHasFeedInit = initFeedNativeAd(activity);
        bIsHasTemplatePopInit = initTemplatePopNativeAd(activity);
        bIsHasBannerNativeInit = initBannerNativeAd(activity);
        if ((bIsHasTemplateInit || bIsHasFeedInit || bIsHasTemplatePopInit || bIsHasBannerNativeInit) && !bIsHasNativeInit) {
            // The init event reports index 0 and the template type, whichever native type actually
            // succeeded.
            implementationDebugNat.sendEvent(StringFog.decrypt(""), getNativeAdJson(0, NATIVE_AD_TEMPLATE));
            bIsHasNativeInit = true;
            preloadNatives(activity);
        }
    }


    /**
     * 根据屏幕尺寸计算banner的布局参数
     */
    protected RelativeLayout.LayoutParams getUnifiedBannerLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        // Mutates and returns the given params, sizing from the shorter screen side. With
        // auto-rotate, a 1080x2340 screen gives 1080/7 = 154 px high (integer division) and
        // round(154*6.4) = 986 px wide. Otherwise the height is round(1080/5.5) = 196 px and the
        // width 1080 px.
        AppLogger.error(TAG, StringFog.decrypt("") + OrientationManager.shouldAutoRotate());
        if (OrientationManager.shouldAutoRotate()) {
            int screenWidth = OrientationManager.getScreenWidth();
            int screenHeight = OrientationManager.getScreenHeight();
            // Integer division; the Math.round on the next line receives an int that is already
            // whole.
            int bannerHeight = (screenWidth > screenHeight ? screenHeight : screenWidth) / 7;
            int roundedHeight = layoutParams.height = Math.round(bannerHeight);
            layoutParams.width = (int) Math.round(bannerHeight * 6.4);
            AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + roundedHeight
                    + "  " + layoutParams.width);
        } else {
            int screenHeight = OrientationManager.getScreenHeight();
            int screenWidth = OrientationManager.getScreenWidth();
            if (screenHeight > screenWidth) {
                screenHeight = screenWidth;
            }
            // Here screenHeight has been replaced by the shorter side, so width and height both
            // come from it.
            layoutParams.height = (int) Math.round(screenHeight / 5.5);
            layoutParams.width = screenHeight;
            AppLogger.info(TAG, getAdName() + StringFog.decrypt("")
                    + layoutParams.height + "  " + layoutParams.width);
        }
        return layoutParams;
    }


    /**
     * 设置BannerLayout的位置
     *
     * @param relativeLayout
     * @param layoutParams
     */
    public void setBannerSetPosition(RelativeLayout relativeLayout,
                                     RelativeLayout.LayoutParams layoutParams) {
        // Moves the native banner container and the normal banner to the new layout and params. An
        // exception anywhere, including a native container that has no parent, ends in the catch
        // block, so the normal banner is then not re-added.
        try {
            mBannerLayout = relativeLayout;
            mBannerLayoutParams = layoutParams;

            // Only the native banner bound at NATIVE_AD_BANNER_INDEX is resized; other native
            // types keep their layout.
            AdInfo<T> adInfo = getNativeAdBean(AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER);
            if (adInfo != null) {
                adInfo.getAdContainer().setLayoutParams(getUnifiedBannerLayoutParams(layoutParams));

                ((ViewGroup) (adInfo.getAdContainer().getParent())).invalidate();
            }

            // createAdObject is called three times here, and removeView only detaches the view
            // already in the layout if the same instance is returned each time.
            if (createAdObject() != null && mBannerLayout != null
                    && mBannerLayoutParams != null) {
                View bannerView = (View) createAdObject();
                mBannerLayout.removeView(bannerView);

                mBannerLayout.addView(bannerView, getUnifiedBannerLayoutParams(layoutParams));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.info(TAG, e.getMessage());
        }
    }


    /**
     * Order matters: the network gate runs first, then isAllowLoadForeground, which sets
     * bIsFullscreenHasWaitLoading. The load task is posted 5 s later on the main thread.
     */
    public void loadFullscreen() {
        if (m_pFullscreenAdNetChecker.checkSkipByNotNetwork(new PendingAdTask(this))) {
            return;
        }
        if (!isAllowLoadForeground(getAdName())) {
            return;
        }
        equivalenceBitmap.runOnMainThread(new NextAdLoadTask(this), FULLSCREEN_LOAD_INTERVAL_TIME);
    }


    /**
     * Uses the fullscreen network gate. isAllowLoadFullscreenSplash returns false unless a
     * subclass overrides it, so by default this never posts a task.
     */
    public void loadFullscreenSplash() {
        if (m_pFullscreenAdNetChecker.checkSkipByNotNetwork(new FullscreenSplashLoadTask(this))) {
            return;
        }
        if (!isAllowLoadFullscreenSplash(getAdName())) {
            return;
        }
        equivalenceBitmap.runOnMainThread(new FullscreenSplashStartTask(this), FULLSCREEN_LOAD_INTERVAL_TIME);
    }


    /**
     * Exit fullscreen load: network gate, allow check (which sets the wait flag), then a task
     * posted after FULLSCREEN_LOAD_INTERVAL_TIME.
     */
    public void loadExitFullscreen() {
        if (m_pFullscreenExitAdNetChecker.checkSkipByNotNetwork(new ExitFullscreenLoadTask2(this))) {
            return;
        }
        if (!isAllowExitLoadFullscreen(getAdName())) {
            return;
        }
        equivalenceBitmap.runOnMainThread(new ExitFullscreenStartTask(this), FULLSCREEN_LOAD_INTERVAL_TIME);
    }


    /**
     * Full-picture loads wait only FULLPICTURE_LOAD_INTERVAL_TIME (200 ms) after passing the
     * checks.
     */
    public void loadFullPicture(Activity activity) {
        if (m_pFullPictureAdNetChecker.checkSkipByNotNetwork(new ActivityTask(this, activity))) {
            return;
        }
        if (!isAllowLoadFullPicture(getAdName())) {
            return;
        }
        equivalenceBitmap.runOnMainThread(new LandscapeSplashShowTask(this, activity), FULLPICTURE_LOAD_INTERVAL_TIME);
    }


    public void loadStartScreenLandScape() {
        loadStartScreenLandscape(0);
    }


    public void loadStartScreenPortrait() {
        loadStartScreenPortrait(0);
    }


    public void loadChangeToForegoundSplashAdLandscape() {
        loadChangeToForegoundSplashAdLandscape(0);
    }


    public void loadChangeToForegoundSplashAdPortrait() {
        loadChangeToForegoundSplashAdPortrait(0);
    }


	/**
	 * The gate overload with no task is used here; after a network skip, nothing in this method
	 * schedules another attempt.
	 */
	public void loadStartScreenLandscape(long nDelay) {
		if (m_pStartupScreenAdLandscapeNetChecker.checkSkipByNotNetwork()) {
			return;
		}
		if (!isAllowLoadStartScreenLandScape()) {
			AppLogger.warn(TAG, StringFog.decrypt(""));
			return;
		}
		equivalenceBitmap.runOnMainThread(new StartScreenLandscapeTask2(this), nDelay);
	}


	public void loadStartScreenPortrait(long nDelay) {
		if (m_pStartupScreenAdPortraitNetChecker.checkSkipByNotNetwork()) {
			return;
		}
		if (!isAllowLoadStartScreenPortrait()) {
			AppLogger.warn(TAG, StringFog.decrypt(""));
			return;
		}
		equivalenceBitmap.runOnMainThread(new StartScreenLoadRunnable(this), nDelay);
	}


	public void loadChangeToForegoundSplashAdLandscape(long nDelay) {
		if (m_pForegroundSplashAdLandscapeNetChecker.checkSkipByNotNetwork(new LandscapeSplashLoadTask(this, nDelay))) {
			return;
		}
		if (!isAllowLoadChangToForegoundSplashLandscape()) {
			return;
		}
		equivalenceBitmap.runOnMainThread(new ForegroundShowTask(this), nDelay);
	}


	public void loadChangeToForegoundSplashAdPortrait(long nDelay) {
		if (m_pForegroundSplashAdPortraitNetChecker.checkSkipByNotNetwork(new ForegroundLoadTask(this, nDelay))) {
			return;
		}
		if (!isAllowLoadChangToForegoundSplashPortrait()) {
			return;
		}
		equivalenceBitmap.runOnMainThread(new ForegroundPortraitStartTask(this), nDelay);
	}


	/**
	 * LAST_LOAD_TIME is 0, so this posts the video load with no delay.
	 */
	public void loadVideo() {
		loadVideo(LAST_LOAD_TIME);
	}


	/**
	 * load ad and show ad
	 */
	public void loadVideo(long nDelay) {
		// canLoadVideo skips the start-time check that the other load checks make, so video can
		// load before isStartTimeReached.
		if (m_pVideoAdNetChecker.checkSkipByNotNetwork(new DelayedTask(this, nDelay))) {
			return;
		}
		if (!canLoadVideo(getAdName())) {
			return;
		}
		equivalenceBitmap.runOnMainThread(new LoadAdRunnable(this), nDelay);
	}


	/**
	 * Banner loads are posted BANNER_LOAD_INTERVAL_TIME (5 s) after passing the network and
	 * canLoadBanner checks.
	 */
	public void loadBanner() {
		if (m_pBannerAdNetChecker.checkSkipByNotNetwork(new SecondaryAdTask(this))) {
			return;
		}
		if (!canLoadBanner(getAdName())) {
			return;
		}
		equivalenceBitmap.runOnMainThread(new ManagerInitTask(this), BANNER_LOAD_INTERVAL_TIME);
	}


	/**
	 * preload the natives
	 * 
	 * @param activity
	 */
	public void preloadNatives(Activity activity) {
		// In instant load-and-show mode nothing is preloaded; showNative then loads each type on
		// demand.
		if (!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
			loadNative(0, NATIVE_AD_TEMPLATE, NATIVE_LOAD_IMMEDIATELY);
			loadNative(0, NATIVE_AD_FEED, NATIVE_LOAD_IMMEDIATELY);
			loadNative(0, NATIVE_AD_TEMPLATE_POP, NATIVE_LOAD_IMMEDIATELY);
			loadNative(AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER, NATIVE_LOAD_IMMEDIATELY);
		}
	}


	/**
	 *
	 * @param nIndex
	 *            for registering multiple point
	 * @param nBindType
	 * @param nDelay
	 */
	public void loadNative(int nIndex, int nBindType, long nDelay) {
		// Instant mode uses the gate without a task. An unknown bind type has no gate and goes on
		// to isAllowLoadNative, where isNativeHasInit is false for it, so it is refused.
		NetworkRetryGate comp = getNatvieAdNetChecker(nBindType);
		if(comp != null) {
			if(!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
				if (comp.checkSkipByNotNetwork(new NativeLoadTask(this, nIndex, nBindType, nDelay))) {
					return;
				}
			} else {
				if (comp.checkSkipByNotNetwork()) {
					return;
				}
			}
		} else {
			AppLogger.warn(TAG, StringFog.decrypt("") + nBindType + StringFog.decrypt(""));
		}
		// Besides refusing, isAllowLoadNative sets the type's wait flag on success, and
		// onNatvieAdLoadSuccess or onNatvieAdLoadFail must clear it before another load of that
		// type can start.
		if (!isAllowLoadNative(nBindType)) {
			return;
		}

		equivalenceBitmap.runOnMainThread(new NativeAdLoadRunnable(this, nBindType, nIndex), nDelay);
	}


	/**
	 * The show methods below each post their task to the main thread with no delay and no
	 * readiness check here.
	 */
	public void showExitAd() {
		equivalenceBitmap.runOnMainThread(new ShowExitAdTask(this));
	}


	public void showFullscreenExit() {
		equivalenceBitmap.runOnMainThread(new ExitAdRunnable(this));
	}


	public void showInterstitialAd(Activity activity) {
		equivalenceBitmap.runOnMainThread(new SplashShowTask(this, activity));
	}


	public void showStartScreenLandscape() {
		equivalenceBitmap.runOnMainThread(new StartScreenLandscapeTask(this));
	}


	public void showStartScreenPortrait() {
		equivalenceBitmap.runOnMainThread(new StartScreenPortraitShowTask(this));
	}


	public void showForegroundSplashLandscape() {
		equivalenceBitmap.runOnMainThread(new ForegroundSplashTask(this));
	}


	public void showForegroundSplashPortrait() {
		equivalenceBitmap.runOnMainThread(new ForegroundPortraitShowTask(this));
	}


	public void showVideoAd() {
		equivalenceBitmap.runOnMainThread(new ShowVideoTask(this));
	}


	/**
	 * Decides between the normal and native banner. Before choosing, the shared bannerLoading flag
	 * is set, which showBannerLoadSuccess reads when a later load completes.
	 */
	public void showBanner() {
		AppLogger.info(TAG, StringFog.decrypt(""));
		if (AdAppCustomHelper.isEnablePlayAdCloseBanner() && m_bCurrentAdIsShowing) {
			AppLogger.debug(TAG, StringFog.decrypt(""));
			return;
		}
		// Set before the branch, so it is already true when a native or normal banner load
		// completes during this request.
		AdBannerManager.bannerLoading = true;
		int bannerShowType = AdAppCustomHelper.getBannerShowType();
		if (bannerShowType != 0) {
			if (bannerShowType != 2) {
				AppLogger.info(TAG, StringFog.decrypt(""));
				showBannerNormal();
			} else {
				AppLogger.info(TAG, StringFog.decrypt(""));
				showNative(activity, AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER, "");
			}
		} else if (!hasCachedNativeAd(AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER) && (!AdAppCustomHelper.isEnableInstantLoadAndShow() || !bIsHasNativeInit)) {
			// show type 0: prefer the native banner when one is available
			showBannerNormal();
		} else {
			showNative(activity, AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER, "");
		}
	}


	/**
	 * switch between the normal banner (1) and the native banner (2) once one of them is loaded
	 */
	protected void showBannerLoadSuccess(int nLoadedType) {
		// Acts only when AdBannerManager.fullscreenBusy is true and the app is not paused.
		// Example: config type 0, iBannerShowType 0 and bannerLoading true — a normal load (1)
		// hides the native banner and shows the normal one; with iBannerShowType 1 the same call
		// only logs.
		AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.bannerLoading);
		AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.fullscreenBusy);
		// For a native load (2) the native banner is taken only when the config type is 0 or 2 and
		// the manager is not in the -1 state set by destroyAds, or when bannerLoading is false.
		if (AdBannerManager.fullscreenBusy && !equivalenceBitmap.isAppPaused) {
			if (nLoadedType != 1) {
				if (nLoadedType != 2) {
					AppLogger.error(TAG, StringFog.decrypt("") + nLoadedType);
				} else if ((AdAppCustomHelper.getBannerShowType() != 0 && AdAppCustomHelper.getBannerShowType() != 2
						|| iBannerShowType < 0) && AdBannerManager.bannerLoading) {
					AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
				} else {
					AdBannerManager.bannerLoading = true;
					hideBannerNormal();
					showNative(activity, AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER, "");
				}
			} else if ((AdAppCustomHelper.getBannerShowType() != 0 && AdAppCustomHelper.getBannerShowType() != 1
					|| iBannerShowType != 0) && AdBannerManager.bannerLoading) {
				AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.bannerLoading);
			} else {
				AdBannerManager.bannerLoading = true;
				hideNativeByType(AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER);
				showBannerNormal();
			}
		} else {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.fullscreenBusy
					+ StringFog.decrypt("") + !equivalenceBitmap.isAppPaused);
		}
	}


	/**
	 * Returns true, meaning suppress, only when interval-by-hide is enabled and AdBannerManager
	 * reports the interval has not yet passed.
	 */
	protected boolean isBannerIsInInterval() {
		if (AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
			if (!AdBannerManager.isBannerIntervalCanShow()) {
				AppLogger.info(TAG, StringFog.decrypt(""));
				return true;
			}
			AppLogger.info(TAG, StringFog.decrypt("") + AdBannerManager.isBannerIntervalCanShow());
		} else {
			AppLogger.info(TAG, StringFog.decrypt(""));
		}
		return false;
	}


	/**
	 * iBannerShowType becomes 1 even when the view is not loaded yet; showBannerLoadSuccess uses
	 * that value when the load later completes.
	 */
	protected void showBannerNormal() {
		AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
		if (isBannerIsInInterval()) {
			AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
			return;
		}
		// Setting the type before the load check lets a later onBannerLoadSuccess make the view
		// visible through showBannerLoadSuccess.
		iBannerShowType = 1;
		View view = (View) createAdObject();
		if (view != null && bIsBannerLoaded) {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
			view.setVisibility(View.VISIBLE);
		} else {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
		}
	}


	/**
	 * to show the native ad immediately
	 * 
	 * @param activity
	 *            the activity the ad is shown in
	 * @param nIndex
	 *            the index that represent if or how many native ad to be show
	 *            that can be related or not
	 * @param bindType
	 *            the layout Type of the native ad
	 * @param sActivityName
	 *            is the father in which activty name
	 */
	public void showNative(Activity activity, int nIndex, int bindType, String sActivityName) {
		// Banner and template requests first pass their interval checks. In instant mode with an
		// empty queue, the bound position is marked and a load is started instead of showing;
		// otherwise the next queued or cached ad is copied into the bound position and handed to
		// showNativeAd.
		AppLogger.info(TAG, StringFog.decrypt("") + nIndex + StringFog.decrypt("") + bindType
				+ StringFog.decrypt("") + sActivityName);
		// The native banner is hidden and rebound on each call, so a fresh container replaces the
		// old one in mBannerLayout.
		if (bindType == NATIVE_AD_BANNER) {
			if (isBannerIsInInterval()) {
				AppLogger.warn(TAG, StringFog.decrypt(""));
				return;
			}
			hideNativeByType(nIndex, bindType);
			iBannerShowType = 2;
			setNativeAdPosition(mBannerLayout, mBannerLayoutParams, nIndex, bindType);
		}
		// Template ads wait a configured number of seconds after the user closed one. For example,
		// an interval of 30 gives 30 * 1000 = 30000 ms; a request 10000 ms after the close is
		// dropped.
		if (bindType == NATIVE_AD_TEMPLATE) {
			if (AdAppCustomHelper.isEnableNativeTemplateIntervalByHideView()) {
				AppLogger.info(TAG, StringFog.decrypt(""));
				if (System.currentTimeMillis()
						- s_lLastUserCloseNativeTemplateTime < AdAppCustomHelper
						.getNatvieTemplateIntervalTime() * 1000.0F) {
					AppLogger.warn(TAG, StringFog.decrypt(""));
					return;
				}
			}
		}


		// Looked up before the instant-mode branch; it stays null when no position is bound at
		// this index, for example for types other than the banner, which setNativeAdPosition does
		// not bind here.
		AdInfo<T> saveNativeAdBean = getNativeAdBean(nIndex, bindType);
		// In instant mode, setShowed(true) lets onNatvieAdLoadSuccess find this position and call
		// showNative again once an ad arrives.
		if(AdAppCustomHelper.isEnableInstantLoadAndShow()) {
			NativeAdKeeper<T> keeper  = getNativeKeeper(bindType);
			if(keeper == null) {
				AppLogger.error(TAG, StringFog.decrypt("") + bindType);
				return;
			} else if(keeper.mNativeAdQueues.isEmpty()) {
				NetworkRetryGate comp = getNatvieAdNetChecker(bindType);
				if(comp != null) {
					if (comp.checkSkipByNotNetwork()) {
						return;
					}
				} else {
					AppLogger.warn(TAG, StringFog.decrypt("") + bindType + StringFog.decrypt(""));
				}
				
				// no ad data is ready yet, so remember the request (where a position is bound) and load directly
				if (saveNativeAdBean != null) {
					saveNativeAdBean.setParams(sActivityName);
					saveNativeAdBean.setShowed(true);
				}
				AppLogger.info(TAG, StringFog.decrypt("") + saveNativeAdBean);
				loadNative(nIndex, bindType, NATIVE_LOAD_IMMEDIATELY);
				return;
			}
		}

		// getNative takes from the fresh queue first and falls back to the cache; the ad is shown
		// only when a bound position also exists.
		AdInfo<T> lvs = getNative(bindType);
		if (saveNativeAdBean != null && lvs != null) {

			// put the ad data in the saveNativeAdBean and used to hide
			saveNativeAdBean.setNativeAd(lvs.getNativeAd());
			saveNativeAdBean.setParams(sActivityName);
			saveNativeAdBean.setBeUse(lvs.isBeUse());

			showNativeAd(saveNativeAdBean);
		}

	}


	/**
	 * to stop 
	 */
	public void destroyAds() {
		// Setting iBannerShowType to -1 makes showBannerLoadSuccess and onNatvieAdLoadFail leave
		// the banner alone while bannerLoading is set, and resetting the failure count restarts
		// the native banner retry threshold.
		AppLogger.info(TAG, StringFog.decrypt(""));
		try {
			iBannerShowType = -1;
			iNativeBannerLoadFailNum = 0;
			hideBannerNormal();
			hideNative(activity, AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER);
			
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.info(TAG, e.getMessage());
		}
	}


	/**
	 * Only a visible normal banner is hidden; hiding sends an event and requests the next banner
	 * load.
	 */
	protected void hideBannerNormal() {
		AppLogger.info(TAG, StringFog.decrypt(""));
		View view = (View) createAdObject();
		if (createAdObject() != null && view.getVisibility() == View.VISIBLE) {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
			view.setVisibility(View.GONE);
			implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
			loadBanner();
		} else {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
		}
	}


	/**
	 * hide the natives of the given type and preload new ones
	 * 
	 * @param nIndex
	 *            -1 hides the top and center natives
	 */
	public void hideNative(Activity activity, int nIndex, int bindType) {
		// With index -1, template and feed positions are hidden together and bindType is ignored
		// for hiding.
		try {
			if (nIndex == -1) {
				hideNativeByType(nIndex, NATIVE_AD_TEMPLATE);
				hideNativeByType(nIndex, NATIVE_AD_FEED);
			} else {
				hideNativeByType(nIndex, bindType);
			}
			// Outside instant mode, template, feed and pop natives are reloaded after any hide;
			// the banner native is reloaded only when the hidden type was the banner.
			if (!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
				loadNative(0, NATIVE_AD_TEMPLATE, 0L);
				loadNative(0, NATIVE_AD_FEED, NATIVE_LOAD_IMMEDIATELY);
				loadNative(0, NATIVE_AD_TEMPLATE_POP, NATIVE_LOAD_IMMEDIATELY);
				if (bindType == NATIVE_AD_BANNER) {
					loadNative(AdConfigKeys.NATIVE_AD_BANNER_INDEX, NATIVE_AD_BANNER, NATIVE_LOAD_IMMEDIATELY);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
		}
	}


	/**
	 * remove the native views of the given type; nIndex -1 removes all of them
	 */
	public void hideNativeByType(int nIndex, int bindType) {
		// With -1, every bound position of the type is detached; positions holding an ad get the
		// hide callback and go through handleNativeAd. The bound list is cleared after the loop
		// rather than inside it, so the iteration is not disturbed.
		if (nIndex == -1) {
			NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
			if (keeper == null) {
				return;
			}
			for (AdInfo<T> bean : keeper.mNativeAdBean) {
				AppLogger.info(TAG, StringFog.decrypt("") + bean.getBindIndex());
				if (bean.getAdContainer() != null && bean.getAdContainer().getParent() != null) {
					((ViewGroup) bean.getAdContainer().getParent()).removeView(bean.getAdContainer());
					bean.getAdContainer().removeAllViews();
				}
				if (bean.getNativeAd() != null) {
					onNatvieAdHide(bean.getBindIndex(), bean.getBindType());
					handleNativeAd(bean);
				}
			}
			keeper.mNativeAdBean.clear();
			return;
		}
		// For a single index, the position is removed from the bound list before its views are
		// detached and its ad is recycled.
		AdInfo<T> saveNativeAdBean = getNativeAdBean(nIndex, bindType);
		if (saveNativeAdBean == null) {
			AppLogger.info(TAG, StringFog.decrypt("") + nIndex + StringFog.decrypt(""));
			return;
		}
		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
		if (keeper != null) {
			keeper.mNativeAdBean.remove(saveNativeAdBean);
		}
		if (saveNativeAdBean.getAdContainer() != null && saveNativeAdBean.getAdContainer().getParent() != null) {
			((ViewGroup) saveNativeAdBean.getAdContainer().getParent()).removeView(saveNativeAdBean.getAdContainer());
			saveNativeAdBean.getAdContainer().removeAllViews();
		}
		if (saveNativeAdBean.getNativeAd() != null) {
			onNatvieAdHide(saveNativeAdBean.getBindIndex(), saveNativeAdBean.getBindType());
			handleNativeAd(saveNativeAdBean);
		}
		// Template pop ads also live in mPopWindow, which is dismissed and dropped here; a failed
		// dismiss only logs.
		if (bindType == NATIVE_AD_TEMPLATE_POP) {
			if (mPopWindow != null && mPopWindow.isShowing()) {
				try {
					mPopWindow.dismiss();
					mPopWindow = null;
				} catch (Exception e) {
					e.printStackTrace();
					AppLogger.warn(TAG, StringFog.decrypt(""));
				}
			}
		}
	}


	private boolean firstShowRecorded = false;


	/**
	 * Only the first call ever sets bannerSingleLoadStart. The streak start is set again only
	 * after onBannerLoadSuccess has cleared bIsBannerLoadPending.
	 */
	void recordFirstShowTime(String accountName) {
		if (!firstShowRecorded) {
			firstShowRecorded = true;
			bannerSingleLoadStart = System.currentTimeMillis();
		}
		if (!bIsBannerLoadPending) {
			bIsBannerLoadPending = true;
			bannerSumLoadStart = System.currentTimeMillis();
		}
	}


    private boolean bIsBannerLoading = false;


    private boolean bIsExitFullscreenLoadingUntilSuccessPortrait = false;



    String bannerRequestTime = "";

    String fullscreenRequestTime = "";

    String fullPictureRequestTime = "";


    String videoRequestTime = "";


    private long lBannerSingleLoadStart = 0;

    private long lFullscreenSingleLoadStart = 0;

    private long lFullPictureSingleLoadStart = 0;

    private long lVideoSingleLoadStart = 0;

    private long lFullscreenSumLoadStart = 0;

    private long lFullPictureSumLoadStart = 0;

    private long lVideoSumLoadStart = 0;


    protected int fullscreenLoadFailNum = 0;




    /**
     * The attempt start is recorded once until onFullscreenLoadFail clears
     * bIsFullscreenLoadingStarted; the streak start is kept until a success handler clears
     * bIsFullscreenLoadingUntilSuccess.
     */
    void onFullscreenLoadStart(String fullAdId) {
        if (!bIsFullscreenLoadingStarted) {
            bIsFullscreenLoadingStarted = true;
            lFullscreenSingleLoadStart = System.currentTimeMillis();
        }

        if (!bIsFullscreenLoadingUntilSuccess) {
            bIsFullscreenLoadingUntilSuccess = true;
            lFullscreenSumLoadStart = System.currentTimeMillis();
        }
    }


    void onExitFullscreenLoadStart(String fullAdId) {

        if (!bIsExitFullscreenLoading) {
            bIsExitFullscreenLoading = true;
            lExitFullscreenSingleLoadStart = System.currentTimeMillis();
        }

        if (!bIsExitFullscreenLoadingUntilSuccess) {
            bIsExitFullscreenLoadingUntilSuccess = true;
            lExitFullscreenSumLoadStart = System.currentTimeMillis();
        }
    }



    void onFullPictureLoadStart(String sAdId) {

        if (!bIsExitFullscreenPreloading) {
            bIsExitFullscreenPreloading = true;
            lFullPictureSingleLoadStart = System.currentTimeMillis();
        }

        if (!bIsExitFullscreenLoadingUntilSuccessPortrait) {
            bIsExitFullscreenLoadingUntilSuccessPortrait = true;
            lFullPictureSumLoadStart = System.currentTimeMillis();
        }
    }


    /**
     * Start-screen load starts also set the wait flag directly, since this path can begin without
     * going through isAllowLoadStartScreenLandScape.
     */
    void onStartScreenLoadStartLandscpae(String bannerId) {

        if (!bIsStartScreenLoadingLandscape) {
            bIsStartScreenLoadingLandscape = true;
            lStartScreenSingleLoadStartLandScape = System.currentTimeMillis();
        }

        if (!bIsStartScreenLoadingUntilSuccessLandscape) {
            bIsStartScreenLoadingUntilSuccessLandscape = true;
            lStartScreenSumLoadStartLandscpae = System.currentTimeMillis();
        }

        bIsStartScreenHasWaitLoadingLandScape = true;

    }


    void onStartScreenLoadStartPortrait(String bannerId) {
        if (!bIsStartScreenLoadingPortrait) {
            bIsStartScreenLoadingPortrait = true;
            lStartScreenSingleLoadStartPortrait = System.currentTimeMillis();
        }

        if (!bIsStartScreenLoadingUntilSuccessPortrait) {
            bIsStartScreenLoadingUntilSuccessPortrait = true;
            lStartScreenSumLoadStartPortrait = System.currentTimeMillis();
        }

        bIsStartScreenHasWaitLoadingPortrait = true;

    }


    void onForegoundLoadStartLandscape(String slashAdId) {

        if (!m_bIsForgroundSplasAdLoadingLandscape) {
            m_bIsForgroundSplasAdLoadingLandscape = true;
            m_lForegroundSplashSingleLoadStartLandscape = System.currentTimeMillis();
        }

        if (!m_bIsForcegroundSplashLoadingUntilSuccessLandscape) {
            m_bIsForcegroundSplashLoadingUntilSuccessLandscape = true;
            m_lForgroundSplashSumLoadStart = System.currentTimeMillis();
        }

        m_bIsChangeToFourgoundHasWaitLoadingLandscape = true;

    }


    void onForegoundLoadStartPortrait(String slashAdId) {

        if (!m_bIsForgroundSplasAdLoadingPortrait) {
            m_bIsForgroundSplasAdLoadingPortrait = true;
            m_lForegroundSplashSingleLoadStartPortrait = System.currentTimeMillis();
        }

        if (!m_bIsForcegroundSplashLoadingUntilSuccessPortrait) {
            m_bIsForcegroundSplashLoadingUntilSuccessPortrait = true;
            m_lForgroundSplashSumLoadStart = System.currentTimeMillis();
        }

        m_bIsChangeToFourgoundHasWaitLoadingPortrait = true;

    }



    void onVideoLoadStart(String videoAdId) {

        if (!bIsFullToSplashLoading) {
            bIsFullToSplashLoading = true;
            lVideoSingleLoadStart = System.currentTimeMillis();
        }

        if (!bIsFullToSplashLoadingUntilSuccess) {
            bIsFullToSplashLoadingUntilSuccess = true;
            lVideoSumLoadStart = System.currentTimeMillis();
        }
    }


    /**
     * With the default cap of 2, failures one and two each raise the counter and call loadBanner
     * again; the third sees 2 >= 2 and stops. Only setBannerLoadCount lowers the counter again.
     */
    void onBannerLoadFail(String bannerId, int code) {

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + code + StringFog.decrypt("") + bannerId);
        bIsBannerLoading = false;

        long currentMill = System.currentTimeMillis();
        bannerRequestTime = DateUtils.getDurationSeconds(lBannerSingleLoadStart, currentMill);

        bIsBannerHasWaitLoading = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + code);

        // The cap check comes before bIsBannerLoaded is cleared, so once the cap is hit that flag
        // keeps its previous value.
        if (bannerLoadFailNum >= maxExitAdLoadingTryCount) {
            AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
            return;
        }

        bIsBannerLoaded = false;
        ++bannerLoadFailNum;

        if (m_pBannerAdNetChecker.checkSkipByNotNetwork()) {
            return;
        }
        loadBanner();
    }


    void onBanneShow(String sBannerUnitId) {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }


    void onBanneClick(String bannerId) {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

    }


    /**
     * Same retry scheme as banners, counting in fullscreenLoadFailNum; setRetryCount resets it.
     */
    void onFullscreenLoadFail(String fullAdId, int code) {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + code + StringFog.decrypt("") + fullAdId);

        bIsFullscreenLoadingStarted = false;

        long currentMill = System.currentTimeMillis();
        fullscreenRequestTime = DateUtils.getDurationSeconds(lFullscreenSingleLoadStart, currentMill);

        bIsFullscreenHasWaitLoading = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + code);

        if (fullscreenLoadFailNum >= maxExitAdLoadingTryCount) {
            AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
            return;
        }

        ++fullscreenLoadFailNum;

        if (m_pFullscreenAdNetChecker.checkSkipByNotNetwork()) {
            return;
        }
        loadFullscreen();
    }


    /**
     * Unlike the banner and fullscreen handlers, this never stops retrying. Failures below
     * iExitAdLoadingTryCount reload at once; later ones wait count * 1000 ms, up to 60 s, and
     * onFullscreenExitLoadSuccess resets the count to 0.
     */
    void onExitFullscreenLoadFail(String sAdId, int code) {


        implementationDebugNat.sendEvent(StringFog.decrypt(""), exitTag + StringFog.decrypt("") + code + StringFog.decrypt("") + sAdId);

        bIsExitFullscreenLoading = false;

        long currentMill = System.currentTimeMillis();
        exitFullScreenRequestTime = DateUtils.getDurationSeconds(lExitFullscreenSingleLoadStart, currentMill);

        bIsExitFullscreenHasWaitLoading = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + code);

        // Pre-increment, then clamp: with the count at 60 it stays 60, so the delay below tops out
        // at 60000 ms.
        iFullscreenExitLoadingFailNum = Math.min(++iFullscreenExitLoadingFailNum, 60);

        if (m_pFullscreenExitAdNetChecker.checkSkipByNotNetwork()) {
            return;
        }

        // With the default threshold of 2, the first failure reloads at once, the second waits
        // 2000 ms and the tenth waits 10000 ms.
        if (iFullscreenExitLoadingFailNum >= iExitAdLoadingTryCount) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            // The retry delay grows by one second with each failure.
            equivalenceBitmap.runOnMainThread(new ExitFullscreenLoadTask(this), iFullscreenExitLoadingFailNum * 1000);
        } else {
            loadExitFullscreen();
        }
    }


    /**
     * Counts in interstitialFailNum against maxExitAdLoadingTryCount; the retry reloads with the
     * manager's current activity.
     */
    void onFullPictureLoadFail(String fullAdId, int code) {


        bIsExitFullscreenPreloading = false;

        long currentMill = System.currentTimeMillis();
        fullPictureRequestTime = DateUtils.getDurationSeconds(lFullPictureSingleLoadStart, currentMill);

        bIsExitFullscreenPreloadWaiting = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + code);

        if (interstitialFailNum >= maxExitAdLoadingTryCount) {
            AppLogger.error(TAG, fullAdId + StringFog.decrypt(""));
            return;
        }

        ++interstitialFailNum;

        if (m_pFullPictureAdNetChecker.checkSkipByNotNetwork()) {
            return;
        }
        loadFullPicture(activity);
    }


    /**
     * No failure counter here: the retry runs after m_startupSplashLoadInterfalTime (2000 ms
     * unless the config overrides it), and keeps going until a load succeeds or
     * m_bStratupSplashLoadEnd makes the allow check refuse.
     */
    void onStartScreenLoadFailLandScape(String startAdId, String e) {

        bIsStartScreenLoadingLandscape = false;
        bIsStartScreenHasWaitLoadingLandScape = false;

        long currentTime = System.currentTimeMillis();

        startScreenRequestTimeLandscape = DateUtils.getDurationSeconds(lStartScreenSingleLoadStartLandScape, currentTime);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + startAdId + StringFog.decrypt("") + e);

        // The wait flag was cleared above; otherwise isAllowLoadStartScreenLandScape would refuse
        // this retry.
        loadStartScreenLandscape(m_startupSplashLoadInterfalTime);
    }


    void onStartScreenLoadFailPortrait(String startAdId, String e) {
        bIsStartScreenLoadingPortrait = false;
        bIsStartScreenHasWaitLoadingPortrait = false;

        long currentTime = System.currentTimeMillis();

        startScreenRequestTimePortrait = DateUtils.getDurationSeconds(lStartScreenSingleLoadStartPortrait, currentTime);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + startAdId + StringFog.decrypt("") + e);
        loadStartScreenPortrait(m_startupSplashLoadInterfalTime);
    }


    /**
     * Records the duration and sends an event, but schedules no retry.
     */
    void onFullToSPlashLoadFail(String startAdId, String e) {

        bIsStartScreenLoadingSplash = false;

        bIsStartScreenHasWaitLoadingSplash = false;

        long currentTime = System.currentTimeMillis();
        fullToSplashRequestTimeSplash = DateUtils.getDurationSeconds(lStartFullToSplashSingleLoadStart, currentTime);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + startAdId + StringFog.decrypt("") + e);

    }


    /**
     * The network gate runs before any flag is cleared, so while it skips, the loading and wait
     * flags stay set and new loads of this format are refused.
     */
    void onForegroundSplashAdLoadFailLandscape(String slashAdId, String e) {

        if(m_pForegroundSplashAdLandscapeNetChecker.checkSkipByNotNetwork(new ForegroundLandscapeFailTask(this,slashAdId,e))){
            return;
        }

        m_bIsForgroundSplasAdLoadingLandscape = false;
        m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;

        long currentTime = System.currentTimeMillis();
        m_sForegroundSplashRequestTimeLandscape = DateUtils.getDurationSeconds(m_lForegroundSplashSingleLoadStartLandscape, currentTime);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + slashAdId + StringFog.decrypt("") + e);

        loadChangeToForegoundSplashAdLandscape(FOREGROUNDSPLASHAD_LOAD_INTERVAL_TIME);
    }


    void onForegroundSplashAdLoadFailPortrait(String slashAdId, String e) {

        if(m_pForegroundSplashAdPortraitNetChecker.checkSkipByNotNetwork(new SplashLoadFailTask(this,slashAdId,e))){
            return;
        }

        m_bIsForgroundSplasAdLoadingPortrait = false;
        m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;

        long currentTime = System.currentTimeMillis();

        m_sForegroundSplashRequestTimePortrait = DateUtils.getDurationSeconds(m_lForegroundSplashSingleLoadStartPortrait, currentTime);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + slashAdId + StringFog.decrypt("") + e);

        loadChangeToForegoundSplashAdPortrait(FOREGROUNDSPLASHAD_LOAD_INTERVAL_TIME);
    }


    /**
     * Video failures retry after AD_TIMEOUT_TIME, 50 s, after clearing both the ready and wait
     * flags.
     */
    void onVideoLoadFail(String fullSplashAdId, int e) {

        if(m_pVideoAdNetChecker.checkSkipByNotNetwork(new ExitLoadFailTask(this,e))){
            return;
        }


        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + fullSplashAdId + StringFog.decrypt("") + e);

        bIsFullToSplashLoading = false;
        bIsFullToSplashLoadReady = false;

        long currentTime = System.currentTimeMillis();

        videoRequestTime = DateUtils.getDurationSeconds(lVideoSingleLoadStart, currentTime);

        bIsFullToSplashHasWaitLoading = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + e);
        // Posted through loadVideo, so the retry still passes the network gate and canLoadVideo.
        loadVideo(AD_TIMEOUT_TIME);

    }


    /**
     * Clears the loading and pending flags, marks the banner as loaded, then lets
     * showBannerLoadSuccess decide whether the normal banner should replace a native one.
     */
    void onBannerLoadSuccess(String bannerAdId) {

        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

        long currentMill = System.currentTimeMillis();
        bIsBannerLoading = false;
        bannerRequestTime = DateUtils.getDurationSeconds(lBannerSingleLoadStart, currentMill);
        
        bIsBannerLoadPending = false;
        bannerSumRequestTime = DateUtils.getDurationSeconds(bannerSumLoadStart, currentMill);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), bannerAdId + exitTagSuffix + bannerSumRequestTime);

        bIsBannerHasWaitLoading = false;
        bIsBannerLoaded = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), bannerAdId);

        // Type 1 marks a normal banner load for the show-type checks in showBannerLoadSuccess.
        showBannerLoadSuccess(1);

    }


    /**
     * Setting bIsFullToSplashLoaded makes isAllowLoadForeground refuse new fullscreen loads until
     * onFullscreenAdOpen, onFullscreenAdComplete or onFullscreenLoadSuccess clears it.
     */
    void onFullToSplashLoadSuccess(String fullAdId) {

        long currentMill = System.currentTimeMillis();

        fullscreenRequestTime = DateUtils.getDurationSeconds(lFullscreenSingleLoadStart, currentMill);

        fullscreenSumRequestTime = DateUtils.getDurationSeconds(lFullscreenSumLoadStart, currentMill);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + fullscreenSumRequestTime);

        bIsFullscreenLoadingStarted = false;
        bIsFullscreenLoadingUntilSuccess = false;

        bIsFullscreenHasWaitLoading = false;
        bIsFullToSplashLoaded = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());

        equivalenceBitmap.isSplashShowing = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), "");

    }


    final String exitTagSuffix = StringFog.decrypt("");

    /**
     * Both the per-manager ready flag and the shared equivalenceBitmap flag are set, and the
     * failure count is reset so the next failure starts without delay.
     */
    void onFullscreenExitLoadSuccess(String sTag) {
        long lEnd = System.currentTimeMillis();
        exitFullScreenRequestTime = DateUtils.getDurationSeconds(lExitFullscreenSingleLoadStart, lEnd);
        exitFullscreenRequestSuccessTime = DateUtils.getDurationSeconds(lExitFullscreenSumLoadStart, lEnd);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + exitFullscreenRequestSuccessTime + StringFog.decrypt("") + exitTag);

        bIsExitFullscreenLoading = false;
        bIsExitFullscreenLoadingUntilSuccess = false;
        bIsExitFullscreenHasWaitLoading = false;

        bIsExitFullscreenLoadReady = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());

        equivalenceBitmap.s_bIsExitFullscreenHasReady = true;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), exitTag);
        // Resetting here means the growing delay in onExitFullscreenLoadFail starts again from the
        // first failure.
        iFullscreenExitLoadingFailNum = 0;
    }


    /**
     * Marks the full-picture ad ready, which makes isAllowLoadFullPicture refuse loads until
     * onLoginSucceeded, resumeBanner or onConfigReady clears it.
     */
    void onExitFullscreenPreloadSuccess(String sTag) {
        long lEnd = System.currentTimeMillis();
        exitFullscreenRequestTimePortrait = DateUtils.getDurationSeconds(fullPictureSingleLoadStart, lEnd);
        exitFullscreenRequestSuccessTimePortrait = DateUtils.getDurationSeconds(fullPictureSumLoadStart, lEnd);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + exitFullscreenRequestSuccessTimePortrait);

        bIsExitFullscreenPreloading = false;
        bIsExitFullscreenLoadingUntilSuccessPortrait = false;
        bIsExitFullscreenPreloadWaiting = false;

        bIsExitFullscreenLoadReadyPortrait = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());

    }


    /**
     * Marks the landscape start screen ready, then asks StartupSplashAdManager to show the startup
     * splash right away.
     */
    void onStartScreenLoadSuccessLandscape(String sTag) {
        LoadingDialogUtils.fraPointer();
        long lEnd = System.currentTimeMillis();
        startScreenRequestTimeLandscape = DateUtils.getDurationSeconds(lStartScreenSingleLoadStartLandScape, lEnd);
        startScreenRequestSuccessTimeLandScape = DateUtils.getDurationSeconds(lStartScreenSumLoadStartLandscpae, lEnd);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + startScreenRequestSuccessTimeLandScape);
        bIsStartScreenLoadingLandscape = false;
        bIsStartScreenHasWaitLoadingLandScape = false;
        bIsStartScreenLoadingUntilSuccessLandscape = false;
        bIsStartScreenLoadReadyLandScape = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        // Called after the ready flag is set, so a show path that checks
        // isStartSreenCanShowLandScpae sees true.
        StartupSplashAdManager.showStartupSplashAdAd();
    }



    void onStartScreenLoadSuccessPortrait(String sTag) {
        LoadingDialogUtils.fraPointer();
        long lEnd = System.currentTimeMillis();
        startScreenRequestTimePortrait = DateUtils.getDurationSeconds(lStartScreenSingleLoadStartPortrait, lEnd);
        startScreenRequestSuccessTimePortrait = DateUtils.getDurationSeconds(lStartScreenSumLoadStartPortrait, lEnd);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + startScreenRequestSuccessTimePortrait);
        bIsStartScreenLoadingPortrait = false;
        bIsStartScreenHasWaitLoadingPortrait = false;
        bIsStartScreenLoadingUntilSuccessPortrait = false;
        bIsStartScreenLoadReadyPortrait = true;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        StartupSplashAdManager.showStartupSplashAdAd();
    }


    /**
     * Both orientations compute their streak duration from the same m_lForgroundSplashSumLoadStart
     * field.
     */
    void onForegroundSplashAdLoadSuccessLandscape(String sTag) {
        long lEnd = System.currentTimeMillis();
        m_sForegroundSplashRequestTimeLandscape = DateUtils.getDurationSeconds(m_lForegroundSplashSingleLoadStartLandscape, lEnd);
        m_sForegroundRequestSuccessTimeLandscape = DateUtils.getDurationSeconds(m_lForgroundSplashSumLoadStart, lEnd);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + m_sForegroundRequestSuccessTimeLandscape + StringFog.decrypt(""));
        m_bIsForgroundSplasAdLoadingLandscape = false;
        m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;
        m_bIsForegroundLoadingUntilSuccessLandscape = false;
        m_bIsChangeForegoundLoadReadyLandscape = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }



    void onForegroundSplashAdLoadSuccessPortrait(String sTag) {
        long lEnd = System.currentTimeMillis();
        m_sForegroundSplashRequestTimePortrait = DateUtils.getDurationSeconds(m_lForegroundSplashSingleLoadStartPortrait, lEnd);
        m_sForegroundRequestSuccessTimePortrait = DateUtils.getDurationSeconds(m_lForgroundSplashSumLoadStart, lEnd);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + m_sForegroundRequestSuccessTimePortrait + StringFog.decrypt(""));
        m_bIsForgroundSplasAdLoadingPortrait = false;
        m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;
        m_bIsForegroundLoadingUntilSuccessPortrait = false;
        m_bIsChangeForegoundLoadReadyPortrait = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    /**
     * Sets the same bIsFullToSplashLoadReady flag that isVideoReady and canLoadVideo read.
     */
    void onFullToSplashAdLoadSuccess(String sTag) {
        long lEnd = System.currentTimeMillis();
        m_sFullToSplashRequestTime = DateUtils.getDurationSeconds(m_lFullToSplashSingleLoadStart, lEnd);
        m_sFullToSplashRequestSuccessTime = DateUtils.getDurationSeconds(lFullToSplashSumLoadStart, lEnd);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + m_sFullToSplashRequestSuccessTime + StringFog.decrypt(""));
        m_bIsFullToSplashAdLoading = false;
        m_bIsFullToSplshHasWaitLoading = false;
        bIsFullToSplashLoadingUntilSuccess = false;
        bIsFullToSplashLoadReady = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    /**
     * Clears all three loading flags and sets the ready flag, so canLoadVideo refuses until a show
     * or close handler clears it.
     */
    void onFullToSplashLoadSuccessInit(String sTag) {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        long lEnd = System.currentTimeMillis();
        fullToSplashRequestTimeInit = DateUtils.getDurationSeconds(lFullToSplashSingleLoadStartTime, lEnd);
        fullPictureLoadTime = DateUtils.getDurationSeconds(lFullToSplashSumLoadStartTime, lEnd);

        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName() + exitTagSuffix + fullPictureLoadTime);

        bIsFullToSplashLoading = false;
        bIsFullToSplashLoadingUntilSuccess = false;
        bIsFullToSplashHasWaitLoading = false;
        bIsFullToSplashLoadReady = true;

        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
    }

    /**
     * Queues the new ad, then acts by mode. Instant mode shows the banner or a position waiting
     * for this type, dropping the queue otherwise unless caching is allowed. Otherwise the banner
     * switches display and other types keep loading until the queue reaches maxNativeAdSize.
     */
    void onNatvieAdLoadSuccess(int showIndex, int iNativeAdType, T oNativeAd) {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getNativeAdJson(showIndex, iNativeAdType));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(iNativeAdType));
        // Cleared before the null check, so a failed hand-off still lets the next load of this
        // type through isAllowLoadNative.
        setIsNativeHasWaitLoading(iNativeAdType, false);
        NativeAdKeeper<T> item = getNativeKeeper(iNativeAdType);
        if (null == item || null == oNativeAd) {
            AppLogger.warn(TAG, StringFog.decrypt("")+item+StringFog.decrypt("")+oNativeAd);
            return;
        }
        Queue mNativeAdQueues = item.mNativeAdQueues;
        AdInfo<T> adInfo = new AdInfo<>();
        adInfo.setNativeAd(oNativeAd);
        mNativeAdQueues.offer(adInfo);
        // In instant mode a loaded ad is meant to be used right away; with nobody waiting it is
        // discarded, so no stale ad is shown later.
        if (AdAppCustomHelper.isEnableInstantLoadAndShow()) {
            // 3 是 banner 类型
            if (iNativeAdType == NATIVE_AD_BANNER) {
                iNativeBannerLoadFailNum = 0;
                showBannerLoadSuccess(2);
                return;
            }
            // Only the first bound position marked as showed gets the ad; other waiting positions
            // need further loads.
            AdInfo<T> showAdInfo = null;
            for (AdInfo<T> temp :
                    item.mNativeAdBean) {
                if (temp.isShowed()) {
                    showAdInfo = temp;
                    break;
                }
            }
            if (null != showAdInfo) {
                showNative(activity, showAdInfo.getBindIndex(), showAdInfo.getBindType(), showAdInfo.getParams());
            } else {
                implementationDebugNat.sendEvent(StringFog.decrypt(""), getNativeAdTypeName(iNativeAdType) + StringFog.decrypt(""));
                // Clearing drops every queued ad of the type, including any left over from earlier
                // loads.
                if (!AdAppCustomHelper.isEnableCacheInModeInstant()) {
                    item.mNativeAdQueues.clear();
                }
            }
        } else {
            if (iNativeAdType == NATIVE_AD_BANNER) {
                AppLogger.info(TAG, getNativeAdTypeName(NATIVE_AD_BANNER) + StringFog.decrypt("") + iBannerShowType);
                iNativeBannerLoadFailNum = 0;
                showBannerLoadSuccess(2);
            } else if (mNativeAdQueues.size() < maxNativeAdSize) {
                loadNative(showIndex, iNativeAdType, m_INativeLoadSuccessIntervalTime);
            }
        }
    }


    /**
     * Returns null for an unknown type; callers log a warning and carry on without a network
     * check.
     */
    NetworkRetryGate getNatvieAdNetChecker(int iNativeAdType) {
        NetworkRetryGate pChecker = null;
        switch (iNativeAdType) {
            case NATIVE_AD_TEMPLATE:
                pChecker = m_pNatvieAdTemplateNetChecker;
                break;
            case NATIVE_AD_FEED:
                pChecker = m_pNatvieAdFeedNetChecker;
                break;
            case NATIVE_AD_TEMPLATE_POP:
                pChecker = m_pNatvieAdTemplatePopNetChecker;
                break;
            case NATIVE_AD_BANNER:
                pChecker = m_pNatvieAdBannerNetChecker;
                break;
            default:
                AppLogger.error(TAG,StringFog.decrypt("")+iNativeAdType+StringFog.decrypt(""));
                break;
        }
        return pChecker;

    }


    /**
     * Non-banner types retry only outside instant mode. Native banner failures are counted and
     * always retried after getNatvieDelayTime; when the count reaches the configured retry limit,
     * the manager falls back to the normal banner.
     */
    void onNatvieAdLoadFail(int iIndex, int iNativeAdType, int ierrorCode, String sErrorMsg) {
        // 无网络时跳过本次失败处理
        NetworkRetryGate natvieAdNetChecker = getNatvieAdNetChecker(iNativeAdType);

        if (null != natvieAdNetChecker) {
            if (!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
                if (natvieAdNetChecker.checkSkipByNotNetwork(new NativeLoadFailTask(this, iIndex, iNativeAdType, ierrorCode, sErrorMsg))) {
                    return;
                }
            } else {
                if (natvieAdNetChecker.checkSkipByNotNetwork()) {
                    return;
                }
            }
        } else {
            AppLogger.warn(TAG, StringFog.decrypt("")+iNativeAdType+StringFog.decrypt(""));
        }


        implementationDebugNat.sendEvent(StringFog.decrypt(""), getNativeAdJson(iIndex, iNativeAdType) + ierrorCode);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(iNativeAdType) + StringFog.decrypt("") + ierrorCode + StringFog.decrypt("") + sErrorMsg);
        setIsNativeHasWaitLoading(iNativeAdType, false);
        // In instant mode, a failed non-banner load is not retried; the next showNative call
        // starts a new one.
        if (iNativeAdType != NATIVE_AD_BANNER) {
            if (!AdAppCustomHelper.isEnableInstantLoadAndShow())
                loadNative(iIndex, iNativeAdType, getNatvieDelayTime(NATIVE_LOAD_INTERVAL_TIME));
        } else {
            iNativeBannerLoadFailNum++;
            // Equality, not >=, so the fallback runs once per failure streak;
            // onNatvieAdLoadSuccess and destroyAds reset the count. iBannerShowType 0 lets a later
            // normal banner success take over in showBannerLoadSuccess.
            if (iNativeBannerLoadFailNum == AdAppCustomHelper.getBannerLoadRetryTimes() && iBannerShowType >= 0 && AdAppCustomHelper.getBannerShowType() != 2) {
                if (bIsBannerLoaded) {
                    AppLogger.info(TAG,StringFog.decrypt(""));
                    hideNativeByType(AdConfigKeys.NATIVE_AD_BANNER_INDEX,NATIVE_AD_BANNER);
                    showBannerNormal();
                } else {
                    AppLogger.info(TAG,StringFog.decrypt("")+bIsBannerLoaded+StringFog.decrypt("")+iBannerShowType);
                    iBannerShowType = 0;
                }
            }
            loadNative(iIndex, iNativeAdType, getNatvieDelayTime(NATIVE_LOAD_INTERVAL_TIME));

        }
    }


    /**
     * The app-custom value wins over the config string; when both are empty, or parsing throws,
     * the passed default (for example NATIVE_LOAD_INTERVAL_TIME, 5000 ms) is returned.
     */
    long getNatvieDelayTime(long _time){
        long time = _time;
        String tt = AdAppCustomHelper.getDataFromAppCustom(StringFog.decrypt(""),"");
        String tx = suppIfContext.getConfigString(StringFog.decrypt(""));
        try {
            if(!TextUtils.isEmpty(tt)){
                time = Long.valueOf(tt);
            }else if(!TextUtils.isEmpty(tx)){
                time = Long.valueOf(tx);
            }
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.error(TAG,e.getMessage());
        }
        // Logs only on change, so repeated retries with the same delay do not flood the log.
        if(time!=m_lastNativeTime){
            m_lastNativeTime = time;
            AppLogger.info(TAG, StringFog.decrypt("")+time);
        }
        return time;
    }


    void onNatvieAdShow(int bindIndex,int nativeType){
        onNativeAdShow(bindIndex,nativeType,true,true);
    }


    /**
     * Sends show events, marks the first bound position at this index as used, and for the native
     * banner schedules the next refresh load at a random delay.
     */
    void onNativeAdShow(int bindIndex,int nativeType,boolean saveAdToSP,boolean logFebase){
        if(saveAdToSP) {
            final String appAdString = getNativeAdJson(bindIndex, nativeType);
            if (isPopFeedNative(bindIndex)) {
                implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);
            }
            implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);
        }
        if(logFebase) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType));

            String tx = suppIfContext.getConfigString(StringFog.decrypt(""));

           if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
                AppLogger.info(TAG, StringFog.decrypt(""));
                AdEventTracker.getInstance().nativeAdShowEvent();
            } else if ((StringFog.decrypt("")).equals(tx)) {
                // 记录点击日志
                implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType));
            }
            // Only the first bound position with this index is marked; setBeUse carries into
            // handleNativeAd when the ad is cached later.
            final NativeAdKeeper<T> nativeKeeper = getNativeKeeper(nativeType);
            if (nativeKeeper != null) {
                for (AdInfo<T> bean : nativeKeeper.mNativeAdBean) {
                    if (bean.getBindIndex() == bindIndex) {
                        bean.setBeUse(true);
                        break;
                    }
                }
            }

            // The refresh delay is drawn from [min, max) seconds. With min 30 and max 60,
            // nextInt(30) gives 0 to 29, so the load is scheduled 30 to 59 s later.
            if (nativeType == NATIVE_AD_BANNER) {
                AppLogger.info(TAG, getNativeAdTypeName(NATIVE_AD_BANNER) + StringFog.decrypt(""));
                int minTime = AdAppCustomHelper.getNativeAdBannerFreshMinInterval();
                int maxTime = AdAppCustomHelper.getNativeAdBannerFreshMaxInterval();
                if (minTime >= maxTime) {
                    AppLogger.info(TAG, StringFog.decrypt("") + maxTime + StringFog.decrypt("") + minTime + StringFog.decrypt("") + (minTime + 1));
                    maxTime = minTime +1;
                }
                // If the config gave min >= max, max was raised to min + 1, so nextInt(1) returns
                // 0 and the delay is exactly min; nextInt never sees a non-positive bound.
                final int time = minTime + new Random().nextInt(maxTime-minTime);
                // Casting time to long before multiplying keeps the millisecond product in long
                // arithmetic.
                loadNative(bindIndex,nativeType,(long)time*1000);
            }
        }
    }



    /**
     * Sends failure events, then recycles and unbinds the first position bound at this index.
     */
    void onNatvieAdShowFail(int bindIndex,int nativeType,String errorCode,String errorMsg) {
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);
        if (nativeType == NATIVE_AD_TEMPLATE_POP) {
            AppLogger.info(TAG, StringFog.decrypt("") + appAdString);
            implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);

        }
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType)+StringFog.decrypt("")+errorCode +StringFog.decrypt("")+errorMsg);
        final NativeAdKeeper<T> mTempNativeAdBean = getNativeKeeper(nativeType);
        if (mTempNativeAdBean != null) {
            // The loop breaks right after removing from the list it iterates, so the iterator is
            // not advanced again after the change.
            for (AdInfo<T> info : mTempNativeAdBean.mNativeAdBean) {
                if (info.getBindIndex() == bindIndex) {
                    handleNativeAd(info);
                    mTempNativeAdBean.mNativeAdBean.remove(info);
                    break;
                }
            }
        }
    }


    void onNatvieAdClick(int bindIndex,int nativeType){
        onNatvieAdClick(bindIndex,nativeType,"");
    }


    /**
     * Marks the position as clicked, sends events, and for feed ads, or pop ads when the config
     * value matches, hides the clicked ad at once.
     */
    void onNatvieAdClick(int bindIndex,int nativeType,String textMag){
        final AdInfo<T> nativeAdBean = getNativeAdBean(bindIndex,nativeType);
        if (nativeAdBean == null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        // handleNativeAd releases clicked ads instead of caching them when isReleaseClickedNative
        // is on.
        nativeAdBean.setClicked(true);
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType)+textMag);
        final String random = AdAppCustomHelper.getDataFromAppCustom(StringFog.decrypt(""), StringFog.decrypt(""));
        AppLogger.info(TAG, StringFog.decrypt("") + random + StringFog.decrypt("") + nativeType+StringFog.decrypt("")+bindIndex);

        if (nativeType == NATIVE_AD_TEMPLATE_POP) {
            nativeAdBean.getRender().setM_FLastPopClickTime(System.currentTimeMillis());
        }
        // Pop template ads are hidden on click only when the config value read above equals a
        // fixed string; feed ads are hidden on every click.
        if (nativeType == NATIVE_AD_FEED || (nativeType == NATIVE_AD_TEMPLATE_POP && (StringFog.decrypt("")).equals(random))) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);
            hideNativeByType(bindIndex,nativeType);
        }

        AdEventTracker.getInstance().nativeAdClickEvent();
    }


    /**
     * Starts the type's close interval only when its hide-view interval is enabled: exit interval
     * for pop templates, user-close time for templates, banner close time for the native banner.
     */
    void onNatvieAdClose(int bindIndex,int nativeType){
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);
        if (nativeType == NATIVE_AD_TEMPLATE_POP && AdAppCustomHelper.isEnableTemPopIntervalByHideView()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            recordExitIntervalTime();
        }
        if (nativeType == NATIVE_AD_TEMPLATE && AdAppCustomHelper.isEnableNativeTemplateIntervalByHideView()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            __saveLastUserCloseNativeTemplateTime();
        }
        if (nativeType == NATIVE_AD_BANNER && AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
            AppLogger.info(TAG, StringFog.decrypt(""));

            doBannerCloseByUser();
        }
    }


    /**
     * For pop templates, the shared popup flag is cleared and the dismiss listener runs after the
     * hide events.
     */
    void onNatvieAdHide(int bindIndex,int nativeType){
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), appAdString);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType));
        if (nativeType == NATIVE_AD_TEMPLATE_POP) {
            s_bBIsPopWindowIsShow = false;
            if(s_templatePopDismissListener!=null){
                s_templatePopDismissListener.run();
            }
        }
    }



    /**
     * Marks an ad as showing, dismisses the loading dialog and clears video readiness so
     * canLoadVideo allows the next load.
     */
    protected void onRewardAdOpen() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        m_bIsShowingAd = true;
        LoadingDialogUtils.dismissLoading();
        bIsFullToSplashLoadReady = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        AdEventTracker.getInstance().rewardEvent();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        doPlayAdBannerLoginc();
    }



    /**
     * Requests a new video right away through loadVideo, then ends the banner-hiding state started
     * on open.
     */
    protected void onRewardAdClosed() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        backFromAd();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        bIsFullToSplashLoadReady = false;
        loadVideo();
        doPlayAdBannerLogincEnd();
    }



    /**
     * Sends reward events and calls implementationDebugNat.onFirstLaunch with the current
     * activity; it neither reloads nor clears any flag.
     */
    protected  void onRewardAdComplete(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        implementationDebugNat.onFirstLaunch(activity);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }


    protected void onNetworkAdFail() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        ActivityLifecycleTracker.getInstance().finishActivityDelayed(this, false);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }



    protected   void onFullscreenAdCancel() {
        showFullscreenAfterDelay(false);
    }


    protected void onFullscreenAdDismiss() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        showFullscreenAfterDelay(true);
    }


    /**
     * A successful dismiss reloads with no delay (LAST_LOAD_TIME 0); a cancel waits
     * AD_TIMEOUT_TIME, 50 s.
     */
    protected void showFullscreenAfterDelay(final boolean success) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        LoadingDialogUtils.dismissLoading();
        if (success) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        }
        bIsFullToSplashLoadReady = false;
        this.loadVideo(success ? LAST_LOAD_TIME : AD_TIMEOUT_TIME);
    }


    /**
     * Clearing bIsFullToSplashLoaded lets isAllowLoadForeground accept the next fullscreen load.
     */
    protected void onFullscreenAdOpen() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        m_bIsShowingAd = true;
        m_bIsHasShowFullScreen=true;
        bIsFullToSplashLoaded = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        AdEventTracker.getInstance().fullScreenEvent();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        doPlayAdBannerLoginc();
    }


   /**
    * Clears exit readiness, so isAllowExitLoadFullscreen accepts the load requested when the ad
    * closes.
    */
   protected void doOnExitFullscreenOpen(){
       //如果是退出板
       m_bIsShowingAd = true;
       m_bIsHasShowExitFullScreen=true;
       bIsExitFullscreenLoadReady = false;
       implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
       implementationDebugNat.sendEvent(StringFog.decrypt(""), exitTag);
   }


    /**
     * Pairs with doPlayAdBannerLogincEnd; the two toggle m_bCurrentAdIsShowing, which showBanner
     * checks.
     */
    void doPlayAdBannerLoginc(){
        m_bCurrentAdIsShowing = true;
        AppLogger.info(TAG, StringFog.decrypt("")+m_bLastBannerStatusShow);
        if(m_bLastBannerStatusShow&&AdAppCustomHelper.isEnablePlayAdCloseBanner()){
            AppLogger.info(TAG, StringFog.decrypt(""));
            if(m_bannerEventLister!=null){
                m_bannerEventLister.onAdPlayingBannerClose();
            }
        }
    }

    void doPlayAdBannerLogincEnd(){
        m_bCurrentAdIsShowing = false;
        AppLogger.info(TAG, StringFog.decrypt("")+m_bLastBannerStatusShow);
        if(m_bLastBannerStatusShow&&AdAppCustomHelper.isEnablePlayAdCloseBanner()){
            AppLogger.info(TAG,StringFog.decrypt(""));
            if(m_bannerEventLister!=null){
                m_bannerEventLister.onAdPlayEndBannerShow();
            }
        }
    }


    /**
     * Clears the loaded flag before loadFullscreen, since isAllowLoadForeground refuses while it
     * is set.
     */
    protected void onFullscreenAdComplete(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        backFromAd();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        bIsFullToSplashLoaded = false;
        loadFullscreen();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        doPlayAdBannerLogincEnd();
    }



    /**
     * The next exit load is requested before the finish listener runs, so a listener that checks
     * readiness sees the wait flag already set.
     */
    protected   void doOnExitFullscreenClosed(){
        backFromAd();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        bIsExitFullscreenLoadReady = false;
        loadExitFullscreen();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), exitTag);
        if(getM_FullscreenExitFinishListener()!=null){
            getM_FullscreenExitFinishListener().onFullScreenExitFinish();
        }
    }

    protected void onFullscreenAdClick() {
        AppLogger.info(TAG,StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        AdEventTracker.getInstance().fullscreenClickEvent();
    }



    protected   void doOnExitFullscreenClick(){
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), exitTag);
    }



    protected   void registerAdListener() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        ActivityLifecycleTracker.getInstance().finishActivityDelayed(this, true);
    }


   protected   void doOnExitFullscreenFinish(){
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }



    /**
     * Clears bIsFullToSplashLoaded and requests another fullscreen load through the usual checks.
     */
    protected   void onFullscreenLoadSuccess(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        bIsFullToSplashLoaded = false;
        loadFullscreen();
    }

    protected   void donOnExitFullscreenError(){
        bIsExitFullscreenLoadReady=false;
        loadExitFullscreen();
    }

    protected int bannerTryCount = 0;


    public static long lastBannerShowTime = 0;


    /**
     * Records the fullscreen interval time only when hide-view intervals are enabled, before
     * handing off to the event interface.
     */
    protected void showFullscreenAd() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (AdAppCustomHelper.isEnableFullIntervalByHideView()) {
            recordFullIntervalTime();
        }
        if (m_eventUtilsInterface != null) {
            m_eventUtilsInterface.showFullscreenLogin(liteProcedure.getActivity());
        }
    }


    /**
     * Clears full-picture readiness without reloading; loadFullPicture runs later from
     * resumeBanner or onConfigReady.
     */
    protected void onLoginSucceeded() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        bIsExitFullscreenLoadReadyPortrait = false;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        doPlayAdBannerLoginc();
    }


    protected void reportFullscreenExit() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }


    protected void reportAdEvent() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }


    /**
     * Clears full-picture readiness first, since isAllowLoadFullPicture refuses while it is set.
     */
    protected void resumeBanner() {
        bIsExitFullscreenLoadReadyPortrait = false;
        loadFullPicture(activity);
    }


    /**
     * A non-empty app config value takes precedence; only when it is empty is the suppIfContext
     * config string compared. A match starts the exit interval before the full-picture ad is
     * reloaded.
     */
    protected void onConfigReady() {
        String sDisplayExitFullscreen = AdAppCustomHelper.getConfig(StringFog.decrypt(""));
        if (TextUtils.isEmpty(sDisplayExitFullscreen)) {
            if (suppIfContext.getConfigString(StringFog.decrypt(""))
                    .equals(StringFog.decrypt(""))) {
                recordExitIntervalTime();
            }
        } else {
            if (sDisplayExitFullscreen.equals(StringFog.decrypt(""))) {
                recordExitIntervalTime();
            }
        }
        implementationDebugNat.sendEvent(StringFog.decrypt(""), getAdName());
        bIsExitFullscreenLoadReadyPortrait = false;
        loadFullPicture(activity);
        doPlayAdBannerLogincEnd();
    }


    // Lazily adds a full-screen layout to the activity, backed by a white view.
    public RelativeLayout getBannerLayout(Activity activity) {
        // A finishing activity gets null; callers must handle it before adding views.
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
        // After a dismiss handler calls removeAllViews, the next call re-adds the white
        // placeholder so the layout covers the screen again.
        if (bannerLayout.getChildCount() == 0) {
            View child = new View(activity);
            child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            child.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
            bannerLayout.addView(child);
        }
        return bannerLayout;
    }

    /**
     * Same lazy layout as getBannerLayout, kept in its own static field for landscape foreground
     * splash; doOnForegroundDismissLandscape empties it.
     */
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



    /**
     * With the together switch on, the exit and return-app timestamps take the same value, so all
     * three intervals restart from one moment.
     */
    public static void recordFullIntervalTime() {
        lastBannerShowTime = System.currentTimeMillis();
        if (AdAppCustomHelper.isEnableRefreshIntervalTogether()) {
            lastExitIntervalTimeMillis = s_lLastReturnAppTimeMillis = lastBannerShowTime;
        }
    }


    /**
     * Counterpart of recordFullIntervalTime starting from the exit timestamp; the chained
     * assignment gives the banner and return-app timestamps the same value.
     */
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


    /**
     * Return-app counterpart; the together switch again copies the time into the other two
     * timestamps.
     */
    public static void __saveReturnAppLastShowTick() {

        s_lLastReturnAppTimeMillis = System.currentTimeMillis();
        if (AdAppCustomHelper.isEnableRefreshIntervalTogether()) {
            lastBannerShowTime = lastExitIntervalTimeMillis =  s_lLastReturnAppTimeMillis;
        }
    }



    /**
     * The interval comes from client config in seconds and defaults to 1 s if parsing fails. With
     * 30, a return at time t is refused until t + 30000 ms, and the log reports the seconds left.
     */
    public static boolean isReturnAppIntervalCanShow() {
        int returnAppInterval = 1;
        try {
            returnAppInterval = Integer.parseInt(AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""), StringFog.decrypt("")));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt(""));
        }
        // Converted in int arithmetic before it is added to the long timestamp.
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



    /**
     * The checks run in order, and only the final pass sets the wait flag, so two calls in a row
     * allow one load. Before the start time is reached, a retry is posted after retryDelayMillis
     * (5000 ms).
     */
    public boolean isAllowLoadForeground(String sTag) {
        if (!equivalenceBitmap.isStartTimeReached()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            equivalenceBitmap.runOnMainThread(new PendingAdTask(this), retryDelayMillis);
            return false;
        }
        if (!isAdLoadingAllowed()) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            // Sets bannerTryCount past maxExitAdLoadingTryCount when loading is not allowed for
            // this manager.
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
        // The wait flag is set here, so onFullscreenLoadFail or a success handler must clear it
        // before another load is accepted.
        bIsFullscreenHasWaitLoading = true;
        return true;
    }


    /**
     * Same order as isAllowLoadForeground, plus the exit-fullscreen config switch.
     */
    public boolean isAllowExitLoadFullscreen(String sTag) {
        if (!equivalenceBitmap.isStartTimeReached()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            equivalenceBitmap.runOnMainThread(new ExitFullscreenLoadRunnable(this), retryDelayMillis);
            return false;
        }
        if (!isAdLoadingAllowed()) {
            AppLogger.warn(TAG, sTag + StringFog.decrypt(""));
            // Pushing the failure count past the threshold means the next onExitFullscreenLoadFail
            // takes the delayed-retry branch.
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


    /**
     * Full-picture variant; disabling sets interstitialFailNum past the cap, so
     * onFullPictureLoadFail stops retrying.
     */
    public boolean isAllowLoadFullPicture(String sTag) {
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


    /**
     * Banner variant; a loaded banner or an outstanding load both refuse, and disabling pushes
     * bannerLoadFailNum past the cap.
     */
    public boolean canLoadBanner(String sTag) {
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


    /**
     * Has no start-time or network checks; loadVideo runs the network gate before calling it.
     */
    public boolean canLoadVideo(String sTag) {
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



    /**
     * Start-screen loads do not need isHasVideoInit, but require the format's init flag and stop
     * once m_bStratupSplashLoadEnd is set.
     */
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
        // A shared flag, so one manager setting it stops start-screen loading in all managers.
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


    /**
     * Foreground splash loads have no start-time, enable or video-init checks; only init,
     * readiness and the wait flag are checked.
     */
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
        if (!equivalenceBitmap.isStartTimeReached()) {
            // The retry task carries the bind type, passed here as iAdIndex, and is posted after
            // retryDelayMillis.
            equivalenceBitmap.runOnMainThread(new InstantLoadTask(this, iAdIndex), retryDelayMillis);

            return false;
        }

        if (!isAdLoadingAllowed()) {
            AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
        // Unknown types fail isNativeHasInit and fall to the else branch, which refuses them.
        if (isHasVideoInit && isNativeHasInit(iAdIndex)) {
            NativeAdKeeper<T> nativeKeeper = getNativeKeeper(iAdIndex);

            //原生广告广告最多加载多少个备注
            if (iAdIndex == NATIVE_AD_BANNER) {
                //序号 3 只要1个就ok
                if (nativeKeeper != null && !nativeKeeper.mNativeAdQueues.isEmpty()) {
                    AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + iAdIndex);
                    return false;
                }
            } else {
                // Non-banner types may queue up to maxNativeAdSize; the native banner is refused
                // as soon as one ad is queued.
                if (nativeKeeper != null && nativeKeeper.mNativeAdQueues.size() >= maxNativeAdSize) {
                    AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + iAdIndex);
                    return false;
                }
            }

            if (isNativeHasWaitLoading(iAdIndex)) {
                AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
                return false;
            }

            // Cleared by onNatvieAdLoadSuccess or onNatvieAdLoadFail; until then this type refuses
            // further loads.
            setIsNativeHasWaitLoading(iAdIndex, true);

            return true;
        } else {
            AppLogger.error(TAG, getAdName() + StringFog.decrypt(""));
            return false;
        }
    }


    // 顺序模式下总是允许加载
    public boolean isAdLoadingAllowed() {
        // Outside sequence mode the result follows setEnabled.
        return isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE;
    }


    /**
     * Clearing the ready flag on show makes isAllowLoadStartScreenLandScape accept a later load.
     */
    protected void doOnStartScreenShowLandscape() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        bIsStartScreenLoadReadyLandScape = false;
        m_bIsStartScreenShowingLandscape = true;

        m_bIsShowingAd = true;
    }


    protected void doOnStartScreenShowPortrait() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        bIsStartScreenLoadReadyPortrait = false;
        m_bIsStartScreenShowingPortrait = true;

        m_bIsShowingAd = true;
    }


    /**
     * Clears video readiness as the ad shows, matching the reward and fullscreen open handlers.
     */
    protected void doFullToSplashShow() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        bIsFullToSplashLoadReady = false;
        m_bIsFullToSplashShowing = true;

        m_bIsShowingAd = true;
    }


    protected void doOnStartScreenOnClickLandscape() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    protected void doOnStartScreenOnClickPortrait() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    protected void doOnFullToSplashOnClick() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    protected void doOnForeSplashAdOnClickLandscape() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    protected void doOnForeSplashAdOnClickPortrait() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }



    /**
     * Also starts the banner-hiding state, which doOnForegroundDismissLandscape ends.
     */
    protected void doOnForeSplashAdShowLandscape() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        m_bIsChangeForegoundLoadReadyLandscape = false;
        m_bIsForegroundShowingLandscape = true;

        m_bIsShowingAd = true;

        doPlayAdBannerLoginc();
    }


    protected void doOnForeSplashAdShowPortrait() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        m_bIsChangeForegoundLoadReadyPortrait = false;
        m_bIsForegroundShowingPortrait = true;

        m_bIsShowingAd = true;

        doPlayAdBannerLoginc();
    }


    /**
     * Reloads through the gated loader, which refuses once m_bStratupSplashLoadEnd is set.
     */
    protected void doOnStartScreenShowFailLandscape() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        bIsStartScreenLoadReadyLandScape = false;
        m_bIsStartScreenShowingLandscape = false;
        loadStartScreenLandScape();
    }


    protected void doOnStartScreenShowFailPortrait() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        bIsStartScreenLoadReadyPortrait = false;
        m_bIsStartScreenShowingPortrait = false;
        loadStartScreenPortrait();
    }


    /**
     * Calls the subclass's loadForegroundSplashLandscape directly instead of the gated
     * loadChangeToForegoundSplashAdLandscape, so no network or allow checks run here.
     */
    protected void doOnForegroundShowFailLandscape() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        m_bIsForegroundShowingLandscape = false;
        m_bIsChangeForegoundLoadReadyLandscape = false;
        loadForegroundSplashLandscape();
    }


    protected void doOnForegroundShowFailPortrait() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        m_bIsForegroundShowingPortrait = false;
        m_bIsChangeForegoundLoadReadyPortrait = false;
        loadForegroundSplashPortrait();
    }


    /**
     * Empties the shared full-screen layout; the next getBannerLayout call restores the
     * placeholder.
     */
    protected void doOnStartScreenDismissLandScape() {
        backFromAd();
        m_bIsStartScreenShowingLandscape = false;
        if (bannerLayout != null) {
            bannerLayout.removeAllViews();
        }

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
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

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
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

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    /**
     * Readiness is cleared before the gated reload, since
     * isAllowLoadChangToForegoundSplashLandscape refuses while it is set.
     */
    protected void doOnForegroundDismissLandscape() {
        backFromAd();
        m_bIsForegroundShowingLandscape = false;
        m_bIsChangeForegoundLoadReadyLandscape = false;
        if (m_rforegroundSplashLayoutLandscape != null) {
            m_rforegroundSplashLayoutLandscape.removeAllViews();
        }
        loadChangeToForegoundSplashAdLandscape();

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));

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

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        doPlayAdBannerLogincEnd();// 作为设定广告结束的设定使用
    }


    /**
     * Reads the cached config in three levels: the section named by adTagPrefix, then app id and
     * key, then the sub-section keyed by a fixed prefix plus adTagIndex. An empty level returns
     * early and leaves adConfig as it was.
     */
    protected void loadConfig(Activity activity) {
        JsonWrapper json = suppIfContext.getConfigCache(activity);
        // Only the first two levels are checked with isEmpty; the third is checked against null.
        if (json.isEmpty()) {
            return;
        }
        json = json.optJsonWrapper(adTagPrefix);
        if (json.isEmpty()) {
            return;
        }

        adConfig.appId = json.optString(StringFog.decrypt(""));
        adConfig.appKey = json.optString(StringFog.decrypt(""));

        // Replaces json with the per-index sub-section; every key read below comes from it.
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
        // Split into slots; checkNativeKeyShuffle treats slots 0 to 2 by position.
        adConfig.platformIds = json.optString(StringFog.decrypt("")).split(StringFog.decrypt(""));
        adConfig.nativeBannerKey = json.optString(StringFog.decrypt(""));

        adConfig.startScreenPlacementIdLandscape = json.optString(StringFog.decrypt(""));
        adConfig.startScreenPlacementIdPortrait = json.optString(StringFog.decrypt(""));

        adConfig.foregroundPlacementIdLandscape = json.optString(StringFog.decrypt(""));
        adConfig.foregroundPlacementIdPortrait = json.optString(StringFog.decrypt(""));

        // Runs after nativeBannerKey and platformIds are read, since it rewrites both.
        checkNativeKeyShuffle();

        AppLogger.info(TAG, getAdName() + adConfig.toString());

        InitLoadTime(activity);
    }


	/**
	 * 检查是否开启了摇摆原生广告的KEY。 如果开启了，则随机这些KEY的值
	 */
	private void checkNativeKeyShuffle() {
		// Collects the non-empty keys of enabled slots (feed and banner can be filtered out),
		// shuffles them and writes them back in slot order. Ids [a, "", c] and banner key d give
		// keys [a, c, d]; a shuffle to [d, a, c] sets slot 0 to d, slot 2 to a and the banner key
		// to c.
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ AdAppCustomHelper.isEnableNativeKeyShuffle());
		if (!AdAppCustomHelper.isEnableNativeKeyShuffle()) {
			return;
		}

		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ Arrays.toString(adConfig.platformIds));

		boolean enableTemplate = false;
		boolean enableInteractive = false;
		boolean enableBase = false;
		boolean enableSplit = false;

		ArrayList<String> keys = new ArrayList<String>();
		if (adConfig.platformIds.length > 0) {
			enableTemplate = !TextUtils.isEmpty(adConfig.platformIds[0]);
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableTemplate);
			if (enableTemplate) {
				keys.add(adConfig.platformIds[0]);
			}
		}

		if (adConfig.platformIds.length > 1) {
			enableInteractive = (!TextUtils.isEmpty(adConfig.platformIds[1])
					&& !AdAppCustomHelper.isNativeKeyShuffleFilterFeed());
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
					+ AdAppCustomHelper.isNativeKeyShuffleFilterFeed());
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableInteractive);
			if (enableInteractive) {
				keys.add(adConfig.platformIds[1]);
			}
		}
		if (adConfig.platformIds.length > 2) {
			enableBase = !TextUtils.isEmpty(adConfig.platformIds[2]);
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableBase);
			if (enableBase) {
				keys.add(adConfig.platformIds[2]);
			}
		}
		enableSplit = (!TextUtils.isEmpty(adConfig.nativeBannerKey) && !AdAppCustomHelper
				.isNativeKeyShuffleFilterBanner());
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + adConfig.nativeBannerKey);
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ AdAppCustomHelper.isNativeKeyShuffleFilterBanner());
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableSplit);
		if (enableSplit) {
			keys.add(adConfig.nativeBannerKey);
		}

		Collections.shuffle(keys, new Random());

		// Each enabled flag added exactly one key, so the writes below consume the shuffled list
		// exactly and keys.get cannot run past its end.
		int i = 0;
		if (enableTemplate) {
			adConfig.platformIds[0] = keys.get(i++);
		}

		if (enableInteractive) {
			adConfig.platformIds[1] = keys.get(i++);
		}

		if (enableBase) {
			adConfig.platformIds[2] = keys.get(i++);
		}

		if (enableSplit) {
			adConfig.nativeBannerKey = keys.get(i++);
		}

		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ Arrays.toString(adConfig.platformIds));
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ adConfig.nativeBannerKey);
	}


	/**
	 * Called from initSplash; a true result marks splash as initialised and triggers loadSplash.
	 */
	public abstract boolean initSplashAd(final Activity activity);


	public abstract void loadNativeAd(final int adposition, final int position);


	/**
	 * 初始化时间
	 * @param activity
	 */
	private void InitLoadTime(final Activity activity) {
		initStartupLoadIntervalTime(activity);
	}


	
	/**
	 * Writes a static field, so the value applies to every manager; an empty or unparsable value
	 * keeps the previous interval, 2000 ms by default.
	 */
	private void initStartupLoadIntervalTime(final Activity activity) {
			String perferValue = suppIfContext.getConfigString(StringFog.decrypt(""), activity);
			if (TextUtils.isEmpty(perferValue)) {
				AppLogger.debug(TAG, StringFog.decrypt(""));
			} else {
				try {
					m_startupSplashLoadInterfalTime = Long.parseLong(perferValue);
					AppLogger.info(TAG, StringFog.decrypt("") + m_startupSplashLoadInterfalTime);
				} catch (Exception e) {
					e.printStackTrace();
					AppLogger.error(TAG, e.getMessage());
				}
			}
	}


	/**
	 * 解析内存信息中的数值
	 *
	 * @param activity
	 * @return 解析失败时返回-1
	 */
	protected float parseAdRatio(Activity activity) {
		// Reads the second element of the memory info and parses it only when it contains a fixed
		// marker, which is removed first; any exception, including a short array, yields -1.
		float ratio = -1;
		try {
			String memoryInfo = MemoryMonitor.getMemoryInfo(activity)[1];
			if (memoryInfo.indexOf(StringFog.decrypt("")) != -1) {
				ratio = Float.valueOf(memoryInfo.replace(StringFog.decrypt(""), ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(StringFog.decrypt(""), e.getMessage());
		}
		return ratio;
	}


	/**
	 * Values are reported one-based: index 0 with NATIVE_AD_TEMPLATE gives 1 and 1. Returns an
	 * empty string on failure, and callers append to it without checking.
	 */
	protected String getNativeAdJson(final int index, final int bindType) {
		try {
			JSONObject pro = new JSONObject();
			pro.put(StringFog.decrypt(""), getAdName());
			pro.put(StringFog.decrypt(""), bindType + 1);
			pro.put(StringFog.decrypt(""), index + 1);
			return pro.toString();
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
			return "";
		}
	}


	public static void setDismissListener(Runnable s_templatePopDismissListener) {
		BaseAdManager.s_templatePopDismissListener = s_templatePopDismissListener;
	}


	/**
	 * Banner code casts the result to View, and addBannerView and setBannerSetPosition rely on it
	 * being the same instance on each call.
	 */
	public abstract Object createAdObject();


	protected abstract boolean initStartAd(final Activity activity);


	/**
	 * Returning false keeps initExitFullscreen from setting its flag or loading unless a subclass
	 * overrides this.
	 */
	protected boolean initFullscreenExitAd(final Activity activity) {
		return false;
	}


	protected boolean initFullscreenSplashAd(final Activity activity) {
		return false;
	}


	protected abstract boolean initFullscreenAd(final Activity activity);


	protected abstract boolean initOverlayAd(final Activity activity);


	protected abstract boolean initPopupAd(final Activity activity);


	protected abstract boolean initForegroundAd(final Activity activity);


	protected abstract boolean initIntervalAd(final Activity activity);


	protected abstract boolean initInterstitialAd(final Activity activity);


	protected abstract boolean initRewardedAd(final Activity activity);


	public abstract boolean initFeedNativeAd(final Activity activity);


	public abstract boolean initBannerNativeAd(final Activity activity);

	public abstract boolean initTemplateNativeAd(final Activity activity);


	public abstract boolean initTemplatePopNativeAd(final Activity activity);


	public abstract boolean isAdReady();


	/**
	 * Returning false here stops loadFullscreenSplash after the network check unless a subclass
	 * overrides it.
	 */
	public boolean isAllowLoadFullscreenSplash(String key) {
		return false;
	}


	/*************** 加载广告 ****************************/
	protected abstract void loadForegroundSplashPortrait();


	protected abstract void loadForegroundSplashLandscape();


	protected abstract void loadStartScreenAdPortrait();


	protected abstract void loadStartScreenAdLandscape();


	protected abstract void loadPendingAds();


	protected abstract void refreshAds();


	protected void loadExitFullscreenAd(){
	}


	protected void loadFullscreenSplashAd() {
	}


	protected abstract void loadAdForActivity(final Activity activity);


	/*************** 显示广告 ****************************/
	protected abstract void showSplashAd(Activity activity);


	protected abstract void showForegroundSplashAdPortrait();


	protected abstract void showForegroundSplashAdLandscape();


	protected abstract void showStartScreenAdPortrait();


	protected abstract void showStartScreenAdLandscape();


	public void showFullscreenToSplashAd() {
	}


	/*************** 广告事件 ****************************/
	public void setAdVisible(boolean visible) {
	}


	protected void showFullscreenExitAd(){

	}



	public abstract boolean isAdLoaded();


	/**
	 * Default false; subclasses that support exit fullscreen override it.
	 */
	public boolean isFullscreenExitCanShow() {
		return false;
	}


	public abstract boolean isAdShowing();


	public static void setDebugMode(boolean enabled) {
	}


	protected abstract void resumeAds();


	public abstract void pauseAds();


	protected abstract void reloadAds();


	public abstract void releaseAds();


	public abstract void clearCachedAds();


	public abstract void onActivityResumed();


	public abstract void onActivityPaused();


	public abstract void onActivityDestroyed();


	public abstract void hideAllAds();


	/**
	 * Receives a bound position whose native ad, params and used flag showNative has just filled
	 * in.
	 */
	public abstract void showNativeAd(AdInfo<T> ad);


	void onNatvieAdShowNoFill(int bindType, String error) {
	}


	/**
	 * 是否为悬浮原生广告类型
	 * @param bindType
	 * @return
	 */
	public boolean isPopFeedNative(int bindType) {
		// True only for the four corner pop bind types from AdConfigKeys.
		return bindType == AdConfigKeys.NATIVE_AD_POP_LEFT_TOP || bindType == AdConfigKeys.NATIVE_AD_POP_RIGHT_TOP || bindType == AdConfigKeys.NATIVE_AD_POP_LEFT_BOTTOM || bindType == AdConfigKeys.NATIVE_AD_POP_RIGHT_BOTTOM;
	}

	/**
	 * 判断原生广告是否已初始化
	 * @param bindType
	 * @return
	 */
	protected boolean isNativeHasInit(final int bindType) {
		// Unknown types return false, which makes isAllowLoadNative refuse them.
		boolean isInit = false;
		switch (bindType) {
			case NATIVE_AD_TEMPLATE:
				isInit = bIsHasTemplateInit;
				break;
			case NATIVE_AD_FEED:
				isInit = bIsHasFeedInit;
				break;
			case NATIVE_AD_TEMPLATE_POP:
				isInit = bIsHasTemplatePopInit;
				break;
			case NATIVE_AD_BANNER:
				isInit = bIsHasBannerNativeInit;
				break;
		}
		return isInit;
	}


	/**
	 * Unknown types only log; no flag changes.
	 */
	protected void setIsNativeHasWaitLoading(final int bindType, boolean isLoading) {
		switch (bindType) {
			case NATIVE_AD_TEMPLATE:
				bIsTemplateNativeLoading = isLoading;
				break;
			case NATIVE_AD_FEED:
				bIsFeedNativeLoading = isLoading;
				break;
			case NATIVE_AD_TEMPLATE_POP:
				bIsTemplatePopNativeLoading = isLoading;
				break;
			case NATIVE_AD_BANNER:
				bIsBannerNativeLoading = isLoading;
				break;
			default:
				AppLogger.error(TAG, StringFog.decrypt("") + bindType);
				break;
		}
	}

	protected boolean isNativeHasWaitLoading(final int bindType) {
		boolean isInit = false;
		switch (bindType) {
			case NATIVE_AD_TEMPLATE:
				isInit = bIsTemplateNativeLoading;
				break;
			case NATIVE_AD_FEED:
				isInit = bIsFeedNativeLoading;
				break;
			case NATIVE_AD_TEMPLATE_POP:
				isInit = bIsTemplatePopNativeLoading;
				break;
			case NATIVE_AD_BANNER:
				isInit = bIsBannerNativeLoading;
				break;
		}
		return isInit;
	}


	/**
	 * 获取原生广告类型名
	 * @param bindType
	 * @return
	 */
	public static String getNativeAdTypeName(final int bindType) {
		// Unknown types get an empty name, which still goes into event text.
		switch (bindType) {
			case NATIVE_AD_TEMPLATE:
				return StringFog.decrypt("");
			case NATIVE_AD_FEED:
				return StringFog.decrypt("");
			case NATIVE_AD_TEMPLATE_POP:
				return StringFog.decrypt("");
			case NATIVE_AD_BANNER:
				return StringFog.decrypt("");
			default:
				return "";
		}
	}


	/**
	 * Null for unknown types; every caller in this class checks for null before use.
	 */
	protected NativeAdKeeper<T> getNativeKeeper(final int bindType) {
		NativeAdKeeper<T> keeper = null;
		switch (bindType) {
			case NATIVE_AD_TEMPLATE:
				keeper = mNativeAdTemplateKeeper;
				break;
			case NATIVE_AD_FEED:
				keeper = mNativeAdFeedKeeper;
				break;
			case NATIVE_AD_TEMPLATE_POP:
				keeper = mNativeAdTemplatePopKeeper;
				break;
			case NATIVE_AD_BANNER:
				keeper = mNativeAdBannerKeeper;
				break;
			default:
				AppLogger.warn(TAG, StringFog.decrypt("") + bindType);
				break;
		}

		return keeper;
	}


	/**
	 * Returns the first bound position with this index, or null when the type is unknown or
	 * nothing is bound there.
	 */
	public AdInfo<T> getNativeAdBean(int index, final int bindType) {
		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
		if (keeper == null)
			return null;

		for (AdInfo<T> bean : keeper.mNativeAdBean) {
			if (bean.getBindIndex() == index) {
				return bean;
			}
		}
		return null;
	}


	/**
	 * Decides whether a hidden ad is released or kept for reuse. A kept ad goes into the cache as
	 * a new AdInfo holding only the ad and its used flag, so the old binding is not carried over.
	 */
	public void handleNativeAd(AdInfo<T> ad) {
		// Bind type 3 is NATIVE_AD_BANNER; banner ads are released and never cached.
		if (ad.getBindType() == 3 ) {
			releaseNative(ad.getNativeAd());
			return;
		}

		// With caching off, or in instant mode, the ad is released here.
		if (!AdAppCustomHelper.isEnableNativeAdCache() || AdAppCustomHelper.isEnableInstantLoadAndShow()) {
			releaseNative(ad.getNativeAd());

			AppLogger.info(TAG, StringFog.decrypt(""));
			return;
		}

		final int bindType = ad.getBindType();

		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
		if ((ad.getNativeAd() == null ) || keeper == null) {
			AppLogger.info(TAG, StringFog.decrypt("") + ad.getNativeAd() + StringFog.decrypt("") + keeper);
			return;
		}



		// With this switch on, clicked ads are released instead of cached.
		if (AdAppCustomHelper.isReleaseClickedNative() && ad.isClicked()) {
			AppLogger.info(TAG, StringFog.decrypt("") + ad.getBindType() + StringFog.decrypt("") + ad.getBindIndex());
			releaseNative(ad.getNativeAd());
			return;
		}

		// The cache is first-in first-out: with maxNativeAdSize 5 and five cached ads, the oldest
		// is released and the new one added, so the size stays at 5.
		if (keeper.mCacheNativeAd.size() >= maxNativeAdSize) {
			final AdInfo<T> adInfo = keeper.mCacheNativeAd.poll();
			if (adInfo != null) {
				releaseNative(adInfo.getNativeAd());
			}
		}

		AdInfo<T> bean = new AdInfo<>();
		bean.setBeUse(ad.isBeUse());
		bean.setNativeAd(ad.getNativeAd());
		keeper.mCacheNativeAd.offer((bean));
	}


	/**
	 * Called by handleNativeAd for every ad it does not cache, and for the oldest ad evicted from
	 * a full cache.
	 */
	public abstract void releaseNative(T nativeAd);

	/**
	 * Started by initVideoIfNeeded while isHasVideoInit is false; that flag only becomes true
	 * through onVideoInitialized.
	 */
	protected abstract void initVideoSdk();

	protected abstract boolean initChangeToForegroundAdLandscape(final Activity activity);

	protected abstract boolean initChangeToForegroundAdPortrait(final Activity activity);

	protected abstract void loadSplash();

	protected abstract void loadPopup();

	protected abstract void loadFallbackAd();

	protected abstract void onAdLoadStart();

	protected abstract void showFullscreenInterstitialAd();

	protected abstract void showRewardVideoAd();


	/**
	 * Fresh ads are used before cached ones; either poll removes the ad from its keeper.
	 */
	public AdInfo<T> getNative(int bindType) {
		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);

		AdInfo<T> ad = null;
		if (keeper != null) {
			ad = keeper.mNativeAdQueues.poll();
			if (ad == null) {
				ad = keeper.mCacheNativeAd.poll();
			}
		} else {
			AppLogger.warn(StringFog.decrypt("") + bindType + StringFog.decrypt("") + keeper);
		}
		return ad;
	}


	/**
	 * Every dismiss and close handler goes through here, so the reset task runs 3000 ms after the
	 * ad is gone.
	 */
	private void backFromAd() {
		equivalenceBitmap.runOnMainThread(new ResetShowingFlagRunnable(this), 3000L);
	}


	/**
	 * Adds the view, full size, to the shared popup container and sets its background from config.
	 * When outside taps are not clickable, its children are moved into a centred 350 dp square.
	 * Null arguments log and return null.
	 */
	public PopupWindow showPopupWindow(View view, ViewGroup parentView) {
		if (view == null || parentView == null) {
			AppLogger.warn(TAG, StringFog.decrypt("") + view + StringFog.decrypt("") + parentView);
			return null;
		}

		// The container is created from the view's context but attached to the manager's activity,
		// which must already be set.
		if (mPopupAdContainer == null) {
			mPopupAdContainer = new RelativeLayout(view.getContext());
			activity.addContentView(mPopupAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		mPopupAdContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// The background colour depends on a boolean config switch, false by default.
		if (AdAppCustomHelper.getBooleanConfig(StringFog.decrypt(""), false)) {
			view.setBackgroundColor(Color.parseColor(StringFog.decrypt("")));
		} else {
			view.setBackgroundColor(Color.parseColor(StringFog.decrypt("")));
		}

		view.setOnTouchListener(new TouchBlockListener2(BaseAdManager.this));

		// The view is cast to ViewGroup in this branch, so it must be one.
		if (!AdAppCustomHelper.isPopOutsizeAreaClickable()) {
			// 350 dp converted to pixels; at density 3.0 that is 1050 px on each side.
			int size = DensityUtil.dip2px(view.getContext(), 350.0F);
			FrameLayout temp = new FrameLayout(view.getContext());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
			params.gravity = Gravity.CENTER;
			ViewGroup viewGroup = (ViewGroup) view;
			// 把所有子View移入居中的固定尺寸容器
			while (viewGroup.getChildCount() > 0) {
				// Index 0 is taken each time because removing a child shifts the rest down; the
				// loop ends when the view is empty.
				View childView = viewGroup.getChildAt(0);
				viewGroup.removeView(childView);
				temp.addView(childView);
			}
			viewGroup.addView(temp, params);
		}

		// Shared flag read elsewhere; onNatvieAdHide clears it when a pop template is hidden.
		s_bBIsPopWindowIsShow = true;
		return mPopWindow;
	}




	/**
	 * Sets the window's alpha and turns on dimming behind it; an alpha of 1 or more clears the dim
	 * flag again before the attributes are applied.
	 */
	private void setWindowBackgroud(Window window, float alpha) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.alpha = alpha;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			if (alpha >= 1)
			{

				AppLogger.info(TAG, StringFog.decrypt(""));
				window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
			window.setAttributes(params);
	}

}
