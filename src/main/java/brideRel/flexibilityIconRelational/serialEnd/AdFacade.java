/*
 * Static entry points that forward ad requests to one shared NativeAdManager: initialising,
 * resuming, placing, showing an interstitial, destroying and checking availability. Where a call
 * needs an activity, it uses the one ActivityTracker reports as current. Each method logs first.
 * It then calls the manager directly when already on the main looper, or posts a task to the
 * activity's UI thread otherwise. Callers pass one-based indices, and the main-thread branch
 * subtracts one before calling the manager, so showInterstitial(1, 1) becomes show(activity, 0, 0,
 * "", false). pauseAds and stopAds only log.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;
import android.os.Looper;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

import java.util.Locale;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.control.NativeAdManager;

public class AdFacade {
    /**
     * One manager is created when the class loads and is shared by every forwarder and by
     * getNativeAdManager, so any state it holds carries over between calls.
     */
    static NativeAdManager nativeAdManager = new NativeAdManager();
    private static final String TAG = AdFacade.class.getName();

    private static boolean initialized = false;


    public static  NativeAdManager getNativeAdManager(){
        return  nativeAdManager;
    }


    public static void registerSmartCons(){
        AppLogger.info(TAG, StringFog.decrypt(""));
        final Activity activity = ActivityTracker.getCurrentActivity();
        // The manager is called directly only on the main looper. From any other thread the work
        // is wrapped in a task and posted with runOnUiThread, which needs a non-null current
        // activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            nativeAdManager.initAds(activity);
        } else {
            activity.runOnUiThread(new InitNativeAdsTask(activity));
        }
    }


    public static void resumeAds() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            nativeAdManager.resumeAds(activity);
        } else {
            activity.runOnUiThread(new ResumeNativeAdsTask(activity));
        }
    }

    public static void pauseAds() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    public static void stopAds() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }


    public static void updatePosition(int x, int y, boolean visible,
            int screenRows, int screenCols, int textWidth, int textHeight) {
        AppLogger.info(TAG, String.format(StringFog.decrypt(""), x, y, screenRows, screenCols, textWidth, textHeight));
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On this branch the row and column counts are reduced by one, so a 24 by 80 grid
            // reaches the manager as 23 and 79. x, y and the text sizes pass unchanged, while the
            // posted task below receives the raw counts.
            nativeAdManager.updatePosition(x, y, visible, screenRows - 1, screenCols - 1, textWidth, textHeight);
        } else {
            activity.runOnUiThread(new DelayedPlacementTask(x, y, visible, screenRows, screenCols, textWidth, textHeight));
        }
    }


    public static void showInterstitial(int adIndex, int adCount) {
        // Locale.CHINA fixes the locale used to format this log line, whatever the device locale
        // is.
        AppLogger.info(TAG, String.format(Locale.CHINA, StringFog.decrypt(""), adIndex, adCount));
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Indices are converted to zero-based here, and the text is empty, which is the only
            // difference from showInterstitialWithText.
            nativeAdManager.show(activity, adIndex - 1, adCount - 1, "", false);
        } else {
            activity.runOnUiThread(new ShowAdTask(activity, adIndex, adCount));
        }
    }


    public static void showInterstitialWithText(int adIndex, int adCount, final String text) {
        AppLogger.info(TAG, String.format(Locale.CHINA, StringFog.decrypt(""), adIndex, adCount, text));
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            nativeAdManager.show(activity, adIndex - 1, adCount - 1, text, false);
        } else {
            activity.runOnUiThread(new DelayedShowRunnable(activity, adIndex, adCount, text));
        }
    }


    public static void destroyAds(int adType, int adSubType) {
        AppLogger.info(TAG, String.format(Locale.CHINA, StringFog.decrypt(""), adType, adSubType));
        final Activity activity = ActivityTracker.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Both values reach the manager zero-based, so destroyAds(1, 2) calls
            // destroyAds(activity, 0, 1). The posted task receives the raw values.
            nativeAdManager.destroyAds(activity, adType - 1, adSubType - 1);
        } else {
            activity.runOnUiThread(new ShowIndexedAdTask(activity, adType, adSubType));
        }
    }


   /**
    * Runs on the calling thread with no hop to the UI thread. It queries with zero-based indices,
    * then logs the boolean and returns it.
    */
   public static boolean hasAvailableAd(int adType, int adSubType) {
        boolean ready = nativeAdManager.hasAvailableAd(adType - 1, adSubType - 1);
        AppLogger.info(TAG, StringFog.decrypt("") + ready);
        return ready;
    }
}
