package app.ads.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.frame.utils.EventUtilsInterface;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import adcore.framework.control.TaskScheduler;
import brideRel.flexibilityIconRelational.serialEnd.AdBannerManager;
import adcore.stats.report.StatsReporter;
import adcore.platform.device.screen.ScreenUtils;
import adcore.platform.device.AdInitRecorder;

/**
 * 广告管理类
 */

public abstract class BaseAdManager<T> {
    protected int interstitialFailNum = 0;
    boolean bIsHasSplashInit = false;
    boolean bIsHasStartScreenLandScapeInit = false;
    boolean bIsHasStartScreenPortraitInit = false;
    boolean m_bIsHasChangeToForegroundInitLandscape = false;
    boolean m_bIsHasChangeToForegroundInitPortrait = false;
    boolean bIsBannerLoaded = false;
    boolean bIsStartScreenLoadReadyLandScape = false;
    boolean bIsStartScreenLoadReadyPortrait = false;
    boolean m_bIsChangeForegoundLoadReadyLandscape = false;
    boolean m_bIsChangeForegoundLoadReadyPortrait = false;
    /* 事件接口 */
    public static EventUtilsInterface m_eventUtilsInterface;
    /* banner显示监听 */
    public static BannerShowListener m_bannerEventLister;
    /* banner广告的容器 */
    private RelativeLayout mBannerLayout;
    private RelativeLayout.LayoutParams mBannerLayoutParams;
    /* 日志标签 */
    private static final String TAG = StringFog.decrypt("");

    /* 权重是否倒数第一 */
    private boolean bIsWeightLowest;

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

    /* 最大缓存的原生广告数量 */
    static int maxNativeAdSize = 5;

    /**
     * 设置原生广告的最大缓存数量
     *
     * @param nativeAdMaxSize
     */
    public static void setMaxNativeAdSize(int nativeAdMaxSize) {
        maxNativeAdSize = nativeAdMaxSize;
    }

    /* 全屏和退出广告的延迟加载时间 */
    static long FULLSCREEN_LOAD_INTERVAL_TIME = 5000;

    /* 单页的延迟加载时间 */
    static long FULLPICTURE_LOAD_INTERVAL_TIME = 200;
    /* 当前的Activity */
    Activity activity;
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

    public int getNativeAdIndex() {
        return nativeAdIndex;
    }

    public void setNativeAdIndex(int advIndex) {
        this.nativeAdIndex = advIndex;
    }

