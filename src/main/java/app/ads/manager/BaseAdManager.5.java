package app.ads.manager;

import android.app.Activity;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.template.StringFog;
import java.util.Queue;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.LoadingDialogUtils;
import brideRel.flexibilityIconRelational.logging.TimeFormatUtils;
import brideRel.flexibilityIconRelational.serialEnd.StartupSplashAdManager;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.liteProcedure;

public abstract class BaseAdManager<T> {

    private static final String TAG = StringFog.decrypt("");

    public static int m_INativeLoadSuccessIntervalTime = 0;
    /**
     * 最大预加载广告数量
     */
    static int maxNativeAdSize = 5;

    public static String exitTag = StringFog.decrypt("");

    static long NATIVE_LOAD_INTERVAL_TIME = 5000L;

    Activity activity;

    protected int iBannerShowType;

    private NetworkRetryGate m_pNatvieAdTemplateNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdFeedNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdTemplatePopNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pNatvieAdBannerNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));

    private boolean bIsFullToSplashLoading = false;
    private boolean bIsExitFullscreenLoading = false;
    private boolean bIsExitFullscreenPreloading = false;
    private boolean bIsStartScreenLoadingLandscape = false;
    private boolean bIsStartScreenLoadingPortrait = false;


    private boolean bIsFullToSplashLoadingUntilSuccess = false;
    private boolean bIsExitFullscreenLoadingUntilSuccess = false;
    private boolean bIsExitFullscreenLoadingUntilSuccessPortrait = false;
    private boolean bIsStartScreenLoadingUntilSuccessLandscape = false;
    private boolean bIsStartScreenLoadingUntilSuccessPortrait = false;

    private boolean m_bIsForegroundLoadingUntilSuccessLandscape = false;
    private boolean m_bIsForegroundLoadingUntilSuccessPortrait = false;
    /**
     * 请求广告所用时间
     */
    String exitFullScreenRequestTime = "";
    String exitFullscreenRequestTimePortrait = "";
    String startScreenRequestTimeLandscape = "";
    String startScreenRequestTimePortrait = "";
    String m_sForegroundSplashRequestTimeLandscape = "";
    String m_sForegroundSplashRequestTimePortrait = "";
    String m_sFullToSplashRequestTime = "";

    String fullToSplashRequestTimeInit = "";
    /**
     * 请求广告成功所用时间
     */
    String exitFullscreenRequestSuccessTime = "";
    String exitFullscreenRequestSuccessTimePortrait = "";
    String startScreenRequestSuccessTimeLandScape = "";
    String startScreenRequestSuccessTimePortrait = "";
    String m_sForegroundRequestSuccessTimeLandscape = "";
    String m_sForegroundRequestSuccessTimePortrait = "";
    String m_sFullToSplashRequestSuccessTime = "";

    String fullPictureLoadTime = "";

    final String exitTagSuffix = StringFog.decrypt("");

    private long lExitFullscreenSingleLoadStart = 0;
    private long fullPictureSingleLoadStart = 0;
    private long lStartScreenSingleLoadStartLandScape = 0;
    private long lStartScreenSingleLoadStartPortrait = 0;
    private long m_lForegroundSplashSingleLoadStartLandscape = 0;
    private long m_lForegroundSplashSingleLoadStartPortrait = 0;
    private long m_lFullToSplashSingleLoadStart = 0;
    private long lFullToSplashSingleLoadStartTime = 0;

    private long lExitFullscreenSumLoadStart = 0;
    private long fullPictureSumLoadStart = 0;
    private long lStartScreenSumLoadStartLandscpae = 0;
    private long lStartScreenSumLoadStartPortrait = 0;
    private long lFullToSplashSumLoadStart = 0;
    private long m_lForgroundSplashSumLoadStart = 0;
    private long lFullToSplashSumLoadStartTime = 0;

    /**
     * 退出对话框界面 广告加载失败 次数
     */
    protected int iFullscreenExitLoadingFailNum = 0;

    protected int iNativeBannerLoadFailNum = 0;

    /**
     * 正在加载退出广告中
     */
    boolean bIsExitFullscreenHasWaitLoading = false;

    boolean bIsExitFullscreenPreloadWaiting = false;

    boolean bIsFullToSplashHasWaitLoading = false;

    boolean bIsStartScreenHasWaitLoadingLandScape = false;
    boolean bIsStartScreenHasWaitLoadingPortrait = false;

    /**
     * 退出广告已加载好
     */
    boolean bIsExitFullscreenLoadReady = false;
    boolean bIsExitFullscreenLoadReadyPortrait = false;

    boolean bIsBannerLoaded = false;

    boolean bIsFullToSplashLoadReady = false;
    boolean bIsStartScreenLoadReadyLandScape = false;
    boolean bIsStartScreenLoadReadyPortrait = false;
    boolean m_bIsChangeForegoundLoadReadyLandscape = false;
    boolean m_bIsChangeForegoundLoadReadyPortrait = false;

    boolean m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;
    boolean m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;
    boolean m_bIsFullToSplshHasWaitLoading = false;
    private boolean m_bIsForgroundSplasAdLoadingLandscape=false;
    private boolean m_bIsForgroundSplasAdLoadingPortrait=false;
    private boolean m_bIsFullToSplashAdLoading=false;
    void onFullscreenExitLoadSuccess(String sTag) {
        long lEnd = System.currentTimeMillis();
        exitFullScreenRequestTime = TimeFormatUtils.formatDuration(lExitFullscreenSingleLoadStart, lEnd);
        exitFullscreenRequestSuccessTime = TimeFormatUtils.formatDuration(lExitFullscreenSumLoadStart, lEnd);
        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + exitFullscreenRequestSuccessTime + StringFog.decrypt("") + exitTag);

        bIsExitFullscreenLoading = false;
        bIsExitFullscreenLoadingUntilSuccess = false;
        bIsExitFullscreenHasWaitLoading = false;

        bIsExitFullscreenLoadReady = true;

        liteProcedure.logEvent(StringFog.decrypt(""), getAdName());

        equivalenceBitmap.s_bIsExitFullscreenHasReady = true;
        implementationDebugNat.borderCo(StringFog.decrypt(""), exitTag);
        iFullscreenExitLoadingFailNum = 0;
    }

    void onExitFullscreenPreloadSuccess(String sTag) {
        long lEnd = System.currentTimeMillis();
        exitFullscreenRequestTimePortrait = TimeFormatUtils.formatDuration(fullPictureSingleLoadStart, lEnd);
        exitFullscreenRequestSuccessTimePortrait = TimeFormatUtils.formatDuration(fullPictureSumLoadStart, lEnd);
        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + exitFullscreenRequestSuccessTimePortrait);

        bIsExitFullscreenPreloading = false;
        bIsExitFullscreenLoadingUntilSuccessPortrait = false;
        bIsExitFullscreenPreloadWaiting = false;

        bIsExitFullscreenLoadReadyPortrait = true;

        liteProcedure.logEvent(StringFog.decrypt(""), getAdName());

    }

    void onStartScreenLoadSuccessLandscape(String sTag) {
        LoadingDialogUtils.fraPointer();
        long lEnd = System.currentTimeMillis();
        startScreenRequestTimeLandscape = TimeFormatUtils.formatDuration(lStartScreenSingleLoadStartLandScape, lEnd);
        startScreenRequestSuccessTimeLandScape = TimeFormatUtils.formatDuration(lStartScreenSumLoadStartLandscpae, lEnd);
        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + startScreenRequestSuccessTimeLandScape);
        bIsStartScreenLoadingLandscape = false;
        bIsStartScreenHasWaitLoadingLandScape = false;
        bIsStartScreenLoadingUntilSuccessLandscape = false;
        bIsStartScreenLoadReadyLandScape = true;

        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt(""));
        StartupSplashAdManager.showStartupSplashAdAd();
    }


    void onStartScreenLoadSuccessPortrait(String sTag) {
        LoadingDialogUtils.fraPointer();
        long lEnd = System.currentTimeMillis();
        startScreenRequestTimePortrait = TimeFormatUtils.formatDuration(lStartScreenSingleLoadStartPortrait, lEnd);
        startScreenRequestSuccessTimePortrait = TimeFormatUtils.formatDuration(lStartScreenSumLoadStartPortrait, lEnd);
        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + startScreenRequestSuccessTimePortrait);
        bIsStartScreenLoadingPortrait = false;
        bIsStartScreenHasWaitLoadingPortrait = false;
        bIsStartScreenLoadingUntilSuccessPortrait = false;
        bIsStartScreenLoadReadyPortrait = true;
        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt(""));
        StartupSplashAdManager.showStartupSplashAdAd();
    }

    void onForegroundSplashAdLoadSuccessLandscape(String sTag) {
        long lEnd = System.currentTimeMillis();
        m_sForegroundSplashRequestTimeLandscape = TimeFormatUtils.formatDuration(m_lForegroundSplashSingleLoadStartLandscape, lEnd);
        m_sForegroundRequestSuccessTimeLandscape = TimeFormatUtils.formatDuration(m_lForgroundSplashSumLoadStart, lEnd);
        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + m_sForegroundRequestSuccessTimeLandscape + StringFog.decrypt(""));
        m_bIsForgroundSplasAdLoadingLandscape = false;
        m_bIsChangeToFourgoundHasWaitLoadingLandscape = false;
        m_bIsForegroundLoadingUntilSuccessLandscape = false;
        m_bIsChangeForegoundLoadReadyLandscape = true;

        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt(""));
    }


    void onForegroundSplashAdLoadSuccessPortrait(String sTag) {
        long lEnd = System.currentTimeMillis();
        m_sForegroundSplashRequestTimePortrait = TimeFormatUtils.formatDuration(m_lForegroundSplashSingleLoadStartPortrait, lEnd);
        m_sForegroundRequestSuccessTimePortrait = TimeFormatUtils.formatDuration(m_lForgroundSplashSumLoadStart, lEnd);
        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + m_sForegroundRequestSuccessTimePortrait + StringFog.decrypt(""));
        m_bIsForgroundSplasAdLoadingPortrait = false;
        m_bIsChangeToFourgoundHasWaitLoadingPortrait = false;
        m_bIsForegroundLoadingUntilSuccessPortrait = false;
        m_bIsChangeForegoundLoadReadyPortrait = true;

        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    void onFullToSplashAdLoadSuccess(String sTag) {
        long lEnd = System.currentTimeMillis();
        m_sFullToSplashRequestTime = TimeFormatUtils.formatDuration(m_lFullToSplashSingleLoadStart, lEnd);
        m_sFullToSplashRequestSuccessTime = TimeFormatUtils.formatDuration(lFullToSplashSumLoadStart, lEnd);
        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + m_sFullToSplashRequestSuccessTime + StringFog.decrypt(""));
        m_bIsFullToSplashAdLoading = false;
        m_bIsFullToSplshHasWaitLoading = false;
        m_bIsForegroundLoadingUntilSuccessPortrait = false;
        m_bIsChangeForegoundLoadReadyPortrait = true;

        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    void onFullToSplashLoadSuccessInit(String sTag) {
        implementationDebugNat.borderCo(StringFog.decrypt(""), null);
        long lEnd = System.currentTimeMillis();
        fullToSplashRequestTimeInit = TimeFormatUtils.formatDuration(lFullToSplashSingleLoadStartTime, lEnd);
        fullPictureLoadTime = TimeFormatUtils.formatDuration(lFullToSplashSumLoadStartTime, lEnd);

        implementationDebugNat.borderCo(StringFog.decrypt(""), getAdName() + exitTagSuffix + fullPictureLoadTime);

        bIsFullToSplashLoading = false;
        bIsFullToSplashLoadingUntilSuccess = false;
        bIsFullToSplashHasWaitLoading = false;
        bIsFullToSplashLoadReady = true;

        liteProcedure.logEvent(StringFog.decrypt(""), getAdName());
    }
    void onNatvieAdLoadSuccess(int showIndex, int iNativeAdType, T oNativeAd) {
        liteProcedure.logEvent(StringFog.decrypt(""), getNativeAdJson(showIndex, iNativeAdType));
        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(iNativeAdType));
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
        if (AdAppCustomHelper.isEnableInstantLoadAndShow()) {
            // 3 是 banner 类型
            if (iNativeAdType == 3) {
                iNativeBannerLoadFailNum = 0;
                showBannerLoadSuccess(2);
                return;
            }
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
                implementationDebugNat.borderCo(StringFog.decrypt(""), getNativeAdTypeName(iNativeAdType) + StringFog.decrypt(""));
                if (!AdAppCustomHelper.isEnableCacheInModeInstant()) {
                    item.mNativeAdQueues.clear();
                }
            }
        } else {
            if (iNativeAdType == 3) {
                AppLogger.info(TAG, getNativeAdTypeName(3) + StringFog.decrypt("") + iBannerShowType);
                iNativeBannerLoadFailNum = 0;
                showBannerLoadSuccess(2);
            } else if (mNativeAdQueues.size() < maxNativeAdSize) {
                loadNative(showIndex, iNativeAdType, m_INativeLoadSuccessIntervalTime);
            }
        }
    }

    NetworkRetryGate getNatvieAdNetChecker(int iNativeAdType) {
        NetworkRetryGate pChecker = null;
        switch (iNativeAdType) {
            case 0:
                pChecker = m_pNatvieAdTemplateNetChecker;
                break;
            case 1:
                pChecker = m_pNatvieAdFeedNetChecker;
                break;
            case 2:
                pChecker = m_pNatvieAdTemplatePopNetChecker;
                break;
            case 3:
                pChecker = m_pNatvieAdBannerNetChecker;
                break;
            default:
                AppLogger.error(TAG,StringFog.decrypt("")+iNativeAdType+StringFog.decrypt(""));
                break;
        }
        return pChecker;

    }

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


        liteProcedure.logEvent(StringFog.decrypt(""), getNativeAdJson(iIndex, iNativeAdType), ierrorCode);
        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(iNativeAdType) + StringFog.decrypt("") + ierrorCode + StringFog.decrypt("") + sErrorMsg);
        setIsNativeHasWaitLoading(iNativeAdType, false);
        if (iNativeAdType != 3) {
            if (!AdAppCustomHelper.isEnableInstantLoadAndShow())
                loadNative(iIndex, iNativeAdType, getNatvieDelayTime(NATIVE_LOAD_INTERVAL_TIME));
        } else {
            iNativeBannerLoadFailNum++;
            if (iNativeBannerLoadFailNum == AdAppCustomHelper.getBannerLoadRetryTimes() && iBannerShowType >= 0 && AdAppCustomHelper.getBannerShowType() != 2) {
                if (bIsBannerLoaded) {
                    AppLogger.info(TAG,StringFog.decrypt(""));
                    hideNativeByType(-2000,3);
                    showBannerNormal();
                } else {
                    AppLogger.info(TAG,StringFog.decrypt("")+bIsBannerLoaded+StringFog.decrypt("")+iBannerShowType);
                    iBannerShowType = 0;
                }
            }
            loadNative(iIndex, iNativeAdType, getNatvieDelayTime(NATIVE_LOAD_INTERVAL_TIME));

        }
    }

}
