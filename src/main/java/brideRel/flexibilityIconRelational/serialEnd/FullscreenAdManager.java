/*
 * Static entry points for fullscreen and splash ads; most of them log and then post a task to the
 * main thread rather than acting directly. startEnabledFeatures runs prepare and load according to
 * two public flags that default to false. Readiness scans all registered ad modules.
 * isIntervalElapsed compares the current time with the last banner show time plus a configurable
 * interval.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class FullscreenAdManager extends LogTagHolder {

    static String TAG =StringFog.decrypt("");

    /**
     * Both flags are false by default, so startEnabledFeatures does nothing until a caller sets
     * them.
     */
    public static boolean prepareEnabled =false;
    public static boolean loadEnabled=false;

    static Boolean enabled =true;

    /**
     * Minimum gap in milliseconds. It is zero by default, so isIntervalElapsed returns true unless
     * the last show time lies ahead of now.
     */
    static long intervalMillis =0;
    private static final long SECOND_MILLIS = 1000;

    public static void prepare(){
        equivalenceBitmap.runOnMainThread(new InitSmartTask());
    }

    public static void startEnabledFeatures(){
        AppLogger.info(TAG, StringFog.decrypt(""));

        if (prepareEnabled) {
            prepare();
        }

        if (loadEnabled) {
            load();
        }
    }

    public static void destroy(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
            adManager.pauseAds();
        }
    }

    public static void load() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        // The cleanup task runs after one second rather than immediately.
        equivalenceBitmap.runOnMainThread(new AdCleanupTask(), SECOND_MILLIS);
    }

    /**
     * Example: with an interval of 30000 ms and the last banner at t, a call at t+10000 returns
     * false and logs 20 s remaining, while a call at t+40000 returns true and logs 10 s past.
     */
    public static boolean isIntervalElapsed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime < BaseAdManager.lastBannerShowTime + intervalMillis) {
            AppLogger.error(TAG, String.format(StringFog.decrypt(""),
                    intervalMillis));
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + ((intervalMillis/ SECOND_MILLIS))+
                    StringFog.decrypt("")+
                    ((BaseAdManager.lastBannerShowTime + intervalMillis - currentTime) / SECOND_MILLIS) +
                    StringFog.decrypt(""));
            return false;
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + ((intervalMillis/ SECOND_MILLIS))+
                StringFog.decrypt("")+
                ((currentTime - BaseAdManager.lastBannerShowTime - intervalMillis) / SECOND_MILLIS) +
                StringFog.decrypt(""));
        return true;
    }

    /**
     * Nothing is posted before the start time or before the splash deadline has passed; deplay is
     * handed on unchanged to SplashShowTask.
     */
    public static void showSplash(boolean deplay){
        AppLogger.info(TAG, StringFog.decrypt(""));

        if(!equivalenceBitmap.isStartTimeReached()){
            AppLogger.info(TAG,StringFog.decrypt(""));
            return;
        }

        if(!equivalenceBitmap.isSplashDeadlinePassed()){
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }

        equivalenceBitmap.runOnMainThread(new SplashShowTask(deplay));
    }

    public static void showExitFullscreen(){
        AppLogger.info(TAG, StringFog.decrypt(""));

        if(!equivalenceBitmap.isStartTimeReached()){
            AppLogger.info(TAG,StringFog.decrypt(""));

            // The exit listener is still notified when ads are not yet allowed, so a caller
            // waiting for the exit callback still receives it.
            if(BaseAdManager.getM_FullscreenExitFinishListener()!=null){
                BaseAdManager.getM_FullscreenExitFinishListener().onFullScreenExitFinish();
            }

            return;
        }
        equivalenceBitmap.runOnMainThread(new FullscreenExitTask());
    }

    public static void initAndShowSplash() {
        // The event task is posted first; showSplash then runs its own checks before posting the
        // splash without delay.
        equivalenceBitmap.runOnMainThread(new FullscreenEventTask());
        showSplash(false);
    }

    public static void postAdAction() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        equivalenceBitmap.runOnMainThread(new RefreshTask());
    }

    /**
     * Returns true on the first loaded module that is enabled, or on any loaded module in SEQUENCE
     * mode; returns false when there are no modules.
     */
    public static synchronized boolean hasReadyAd() {
        for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
            if (adManager.isAdLoaded()) {
                if (adManager.isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE) {
                    return true;
                }
            }
        }
        return false;
    }

    public static synchronized boolean isReady() {
        return hasReadyAd();
    }

    public static void setInterval(int intervalSeconds) {
        AppLogger.info(TAG, StringFog.decrypt("") + intervalSeconds);
        // The value is only logged here and applied later on the main thread.
        equivalenceBitmap.runOnMainThread(new SetIntervalTask(intervalSeconds));
    }

    public static void onResume() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    public static void onPause() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }
}
