package brideRel.flexibilityIconRelational.serialEnd.control;

import android.app.Activity;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.flexibilityIconRelational.serialEnd.AdMode;
import brideRel.placementMe.attributeAs.suppIfContext;

/**
 * 广告控制器类，用于管理应用程序中的广告显示和加载。
 */
public class AdController {

    private static final long MILLISECONDS_IN_SECOND = 1000L;

    static String TAG = AdController.class.getName();
    /**
     * 广告间隔时间，单位为毫秒；由配置读取，也可通过 setIntervalSeconds(int) 修改。
     */
    static long intervalMillis = 0;

    static Boolean verified = true;

    public static boolean paused;

    // 已初始化标识
    public static boolean initialized;

    public AdController() {
    }

    public void init(Activity activity) {
        try {
            if (null == equivalenceBitmap.currentActivity)
                equivalenceBitmap.currentActivity = (solSnapCompiler) operatorFra.getCurrentActivity();

            verified = StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")));
            try {
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + verified);
            } catch (Exception e) {
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
                e.printStackTrace();
            }

            for (BaseAdManager baseAd : equivalenceBitmap.adModules.values()) {
                if (baseAd.isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE) {
                    baseAd.initExit(equivalenceBitmap.currentActivity);
                }
            }
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }

    public void onForeground() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    public void onBackground() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    public void release() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        for (BaseAdManager baseAd : equivalenceBitmap.adModules.values()) {
            baseAd.pauseAds();
        }
    }

    public void resume(Activity activity) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        equivalenceBitmap.runOnMainThread(new AdResumeRunnable(this, activity), MILLISECONDS_IN_SECOND);
    }

    public void onClose() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    /**
     * 检查距上次广告退出是否已超过间隔时间。
     */
    public static boolean checkInterval() {
        long t = System.currentTimeMillis();
        try {
            String s = AdAppCustomHelper.getClientMsgAndApplicationInfo(StringFog.decrypt(""), StringFog.decrypt(""));
            intervalMillis = Long.parseLong(s) * 1000; // 秒转换为毫秒
        } catch (Exception e) {
            intervalMillis = MILLISECONDS_IN_SECOND;
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
        if (t < BaseAdManager.lastExitIntervalTimeMillis + intervalMillis) {
            AppLogger.error(TAG, String.format(StringFog.decrypt(""), intervalMillis));
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + (intervalMillis / 1000) + StringFog.decrypt("") + ((BaseAdManager.lastExitIntervalTimeMillis + intervalMillis - t) / 1000) + StringFog.decrypt(""));
            return false;
        } else {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + (intervalMillis / 1000) + StringFog.decrypt("") + ((t - BaseAdManager.lastExitIntervalTimeMillis - intervalMillis) / 1000) + StringFog.decrypt(""));
            return true;
        }

    }

    public void loadAd(boolean showBlockingAd) {
        AppLogger.info(TAG, StringFog.decrypt(""));

        if (!equivalenceBitmap.isStartTimeReached()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        if (!equivalenceBitmap.isSplashDeadlinePassed()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        equivalenceBitmap.runOnMainThread(new AdLoadTask(this));
    }

    /**
     * 根据配置值决定是否加载广告
     */
    public void checkRemoteSwitch() {
        String value = AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""), StringFog.decrypt(""));
        AppLogger.debug(TAG, StringFog.decrypt("") + value);

        if (StringFog.decrypt("").equals(value)) {
            loadAd(false);
        }
    }

    public synchronized boolean hasReadyAd() {
        for (BaseAdManager baseAd : equivalenceBitmap.adModules.values()) {
            if (baseAd.getInterstitialFailNum() >= baseAd.getMaxExitAdLoadingTryCount()) {
                AppLogger.error(StringFog.decrypt(""), baseAd.getAdName() + StringFog.decrypt(""));
                baseAd.setInterstitialFailNum(0);
                baseAd.loadFullPicture(equivalenceBitmap.currentActivity);
            }
            if (baseAd.initSplashAd(equivalenceBitmap.currentActivity) && (baseAd.isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE)) {
                return true;
            }
        }
        return false;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        AppLogger.info(TAG, StringFog.decrypt("") + intervalSeconds);
        equivalenceBitmap.runOnMainThread(new IntervalSetter(this, intervalSeconds));
    }
}
