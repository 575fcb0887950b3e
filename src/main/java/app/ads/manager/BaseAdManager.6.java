package app.ads.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.template.StringFog;
import java.util.Random;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.LoadingDialogUtils;
import brideRel.flexibilityIconRelational.serialEnd.lifecycle.ActivityLifecycleTracker;
import engine.stats.event.AdDebugReporter;
import brideRel.mecSp.constructFileIm.AdEventTracker;
import engine.data.store.AdConfigReader;
import engine.data.store.AdDataStore;

public abstract class BaseAdManager<T> {

    private static final String TAG = StringFog.decrypt("");

    Activity activity;
    public static Runnable s_templatePopDismissListener;
    public static boolean s_bBIsPopWindowIsShow = false;

    public static BannerShowListener m_bannerEventLister;

    public static boolean m_bLastBannerStatusShow = false;



    private static boolean m_bCurrentAdIsShowing = false;

    public static boolean m_bIsShowingAd = false;

    public static String exitTag=StringFog.decrypt("");

    public static boolean m_bIsHasShowFullScreen = false;

    public static boolean m_bIsHasShowExitFullScreen = false;

    boolean  bIsFullToSplashLoaded = false;

    boolean  bIsExitFullscreenLoadReady = false;
    boolean  bIsFullToSplashLoadReady = false;


    static long AD_TIMEOUT_TIME = 50000;

    static long LAST_LOAD_TIME = 0;

    private long m_lastNativeTime = -1;

    long getNatvieDelayTime(long _time){
        long time = _time;
        String tt = AdAppCustomHelper.getDataFromAppCustom(StringFog.decrypt(""),"");
        String tx = AdConfigReader.getConfigValue(StringFog.decrypt(""));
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
        if(time!=m_lastNativeTime){
            m_lastNativeTime = time;
            AppLogger.info(TAG, StringFog.decrypt("")+time);
        }
        return time;
    }

    void onNatvieAdShow(int bindIndex,int nativeType){
        onNativeAdShow(bindIndex,nativeType,true,true);
    }

    void onNativeAdShow(int bindIndex,int nativeType,boolean saveAdToSP,boolean logFebase){
        if(saveAdToSP) {
            final String appAdString = getNativeAdJson(bindIndex, nativeType);
            if (isPopFeedNative(bindIndex)) {
                AdDataStore.saveData(StringFog.decrypt(""), appAdString);
            }
            AdDataStore.saveData(StringFog.decrypt(""), appAdString);
        }
        if(logFebase) {
            AdDebugReporter.logEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType));

            String tx = AdConfigReader.getConfigValue(StringFog.decrypt(""));

