package app.ads.manager;

import android.app.Activity;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import adsdk.core.util.logging.TimeUtils;
import adsdk.core.runtime.AdRuntime;
import adsdk.debug.trace.DebugTrace;
import adsdk.analytics.events.EventReporter;

// This file is an excerpt of a larger class. It holds the ad load start, failure and
// success callbacks and the retry handling for banner, fullscreen, exit, video,
// picture and splash ads. Members used here but declared elsewhere:
//   private boolean bIsBannerLoadPending
//   String bannerSumRequestTime
//   String fullscreenSumRequestTime
//   final String exitTagSuffix
//   private long bannerSumLoadStart
//   boolean bIsFullToSplashLoaded
//   boolean bIsFullToSplashLoadReady
//   public String getAdName()
//   public void loadFullscreen()
//   public void loadExitFullscreen()
//   public void loadFullPicture(Activity activity)
//   public void loadStartScreenPortrait(long l)
//   public void loadStartScreenLandscape(long l)
//   public void loadChangeToForegoundSplashAdLandscape(long l)
//   public void loadChangeToForegoundSplashAdPortrait(long l)
//   public void loadVideo()
//   public void loadVideo(long l)
//   public void loadBanner()
//   protected void showBannerLoadSuccess(int i)
public abstract class BaseAdManager<T> {
    private static final String TAG = StringFog.decrypt("");
    public static String exitTag = StringFog.decrypt("");
    static long FOREGROUNDSPLASHAD_LOAD_INTERVAL_TIME = 5000;
    static long AD_TIMEOUT_TIME = 50000;
    private static long m_startupSplashLoadInterfalTime = 2000;

