/*
 * Manages the splash ad shown when the app returns to the foreground, through a lazily created
 * singleton whose static wrappers forward to instance methods. onCreate queues initialisation on
 * the main thread and then starts preloading landscape and portrait ads, each as its own
 * main-thread task delayed by the init interval. A show request must pass
 * isForegrondSplashAdEnable, which checks start time, a config flag, the return interval, a market
 * id and whether a start-screen ad is already showing in the current orientation. It must then
 * pass isReady, which scans the registered ad modules. doShowSplashAd records the show tick before
 * asking the chosen module to display.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

import com.engine.helper.constant.AdAppCustomHelper;
import com.engine.helper.run.RequestInfoManager;
import com.seltenix.advertisement.BaseSplashManager;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.suppIfContext;

/**
 * 切换前台开屏广告管理类
 */
public class ForegroundSplashManager extends BaseSplashManager {

    static String TAG =StringFog.decrypt("");

    private static final int MAX_INITFAIL_LOAD_NUM = 30;
    /**
     * Two seconds; loadChangeToForegoundSplashAd passes it as the delay before each preload task
     * is posted.
     */
    private static final long INIT_LOAD_INTERVAL_TIME = (long)2000;

    static int m_IinitFailLoadLandscape = 0;
    static int m_IinitFailLoadPortrait = 0;

    private static ForegroundSplashManager m_instance = null;

    private ForegroundSplashManager() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops a thread that waited on the lock from building a second instance.
     */
    public static ForegroundSplashManager getInstance() {
        if (null == m_instance) {
            synchronized (ForegroundSplashManager.class) {
                if(null == m_instance){
                    m_instance = new ForegroundSplashManager();
                }
            }
        }
        return m_instance;
    }

    public static void init(Activity activity){
        getInstance().initChangeToForegoundSplashAd(activity);
    }