    /* 无网络时跳过加载的检查 */
    private NetworkRetryGate m_pFullscreenAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullscreenExitAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
    private NetworkRetryGate m_pFullPictureAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));

    boolean isHasVideoInit = false;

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

    /* 支持横屏吗？ */
    private boolean m_bIsSupportLandscape = false;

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

    /* 原生广告 */
    boolean bIsHasNativeInit = false;
    boolean bIsHasTemplateInit = false;
    boolean bIsHasTemplatePopInit = false;
    boolean bIsHasBannerNativeInit = false;
    boolean bIsHasFeedInit = false;

    /* 全屏广告是否已经初始化 */
    boolean isHasForegroundInit = false;

    /* 全屏开屏广告是否已经初始化 */
    boolean bIsHasFullscreenSplashInit = false;
    /* 退出全屏广告是否已经初始化 */
    boolean bIsHasExitFullscreenInit = false;
    /* 退出广告是否已经初始化 */
    boolean isHasExitInit = false;

    /* 弹窗广告是否已经初始化 */
    boolean isHasPopInit = false;

    /* 退出广告加载的最大尝试次数 */
    public int maxExitAdLoadingTryCount = 2;
    /* 原生广告加载下标 */
    protected int nativeAdIndex = 0;
    protected int adImageFunction = 0;

    /**
     * 判断是否有缓存的原生广告对象
     */
    public boolean hasCachedNativeAd(int nMaxCacheNum, int nBindType) {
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

            adInfo.setAdContainer(new FrameLayout(relativeLayout.getContext()));
            adInfo.getAdContainer().removeAllViews();
            adInfo.setBindIndex(index);
            adInfo.setBindType(adId);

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
        if (!isHasVideoInit) {
            initVideoSdk();
        } else {
            AdInitRecorder.record(StringFog.decrypt(""), getAdName());
        }
    }

    /**
     * 初始化完成
     */
    protected void onVideoInitialized() {
        AppLogger.info(TAG, StringFog.decrypt("") + getAdName());

        AdInitRecorder.record(StringFog.decrypt(""), getAdName());
        isHasVideoInit = true;
    }

    public void initForeground(Activity activity) {
        if (isHasForegroundInit) {
            loadForeground();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initForegroundAd(activity) && !isHasForegroundInit) {
            AdInitRecorder.record(StringFog.decrypt(""), getAdName());
            isHasForegroundInit = true;
            loadForeground();
        }
    }

    public void initFullscreenSplash(Activity activity) {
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
            AdInitRecorder.record(StringFog.decrypt(""), getAdName());
            bIsHasFullscreenSplashInit = true;
            loadFullscreenSplash();
        }
    }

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
            AdInitRecorder.record(StringFog.decrypt(""), getAdName());
            bIsHasExitFullscreenInit = true;
            loadExitFullscreen();
        }
    }

    public void initExit(Activity activity) {
        if (isHasExitInit) {
            loadFullPicture(activity);
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initExitAd(activity) && !isHasExitInit) {
            AdInitRecorder.record(StringFog.decrypt(""), getAdName());
            isHasExitInit = true;
            loadFullPicture(activity);
        }
    }

    public void initStartScreenLandScape(Activity activity) {
        if (bIsHasStartScreenLandScapeInit) {
            loadStartScreenLandScape();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        initStartScreenAdLandscape(activity);
    }

    public void initStartScreenPortrait(Activity activity) {
        if (bIsHasStartScreenPortraitInit) {
            loadStartScreenPortrait();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        initStartScreenAdPortrait(activity);
    }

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

    public void initSplash(Activity activity) {
        if (bIsHasSplashInit) {
            loadSplash();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initSplashAd(activity) && !bIsHasSplashInit) {
            AdInitRecorder.record(StringFog.decrypt(""), getAdName());
            bIsHasSplashInit = true;
            loadSplash();
        }
    }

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
        bIsBannerLoaded = false;
        StatsReporter.report(StringFog.decrypt(""), null);
    }

    public void initPopup(Activity activity) {
        if (isHasPopInit) {
            loadPopup();
            return;
        }
        this.activity = activity;
        initVideoIfNeeded();
        if (initPopupAd(activity) && !isHasPopInit) {
            AdInitRecorder.record(StringFog.decrypt(""), getAdName());
            isHasPopInit = true;
            loadPopup();
        }
    }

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
            AdInitRecorder.record(StringFog.decrypt(""), getNativeAdJson(0, 0));
            bIsHasNativeInit = true;
            preloadNatives(activity);
        }
    }

    /**
     * 根据屏幕尺寸计算banner的布局参数
     */
    protected RelativeLayout.LayoutParams getUnifiedBannerLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        AppLogger.error(TAG, StringFog.decrypt("") + ScreenUtils.isLandscape());
        if (ScreenUtils.isLandscape()) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            int bannerHeight = (screenWidth > screenHeight ? screenHeight : screenWidth) / 7;
            int roundedHeight = layoutParams.height = Math.round(bannerHeight);
            layoutParams.width = (int) Math.round(bannerHeight * 6.4);
            AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + roundedHeight
                    + "  " + layoutParams.width);
        } else {
            int screenHeight = ScreenUtils.getScreenHeight();
            int screenWidth = ScreenUtils.getScreenWidth();
            if (screenHeight > screenWidth) {
                screenHeight = screenWidth;
            }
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
        try {
            mBannerLayout = relativeLayout;
            mBannerLayoutParams = layoutParams;

            AdInfo<T> adInfo = getNativeAdBean(-2000, 3);
            if (adInfo != null) {
                adInfo.getAdContainer().setLayoutParams(getUnifiedBannerLayoutParams(layoutParams));

                ((ViewGroup) (adInfo.getAdContainer().getParent())).invalidate();
            }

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

    public void loadForeground() {
        if (m_pFullscreenAdNetChecker.checkSkipByNotNetwork(new ForegroundRetryTask(this))) {
            return;
        }
        if (!isAllowLoadForeground(getAdName())) {
            return;
        }
        TaskScheduler.postDelayed(new ForegroundLoadTask(this), FULLSCREEN_LOAD_INTERVAL_TIME);
    }

    public void loadFullscreenSplash() {
        if (m_pFullscreenAdNetChecker.checkSkipByNotNetwork(new FullscreenSplashRetryTask(this))) {
            return;
        }
        if (!isAllowLoadFullscreenSplash(getAdName())) {
            return;
        }
        TaskScheduler.postDelayed(new FullscreenSplashLoadTask(this), FULLSCREEN_LOAD_INTERVAL_TIME);
    }

    public void loadExitFullscreen() {
        if (m_pFullscreenExitAdNetChecker.checkSkipByNotNetwork(new ExitFullscreenRetryTask(this))) {
            return;
        }
        if (!isAllowExitLoadFullscreen(getAdName())) {
            return;
        }
        TaskScheduler.postDelayed(new ExitFullscreenLoadTask(this), FULLSCREEN_LOAD_INTERVAL_TIME);
    }

    public void loadFullPicture(Activity activity) {
        if (m_pFullPictureAdNetChecker.checkSkipByNotNetwork(new FullPictureRetryTask(this, activity))) {
            return;
        }
        if (!isAllowLoadFullPicture(getAdName())) {
            return;
        }
        TaskScheduler.postDelayed(new FullPictureLoadTask(this, activity), FULLPICTURE_LOAD_INTERVAL_TIME);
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
}