    Activity activity;
    private NetworkRetryGate m_pForegroundSplashAdLandscapeNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pForegroundSplashAdPortraitNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pVideoAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pBannerAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullscreenAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullscreenExitAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullPictureAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));

    private boolean bIsFullToSplashLoading = false;

    private boolean bIsBannerLoading = false;

    private boolean bIsFullscreenLoadingStarted = false;

    private boolean bIsExitFullscreenLoading = false;

    private boolean bIsExitFullscreenPreloading = false;

    private boolean bIsStartScreenLoadingLandscape = false;

    private boolean bIsStartScreenLoadingPortrait = false;


    private boolean bIsStartScreenLoadingSplash = false;

    private boolean bIsFullToSplashLoadingUntilSuccess = false;

    private boolean bIsFullscreenLoadingUntilSuccess = false;

    private boolean bIsExitFullscreenLoadingUntilSuccess = false;

    private boolean bIsExitFullscreenLoadingUntilSuccessPortrait = false;

    private boolean bIsStartScreenLoadingUntilSuccessLandscape = false;

    private boolean bIsStartScreenLoadingUntilSuccessPortrait = false;

    private boolean m_bIsForcegroundSplashLoadingUntilSuccessLandscape = false;

    private boolean m_bIsForcegroundSplashLoadingUntilSuccessPortrait = false;


    String bannerRequestTime = "";
    String fullscreenRequestTime = "";

    String exitFullScreenRequestTime = "";
    String fullPictureRequestTime = "";
    String startScreenRequestTimeLandscape = "";
    String startScreenRequestTimePortrait = "";
    String fullToSplashRequestTimeSplash = "";

    String m_sForegroundSplashRequestTimeLandscape = "";

    String m_sForegroundSplashRequestTimePortrait = "";

    String videoRequestTime = "";

    private long lBannerSingleLoadStart = 0;
    private long lFullscreenSingleLoadStart = 0;
    private long lExitFullscreenSingleLoadStart = 0;
    private long lFullPictureSingleLoadStart = 0;
    private long lStartScreenSingleLoadStartLandScape = 0;
    private long lStartScreenSingleLoadStartPortrait = 0;
    private long lStartFullToSplashSingleLoadStart = 0;
    private long m_lForegroundSplashSingleLoadStartLandscape = 0;
    private long m_lForegroundSplashSingleLoadStartPortrait = 0;
    private long lVideoSingleLoadStart = 0;
    private long lFullscreenSumLoadStart = 0;
    private long lExitFullscreenSumLoadStart = 0;
    private long lFullPictureSumLoadStart = 0;
    private long lStartScreenSumLoadStartLandscpae = 0;
    private long lStartScreenSumLoadStartPortrait = 0;
    private long m_lForgroundSplashSumLoadStart = 0;
    private long lVideoSumLoadStart = 0;


    public int maxExitAdLoadingTryCount = 2;

    public int iExitAdLoadingTryCount = 2;

    protected int bannerLoadFailNum = 0;

    protected int fullscreenLoadFailNum = 0;

    protected int iFullscreenExitLoadingFailNum = 0;

    protected int interstitialFailNum = 0;

    boolean bIsFullscreenHasWaitLoading = false;
    boolean bIsExitFullscreenHasWaitLoading = false;
    boolean bIsExitFullscreenPreloadWaiting = false;
    boolean bIsFullToSplashHasWaitLoading = false;
    boolean bIsBannerHasWaitLoading = false;
    boolean bIsStartScreenHasWaitLoadingLandScape = false;
    boolean bIsStartScreenHasWaitLoadingPortrait = false;
    boolean bIsStartScreenHasWaitLoadingSplash = false;

    boolean bIsBannerLoaded = false;


    boolean m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;
    boolean m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;

    private boolean m_bIsForgroundSplasAdLoadingLandscape = false;
    private boolean m_bIsForgroundSplasAdLoadingPortrait = false;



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

    void onBannerLoadFail(String bannerId, int code) {

        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + code + StringFog.decrypt("") + bannerId);
        bIsBannerLoading = false;

        long currentMill = System.currentTimeMillis();
        bannerRequestTime = TimeUtils.formatDuration(lBannerSingleLoadStart, currentMill);

        bIsBannerHasWaitLoading = false;
        EventReporter.report(StringFog.decrypt(""), getAdName(), code);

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
        DebugTrace.log(StringFog.decrypt(""), null);
    }

    void onBanneClick(String bannerId) {
        DebugTrace.log(StringFog.decrypt(""), null);

    }

    void onFullscreenLoadFail(String fullAdId, int code) {
        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + code + StringFog.decrypt("") + fullAdId);

        bIsFullscreenLoadingStarted = false;

        long currentMill = System.currentTimeMillis();
        fullscreenRequestTime = TimeUtils.formatDuration(lFullscreenSingleLoadStart, currentMill);

        bIsFullscreenHasWaitLoading = false;
        EventReporter.report(StringFog.decrypt(""), getAdName(),  code);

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

    void onExitFullscreenLoadFail(String sAdId, int code) {


        DebugTrace.log(StringFog.decrypt(""), exitTag + StringFog.decrypt("") + code + StringFog.decrypt("") + sAdId);

        bIsExitFullscreenLoading = false;

        long currentMill = System.currentTimeMillis();
        exitFullScreenRequestTime = TimeUtils.formatDuration(lExitFullscreenSingleLoadStart, currentMill);

        bIsExitFullscreenHasWaitLoading = false;
        EventReporter.report(StringFog.decrypt(""), getAdName() ,code);

        iFullscreenExitLoadingFailNum = Math.min(++iFullscreenExitLoadingFailNum, 60);

        if (m_pFullscreenExitAdNetChecker.checkSkipByNotNetwork()) {
            return;
        }

        if (iFullscreenExitLoadingFailNum >= iExitAdLoadingTryCount) {
            AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
            // The retry delay grows by one second with each failure.
            AdRuntime.runOnMainThread(new ExitFullscreenLoadTask(this), iFullscreenExitLoadingFailNum * 1000);
        } else {
            loadExitFullscreen();
        }
    }

    void onFullPictureLoadFail(String fullAdId, int code) {


        bIsExitFullscreenPreloading = false;

        long currentMill = System.currentTimeMillis();
        fullPictureRequestTime = TimeUtils.formatDuration(lFullPictureSingleLoadStart, currentMill);

        bIsExitFullscreenPreloadWaiting = false;
        EventReporter.report(StringFog.decrypt(""), getAdName(), code);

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

    void onStartScreenLoadFailLandScape(String startAdId, String e) {

        bIsStartScreenLoadingLandscape = false;
        bIsStartScreenHasWaitLoadingLandScape = false;

        long currentTime = System.currentTimeMillis();

        startScreenRequestTimeLandscape = TimeUtils.formatDuration(lStartScreenSingleLoadStartLandScape, currentTime);

        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + startAdId + StringFog.decrypt("") + e);

        loadStartScreenLandscape(m_startupSplashLoadInterfalTime);
    }

    void onStartScreenLoadFailPortrait(String startAdId, String e) {
        bIsStartScreenLoadingPortrait = false;
        bIsStartScreenHasWaitLoadingPortrait = false;

        long currentTime = System.currentTimeMillis();

        startScreenRequestTimePortrait = TimeUtils.formatDuration(lStartScreenSingleLoadStartPortrait, currentTime);

        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + startAdId + StringFog.decrypt("") + e);
        loadStartScreenPortrait(m_startupSplashLoadInterfalTime);
    }

    void onFullToSPlashLoadFail(String startAdId, String e) {

        bIsStartScreenLoadingSplash = false;

        bIsStartScreenHasWaitLoadingSplash = false;

        long currentTime = System.currentTimeMillis();
        fullToSplashRequestTimeSplash = TimeUtils.formatDuration(lStartFullToSplashSingleLoadStart, currentTime);

        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + startAdId + StringFog.decrypt("") + e);

    }

    void onForegroundSplashAdLoadFailLandscape(String slashAdId, String e) {

        if(m_pForegroundSplashAdLandscapeNetChecker.checkSkipByNotNetwork(new ForegroundLandscapeFailTask(this,slashAdId,e))){
            return;
        }

        m_bIsForgroundSplasAdLoadingLandscape = false;
        m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;

        long currentTime = System.currentTimeMillis();
        m_sForegroundSplashRequestTimeLandscape = TimeUtils.formatDuration(m_lForegroundSplashSingleLoadStartLandscape, currentTime);

        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + slashAdId + StringFog.decrypt("") + e);

        loadChangeToForegoundSplashAdLandscape(FOREGROUNDSPLASHAD_LOAD_INTERVAL_TIME);
    }

    void onForegroundSplashAdLoadFailPortrait(String slashAdId, String e) {

        if(m_pForegroundSplashAdPortraitNetChecker.checkSkipByNotNetwork(new SplashLoadFailTask(this,slashAdId,e))){
            return;
        }

        m_bIsForgroundSplasAdLoadingPortrait = false;
        m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;

        long currentTime = System.currentTimeMillis();

        m_sForegroundSplashRequestTimePortrait = TimeUtils.formatDuration(m_lForegroundSplashSingleLoadStartPortrait, currentTime);

        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + slashAdId + StringFog.decrypt("") + e);

        loadChangeToForegoundSplashAdPortrait(FOREGROUNDSPLASHAD_LOAD_INTERVAL_TIME);
    }

    void onVideoLoadFail(String fullSplashAdId, int e) {

        if(m_pVideoAdNetChecker.checkSkipByNotNetwork(new ExitLoadFailTask(this,e))){
            return;
        }


        DebugTrace.log(StringFog.decrypt(""), StringFog.decrypt("") + fullSplashAdId + StringFog.decrypt("") + e);

        bIsFullToSplashLoading = false;
        bIsFullToSplashLoadReady = false;

        long currentTime = System.currentTimeMillis();

        videoRequestTime = TimeUtils.formatDuration(lVideoSingleLoadStart, currentTime);

        bIsFullToSplashHasWaitLoading = false;
        EventReporter.report(StringFog.decrypt(""), getAdName(),e);
        loadVideo(AD_TIMEOUT_TIME);

    }

    void onBannerLoadSuccess(String bannerAdId) {

        DebugTrace.log(StringFog.decrypt(""), null);

        long currentMill = System.currentTimeMillis();
        bIsBannerLoading = false;
        bannerRequestTime = TimeUtils.formatDuration(lBannerSingleLoadStart, currentMill);
        
        bIsBannerLoadPending = false;
        bannerSumRequestTime = TimeUtils.formatDuration(bannerSumLoadStart, currentMill);

        DebugTrace.log(StringFog.decrypt(""), bannerAdId + exitTagSuffix + bannerSumRequestTime);

        bIsBannerHasWaitLoading = false;
        bIsBannerLoaded = true;

        EventReporter.report(StringFog.decrypt(""), bannerAdId);

        showBannerLoadSuccess(1);

    }

    void onFullToSplashLoadSuccess(String fullAdId) {

        long currentMill = System.currentTimeMillis();

        fullscreenRequestTime = TimeUtils.formatDuration(lFullscreenSingleLoadStart, currentMill);

        fullscreenSumRequestTime = TimeUtils.formatDuration(lFullscreenSumLoadStart, currentMill);

        DebugTrace.log(StringFog.decrypt(""), getAdName() + exitTagSuffix + fullscreenSumRequestTime);

        bIsFullscreenLoadingStarted = false;
        bIsFullscreenLoadingUntilSuccess = false;

        bIsFullscreenHasWaitLoading = false;
        bIsFullToSplashLoaded = true;

        EventReporter.report(StringFog.decrypt(""), getAdName());

        AdRuntime.isSplashShowing = true;

        DebugTrace.log(StringFog.decrypt(""), "");

    }

}