    /**
     * Initialisation is queued first and both preloads follow with zero delay time, though each
     * preload is still posted with the two-second interval as its delay.
     */
    public static void onCreate(Activity activity) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        init(activity);
        load(0);
    }

    /**
     * Pauses every registered ad module, not only the ones serving splash ads.
     */
    public static void Destroy(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
            adManager.pauseAds();
        }
    }

    public static long getInitLoadIntervalTime() {
        return INIT_LOAD_INTERVAL_TIME;
    }

    @Override
    public void loadChangeToForegoundSplashAd(long delayTime) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        // Landscape and portrait are preloaded independently, each by its own task, so either
        // orientation can become ready on its own.
        loadChangeToForegoundSplashAdLandScape(delayTime, getInitLoadIntervalTime());
        loadChangeToForegoundSplashAdPortrait(delayTime, getInitLoadIntervalTime());
    }

    /**
     * 预加载前台开屏H广告
     */
    public void loadChangeToForegoundSplashAdLandScape(long delayTime, long intervalTime) {
        // intervalTime is the delay before the task runs; delayTime is handed to the task itself.
        equivalenceBitmap.runOnMainThread(new LandscapeRetryTask(this, delayTime, intervalTime), intervalTime);
    }

    /**
     * 预加载前台开屏V广告
     */
    public void loadChangeToForegoundSplashAdPortrait(long delayTime, long intervalTime) {
        equivalenceBitmap.runOnMainThread(new LoadPortraitAdTask(this, delayTime, intervalTime), intervalTime);
    }

    public static void load(long delayTime){
        getInstance().loadChangeToForegoundSplashAd(delayTime);
    }

    /**
     * Returns false while still inside the configured interval after the last return to the app.
     * The interval is read in seconds and defaults to 1 when it is not a parsable integer,
     * including null. For example, 5 gives 5000 ms, so with the last return at t and the time now
     * t+3000, the method returns false.
     */
    public static boolean isChangeToForcgourndCanShow() {
        int showInterval = 1;

        try {
            String interval = AdAppCustomHelper.getClientMsgAndApplicationInfo(
                    StringFog.decrypt(""), StringFog.decrypt(""));
            showInterval = Integer.parseInt(interval);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt(""));
            showInterval = 1;
        }

        //间隔转为毫秒计算
        showInterval *= 1000;

        long currentTimeMillis = System.currentTimeMillis();

        //间隔时间内不允许播放广告
        if (currentTimeMillis < BaseAdManager.s_lLastReturnAppTimeMillis + showInterval) {
            AppLogger.error(TAG, String.format(StringFog.decrypt(""), showInterval));
            // The remaining wait is logged in whole seconds, truncated by integer division.
            AppLogger.info(TAG, StringFog.decrypt("") +
                    showInterval / 1000 + StringFog.decrypt("") +
                    (BaseAdManager.s_lLastReturnAppTimeMillis + showInterval - currentTimeMillis) / 1000 +
                    StringFog.decrypt(""));
            return false;
        }

        return true;
    }

    /**
     * With a null activity nothing is queued; otherwise the real setup runs later in AdInitTask on
     * the main thread.
     */
    @Override
    public void initChangeToForegoundSplashAd(Activity activity){
        AppLogger.info(TAG, StringFog.decrypt(""));

        if (activity == null) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }

        equivalenceBitmap.runOnMainThread(new AdInitTask(this));
    }

    /**
     * Both the enable checks and a ready ad are needed before the show task is posted; failing
     * either one only logs and returns.
     */
    @Override
    public void showChangeToForegoundSplash() {
        AppLogger.info(TAG, StringFog.decrypt(""));

        if (!isForegrondSplashAdEnable()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }

        if (!isReady()) {
            AppLogger.warn(TAG, StringFog.decrypt(""));
            return;
        }
        equivalenceBitmap.runOnMainThread(new ShowSplashAdTask(this));
    }

    public static boolean isStaticForegrondSplashAdEnable() {
        return getInstance().isForegrondSplashAdEnable();
    }

    /**
     * Checks run in order and the first failure returns false: start time reached, config flag
     * equal to the expected value, return-app interval passed, matching market id, and no
     * start-screen ad showing in the orientation in use.
     */
    public boolean isForegrondSplashAdEnable () {
        if (!equivalenceBitmap.isStartTimeReached()) {
            AppLogger.warn(TAG, StringFog.decrypt(""));
            return false;
        }

        if (!StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))){
            AppLogger.warn(TAG, StringFog.decrypt(""));
            return false;
        }

        if(!BaseAdManager.isReturnAppIntervalCanShow()){
            AppLogger.warn(TAG,StringFog.decrypt(""));
            return false;
        }

        String marketId = AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""),
               StringFog.decrypt(""));

        if (!StringFog.decrypt("").equals(marketId) ){
            AppLogger.warn(TAG, StringFog.decrypt(""));
            return false;
        }

        // shouldAutoRotate selects the landscape check. In either orientation, a start-screen ad
        // that is already showing blocks this ad and sends a user operation report.
        if(OrientationManager.shouldAutoRotate()){
            if (BaseAdManager.isM_bIsStartScreenShowingLandscape()) {
                AppLogger.warn(TAG, StringFog.decrypt(""));
                RequestInfoManager.getInstance().sendUserOperInfo(StringFog.decrypt(""),
                       StringFog.decrypt(""));
                return false;
            }
        } else {
            if (BaseAdManager.isM_bIsStartScreenShowingPortrait()) {
                RequestInfoManager.getInstance().sendUserOperInfo(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                AppLogger.warn(TAG, StringFog.decrypt(""));
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true on the first module whose foreground splash ad can show in the current
     * orientation and which is enabled. In SEQUENCE mode the enabled flag is ignored. With no
     * modules it returns false.
     */
    @Override
    public boolean isChangeToForegoundSplasReady() {

        // Orientation is read again for each module inside the loop.
        for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
            if(OrientationManager.shouldAutoRotate()){
                if (adManager.isForegroundSplashAdcanShowLandscape()) {
                    if (adManager.isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE) {
                        AppLogger.info(TAG, StringFog.decrypt(""));
                        return true;
                    }
                }
            } else {
                if (adManager.isForegroundSplashAdcanShowPortrait()) {
                    if (adManager.isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE){
                        AppLogger.info(TAG, StringFog.decrypt(""));
                        return true;
                    }
                }
            }
        }

        AppLogger.info(TAG, StringFog.decrypt(""));
        return false;
    }



    public static void showChangeToForegoundSplashAd(){
        getInstance().showChangeToForegoundSplash();
    }

    /**
     * Synchronized on the class, so concurrent readiness checks through the static API run one at
     * a time.
     */
    public static synchronized boolean isReady(){
        return getInstance().isChangeToForegoundSplasReady();
    }

    /**
     * Resume and Pause only log and change no state.
     */
    public static void Resume() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    public static void Pause() {
        AppLogger.info(TAG, StringFog.decrypt(""));

    }

    /**
     * The tick is saved before the module is asked to show, so it is already recorded if that call
     * throws.
     */
    final void doShowSplashAd(BaseAdManager adManager, boolean isLandscape) {
        AppLogger.info(TAG, StringFog.decrypt("") + adManager.getAdName());

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));

        BaseAdManager.__saveReturnAppLastShowTick();

        // isLandscape picks which of the module's two show methods runs.
        if (isLandscape) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            adManager.showForegroundSplashLandscape();
        } else {
            AppLogger.info(TAG, StringFog.decrypt(""));
            adManager.showForegroundSplashPortrait();
        }
    }
}