           if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
                AppLogger.info(TAG, StringFog.decrypt(""));
                AdEventTracker.getInstance().nativeAdShowEvent();
            } else if ((StringFog.decrypt("")).equals(tx)) {
                // 记录点击日志
                AdDebugReporter.logEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType));
            }
            final NativeAdKeeper<T> infoEB = getNativeKeeper(nativeType);
            if (infoEB != null) {
                for (AdInfo<T> bean : infoEB.mNativeAdBean) {
                    if (bean.getBindIndex() == bindIndex) {
                        bean.setBeUse(true);
                        break;
                    }
                }
            }

            if (nativeType == 3) {
                AppLogger.info(TAG, getNativeAdTypeName(3) + StringFog.decrypt(""));
                int minTime = AdAppCustomHelper.getNativeAdBannerFreshMinInterval();
                int maxTime = AdAppCustomHelper.getNativeAdBannerFreshMaxInterval();
                if (minTime >= maxTime) {
                    AppLogger.info(TAG, StringFog.decrypt("") + maxTime + StringFog.decrypt("") + minTime + StringFog.decrypt("") + (minTime + 1));
                    maxTime = minTime +1;
                }
                final int time = minTime + new Random().nextInt(maxTime-minTime);
                loadNative(bindIndex,nativeType,(long)time*1000);
            }
        }
    }


    void onNatvieAdShowFail(int bindIndex,int nativeType,String errorCode,String errorMsg) {
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        AdDataStore.saveData(StringFog.decrypt(""), appAdString);
        if (nativeType == 2) {
            AppLogger.info(TAG, StringFog.decrypt("") + appAdString);
            AdDataStore.saveData(StringFog.decrypt(""), appAdString);

        }
        AdDebugReporter.logEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType)+StringFog.decrypt("")+errorCode +StringFog.decrypt("")+errorMsg);
        final NativeAdKeeper<T> mTempNativeAdBean = getNativeKeeper(nativeType);
        if (mTempNativeAdBean != null) {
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

    void onNatvieAdClick(int bindIndex,int nativeType,String textMag){
        final AdInfo<T> nativeAdBean = getNativeAdBean(bindIndex,nativeType);
        if (nativeAdBean == null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        nativeAdBean.setClicked(true);
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        AdDataStore.saveData(StringFog.decrypt(""), appAdString);
        AdDebugReporter.logEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType)+textMag);
        final String random = AdAppCustomHelper.getDataFromAppCustom(StringFog.decrypt(""), StringFog.decrypt(""));
        AppLogger.info(TAG, StringFog.decrypt("") + random + StringFog.decrypt("") + nativeType+StringFog.decrypt("")+bindIndex);

        if (nativeType == 2) {
            nativeAdBean.getRender().setM_FLastPopClickTime(System.currentTimeMillis());
        }
        if (nativeType == 1 || (nativeType == 2 && (StringFog.decrypt("")).equals(random))) {
            AdDataStore.saveData(StringFog.decrypt(""), appAdString);
            hideNativeByType(bindIndex,nativeType);
        }

        AdEventTracker.getInstance().nativeAdClickEvent();
    }

    void onNatvieAdClose(int bindIndex,int nativeType){
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        AdDataStore.saveData(StringFog.decrypt(""), appAdString);
        if (nativeType == 2 && AdAppCustomHelper.isEnableTemPopIntervalByHideView()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            recordExitIntervalTime();
        }
        if (nativeType == 0 && AdAppCustomHelper.isEnableNativeTemplateIntervalByHideView()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            __saveLastUserCloseNativeTemplateTime();
        }
        if (nativeType == 3 && AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
            AppLogger.info(TAG, StringFog.decrypt(""));

            doBannerCloseByUser();
        }
    }

    void onNatvieAdHide(int bindIndex,int nativeType){
        final String appAdString = getNativeAdJson(bindIndex,nativeType);
        AdDataStore.saveData(StringFog.decrypt(""), appAdString);
        AdDebugReporter.logEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdTypeName(nativeType));
        if (nativeType == 2) {
            s_bBIsPopWindowIsShow = false;
            if(s_templatePopDismissListener!=null){
                s_templatePopDismissListener.run();
            }
        }
    }


    protected void onRewardAdOpen() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        m_bIsShowingAd = true;
        LoadingDialogUtils.dismissLoading();
        bIsFullToSplashLoadReady = false;
        AdDataStore.saveData(StringFog.decrypt(""),getAdName());
        AdEventTracker.getInstance().rewardEvent();
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
        doPlayAdBannerLoginc();
    }


    protected void onRewardAdClosed() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
        backFromAd();
        AdDataStore.saveData(StringFog.decrypt(""),getAdName());
        bIsFullToSplashLoadReady = false;
        loadVideo();
        doPlayAdBannerLogincEnd();
    }


    protected  void onRewardAdComplete(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        AdDataStore.saveData(StringFog.decrypt(""),getAdName());
        AdDebugReporter.onFirstLaunch(activity);
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
    }

    protected void onNetworkAdFail() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        AdDataStore.saveData(StringFog.decrypt(""));
        ActivityLifecycleTracker.getInstance().finishActivityDelayed(this, false);
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
    }


    protected   void onFullscreenAdCancel() {
        showFullscreenAfterDelay(false);
    }

    protected void onFullscreenAdDismiss() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
        showFullscreenAfterDelay(true);
    }

    protected void showFullscreenAfterDelay(final boolean success) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        LoadingDialogUtils.dismissLoading();
        if (success) {
            AdDataStore.saveData(StringFog.decrypt(""));
        }
        bIsFullToSplashLoadReady = false;
        this.loadVideo(success ? LAST_LOAD_TIME : AD_TIMEOUT_TIME);
    }

    protected void onFullscreenAdOpen() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        m_bIsShowingAd = true;
        m_bIsHasShowFullScreen=true;
        bIsFullToSplashLoaded = false;
        AdDataStore.saveData(StringFog.decrypt(""),getAdName());
        AdEventTracker.getInstance().fullScreenEvent();
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
        doPlayAdBannerLoginc();
    }

   protected void doOnExitFullscreenOpen(){
       //如果是退出板
       m_bIsShowingAd = true;
       m_bIsHasShowExitFullScreen=true;
       bIsExitFullscreenLoadReady = false;
       AdDataStore.saveData(StringFog.decrypt(""),getAdName());
       AdDebugReporter.logEvent(StringFog.decrypt(""), exitTag);
   }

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

    protected void onFullscreenAdComplete(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        backFromAd();
        AdDataStore.saveData(StringFog.decrypt(""),getAdName());
        bIsFullToSplashLoaded = false;
        loadFullscreen();
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
        doPlayAdBannerLogincEnd();
    }


    protected   void doOnExitFullscreenClosed(){
        backFromAd();
        AdDataStore.saveData(StringFog.decrypt(""),getAdName());
        bIsExitFullscreenLoadReady = false;
        loadExitFullscreen();
        AdDebugReporter.logEvent(StringFog.decrypt(""), exitTag);
        if(getM_FullscreenExitFinishListener()!=null){
            getM_FullscreenExitFinishListener().onFullScreenExitFinish();
        }
    }
    protected void onFullscreenAdClick() {
        AppLogger.info(TAG,StringFog.decrypt(""));
        AdDataStore.saveData(StringFog.decrypt(""));
        AdDebugReporter.logEvent(StringFog.decrypt(""), null);
        AdEventTracker.getInstance().fullscreenClickEvent();
    }


    protected   void doOnExitFullscreenClick(){
        AdDataStore.saveData(StringFog.decrypt(""));
        AdDebugReporter.logEvent(StringFog.decrypt(""), exitTag);
    }


    protected   void registerAdListener() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        AdDataStore.saveData(StringFog.decrypt(""));
        ActivityLifecycleTracker.getInstance().finishActivityDelayed(this, true);
    }

   protected   void doOnExitFullscreenFinish(){
        AdDataStore.saveData(StringFog.decrypt(""));
    }


    protected   void onFullscreenLoadSuccess(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        bIsFullToSplashLoaded = false;
        loadFullscreen();
    }
    protected   void donOnExitFullscreenError(){
        bIsExitFullscreenLoadReady=false;
        loadExitFullscreen();
    }


}
