/*
 * Singleton that runs the startup splash ad across the ad modules held in
 * equivalenceBitmap.adModules. initStartupSplashAd stores the activity and, if the switch check
 * passes, posts StartupSplashTask to the main thread. doStartupSplashPlayLogic reads the dwell
 * time, schedules landscape and portrait load tasks 1000 ms later, and schedules SplashAdAfterTask
 * after the dwell time. doOnShowSplashAdAfter then sets the shared load-end flag and the static
 * timeout flag. After that, both load methods return early and showStartupSplash only sends an
 * event.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seltenix.advertisement.BaseStartupAdManager;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.suppIfContext;

public class StartupSplashAdManager extends BaseStartupAdManager {

    /**
     * Tag passed to every log call in this class.
     */
    static String TAG = StringFog.decrypt("");

    private View m_loadingView;
    /**
     * Set by initStartupSplashAd and used as the context for config reads, the switch check and
     * the foreground check; while it is null, showStartupSplash returns at once.
     */
    private Activity m_Activity;


    /**
     * 广告加载延时 时间 默认为1秒
     */
    private static final long INIT_LOAD_INTERVAL_TIME = 1000L;

    /**
     * 整个加载广告操作都完成的最大时间
     */
    public final static long MAX_STARTUPSPLASHAD_LOAD_Time = 4000L;

    // 开屏广告总共停留时长
    private static long m_startupSplashLoadTime = 4000L;

    /**
     * 开屏广告停留时间结束后置为 true，之后不再展示开屏广告
     */
    private static boolean m_bIsShowTimout = false;

    public static final long DELAY_LOADINGVIEW_DISMISS = 100;

    /**
     * Dwell time in milliseconds, shared statically; initStartupSplashLoadTime replaces any value
     * set here whenever config holds a parseable number.
     */
    public static long getM_startupSplashLoadTime() {
        return m_startupSplashLoadTime;
    }

    public static void setM_startupSplashLoadTime(long m_startupSplashLoadTime) {
        StartupSplashAdManager.m_startupSplashLoadTime = m_startupSplashLoadTime;
    }

    private static StartupSplashAdManager m_instance = null;

    /**
     * Returns the single instance, creating it under the class lock on first call; the second null
     * check stops two racing threads from each creating one.
     */
    public static StartupSplashAdManager getInstance() {
        if (m_instance == null) {
            synchronized (StartupSplashAdManager.class) {
                if (m_instance == null) {
                    m_instance = new StartupSplashAdManager();
                }
            }
        }
        return m_instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private StartupSplashAdManager() {

    }

    /**
     * Pauses ads on every registered module; it resets neither flags nor the singleton.
     */
    public static void Destroy() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        for (BaseAdManager mv : equivalenceBitmap.adModules.values()) {
            mv.pauseAds();
        }
    }

    /**
     * An empty config value keeps the current dwell time (4000 ms by default). A value like "2500"
     * gives 2500 ms, while a non-numeric value makes Long.parseLong throw, which is logged, and
     * the old value stays.
     */
    private void initStartupSplashLoadTime() {
        String time = suppIfContext.getConfigString(StringFog.decrypt(""),
                m_Activity);
        if (TextUtils.isEmpty(time)) {
            AppLogger.debug(TAG,
                    StringFog.decrypt(
                            ""));
        } else {
            try {
                m_startupSplashLoadTime = Long.parseLong(time);
                AppLogger.info(TAG,
                        StringFog.decrypt(
                                "")
                                + m_startupSplashLoadTime);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * 加载 Portrait和Lanscape
     */
    @Override
    public void loadStartupSplashAd(long da) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        // Both orientations are scheduled with the same 1000 ms delay, and da is passed unchanged
        // to each task.
        loadStartupSplashAdLandscape(da, INIT_LOAD_INTERVAL_TIME);
        loadStartupSplashAdPortrait(da, INIT_LOAD_INTERVAL_TIME);
    }

    public void loadStartupSplashAdLandscape(long da, long interval) {
        // Nothing is scheduled when the switch is off or loading has already been marked ended.
        if (!isEnableStartupSplashAd(m_Activity)) {
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            return;
        }
        if (BaseAdManager.m_bStratupSplashLoadEnd) {
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            return;
        }
        // The load task runs on the main thread after interval milliseconds.
        equivalenceBitmap.runOnMainThread(new LoadLandscapeSplashTask(this, da, interval), interval);
    }

    public void loadStartupSplashAdPortrait(long da, long interval) {
        // Same two guards as the landscape path.
        if (!isEnableStartupSplashAd(m_Activity)) {
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            return;
        }
        if (BaseAdManager.m_bStratupSplashLoadEnd) {
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            return;
        }
        equivalenceBitmap.runOnMainThread(new SplashPortraitLoader(this, da, interval),
                interval);
    }

    @Override
    public void initStartupSplashAd(Activity a) {
        // The activity is stored before the null check, so calling this with null clears the
        // previously stored activity.
        this.m_Activity = a;
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (a == null) {
            AppLogger.error(TAG,
                    StringFog.decrypt(""));
            return;
        }
        if (!isEnableStartupSplashAd(a)) {
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            return;
        }
        equivalenceBitmap.runOnMainThread(new StartupSplashTask(this));
    }

    /**
     * The dwell time is read first so that the SplashAdAfterTask delay uses the configured value.
     * With the default 4000 ms, loads start at 1000 ms and the end step runs at 4000 ms.
     */
    final void doStartupSplashPlayLogic() {
        initStartupSplashLoadTime();
        loadStartupSplashAd(0);
        doOnShowSplashAdPre();
        equivalenceBitmap.runOnMainThread(new SplashAdAfterTask(this),
                m_startupSplashLoadTime);
    }

    /**
     * 判断开关
     */
    private boolean isEnableStartupSplashAd(Activity a) {

        // Each setting comes from prefs first; config is read only when the prefs value is empty.
        String v = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), "");
        String vLandscape = PrefsHelper.getPrefs().getString(StringFog.decrypt(""),
                "");

        if (TextUtils.isEmpty(v)) {
            v = suppIfContext
                    .getConfigString(StringFog.decrypt(""), a);
        }
        if (TextUtils.isEmpty(vLandscape)) {
            vLandscape = suppIfContext
                    .getConfigString(StringFog.decrypt(""),
                            a);
        }
        AppLogger.info(TAG,
                StringFog.decrypt("") + v
                        + StringFog.decrypt("") + vLandscape);
        // Returns true only when v equals the first constant and vLandscape differs from the
        // second; every other combination disables the splash.
        if (StringFog.decrypt("").equals(v) && !StringFog.decrypt("").equals(vLandscape)) {
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false only when auto-rotation is on and the module lacks landscape support.
     */
    public boolean isSupportCurrentOrientation(BaseAdManager mv) {
        if (OrientationManager.shouldAutoRotate() && !mv.isM_bIsSupportLandscape()) {
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            return false;
        }
        return true;
    }

    @Override
    public void showStartupSplash() {
        if (this.m_Activity == null) {
            return;
        }
        AppLogger.info(TAG, StringFog.decrypt(""));
        // Requires at least one module ready for the current orientation and the app in the
        // foreground.
        if (!isReady()) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        } else if (!DeviceUtils.isAppInForeground(m_Activity)) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }

        // shouldAutoRotate picks which flag applies: the landscape showing flag when on, the
        // portrait one otherwise; a splash already showing blocks a second one.
        if (OrientationManager.shouldAutoRotate()) {
            if (BaseAdManager.isM_bIsStartScreenShowingLandscape()) {
                AppLogger.error(TAG,
                        StringFog.decrypt(""));
                return;
            }
        } else // portrait orientation
        {
            if (BaseAdManager.isM_bIsStartScreenShowingPortrait()) {
                AppLogger.error(TAG,
                        StringFog.decrypt(""));
                return;
            }
        }

        // Once the dwell time has ended, only an event is sent and no ad is shown.
        if (m_bIsShowTimout) { // start screen 停留时间已结束
            AppLogger.warn(TAG,
                    StringFog.decrypt(""));
            implementationDebugNat.sendEvent(
                    StringFog.decrypt(
                            "")
                    , ""
            );
        } else {
            // Display is posted to the main thread instead of being done inline.
            equivalenceBitmap.runOnMainThread(new ShowOrientationSplashTask(this));
        }
    }

    /**
     * Returns the activity's content view as a ViewGroup, or null if the activity is null, the
     * view is missing or it is not a ViewGroup.
     */
    private ViewGroup getRootViewGrop(Activity activity) {
        if (activity == null) {
            AppLogger.error(TAG,
                    StringFog.decrypt(""));
            return null;
        }

        View v = activity.findViewById(android.R.id.content);
        if (v == null) {
            AppLogger.error(TAG,
                    StringFog.decrypt(""));
            return null;
        } else if (!(v instanceof ViewGroup)) {
            AppLogger.error(TAG,
                    StringFog.decrypt(""));
            return null;
        } else {
            return (ViewGroup) v;
        }
    }

    /**
     * Only logs; it is the hook run before the dwell-time wait.
     */
    private void doOnShowSplashAdPre() {
        AppLogger.info(TAG,
                StringFog.decrypt(""));
    }

    /**
     * Ends the splash phase. m_bIsShowTimout is never cleared in this class, so later show calls
     * in the same process only send an event.
     */
    final void doOnShowSplashAdAfter() {
        AppLogger.info(TAG,
                StringFog.decrypt(""));
        BaseAdManager.m_bStratupSplashLoadEnd = true;
        m_bIsShowTimout = true;
    }

    /**
     * Sends an event, then calls the module's landscape or portrait show method; it does no
     * readiness check of its own.
     */
    final void doShowSplashAd(BaseAdManager mv, boolean bIsLandscape) {

        AppLogger.info(TAG, StringFog.decrypt("") + mv.getAdName() // 当前是哪一家要显示
        );
        implementationDebugNat.sendEvent(
                StringFog.decrypt(""),
                StringFog.decrypt(""));
        if (bIsLandscape) {
            AppLogger.info(TAG,
                    StringFog.decrypt(""));
            mv.showStartScreenLandscape();
        } else {
            AppLogger.info(TAG,
                    StringFog.decrypt(""));
            mv.showStartScreenPortrait();
        }
    }

    @Override
    public boolean isStartupSplasReady() {
        // Returns true at the first module that can show in the current orientation; an empty
        // module map gives false.
        for (BaseAdManager mv : equivalenceBitmap.adModules.values()) {
            if (OrientationManager.shouldAutoRotate()) {

                if (mv.isStartSreenCanShowLandScpae())
                {
                    AppLogger.info(TAG,
                            StringFog.decrypt(""));
                    return true;
                }
            } else {

                if (mv.isStartSreenCanShowPortrait()) {
                    AppLogger.info(TAG,
                            StringFog.decrypt(""));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static shortcut to the singleton's showStartupSplash.
     */
    public static void showStartupSplashAdAd() {
        getInstance().showStartupSplash();
    }

    /**
     * Synchronized on the class, so concurrent readiness checks run one at a time.
     */
    public static synchronized boolean isReady() {
        return getInstance().isStartupSplasReady();
    }

    /**
     * Only logs; Resume and Pause change no state.
     */
    public static void Resume() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    public static void Pause() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }
}
