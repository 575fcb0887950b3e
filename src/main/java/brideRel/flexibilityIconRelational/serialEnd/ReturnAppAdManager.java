/*
 * Controls the ad shown when the user returns to the app, delegating to a shared AdController.
 * prepare and load call the delegate directly on the main thread; from any other thread they hand
 * the same work to the current activity's UI thread. show posts a dispatch task after a configured
 * delay. isReady asks either the native ad manager or the delegate, depending on a config flag.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;
import android.os.Looper;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.control.AdController;
import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;

public class ReturnAppAdManager {

    /**
     * Shared with the tasks in this package, such as DelayedInitRunnable, which call it when they
     * run.
     */
    static AdController delegate = new AdController();

    private static final String TAG = ReturnAppAdManager.class.getName();

    public static void prepare() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        final Activity activity = ActivityTracker.getCurrentActivity();

        // Off the main thread, the current activity is used to reach the UI thread instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delegate.init(activity);
        } else {
            activity.runOnUiThread(new InitReturnAppAdTask(activity));
        }
    }

    public static void load() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        final Activity activity = ActivityTracker.getCurrentActivity();

        if (Looper.myLooper() == Looper.getMainLooper()) {
            delegate.resume(activity);
        } else {
            activity.runOnUiThread(new ResumeReturnAppAdTask(activity));
        }
    }

    public static void onResume() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    public static void onPause() {
        AppLogger.info(TAG, StringFog.decrypt(""));
    }

    /**
     * The delay is read in seconds as a float and converted to milliseconds, e.g. 1.5 gives 1500.
     * A value that cannot be parsed falls back to one second.
     */
    public static long getDelayShowTime() {
        float delayShowTime;

        try {
            String str = AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            delayShowTime = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt(""));
            delayShowTime = 1;
        }

        return (long) (delayShowTime * 1000);
    }

    public static void show() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        long delayShowTime = getDelayShowTime();

        // When this flag is set the delay is dropped and the dispatch task is posted to run at
        // once.
        if (equivalenceBitmap.s_bReturnAppEventLabelTag) {
            delayShowTime = 0;
        }
        AppLogger.info(TAG, StringFog.decrypt("")
                + delayShowTime);

        // The delayed task still runs if the app goes to the background before the delay ends.
        equivalenceBitmap.runOnMainThread(new ReturnAdDispatchTask(), delayShowTime);
    }

    public static boolean isReady() {
        // When the flag reads true, the native pop template is checked; any other value, including
        // a missing one, goes to the delegate.
        boolean isUseUnityNative = Boolean.parseBoolean(AdAppCustomHelper.getClientMsgValue
               (StringFog.decrypt(""),
                        StringFog.decrypt("")));

        if (isUseUnityNative) {
            return AdFacade.getNativeAdManager().hasAvailableAd(AdConfigKeys.NATIVE_AD_POP, BaseAdManager.NATIVE_AD_TEMPLATE_POP);
        } else {
            boolean bReadyAd = delegate.hasReadyAd();
            AppLogger.info(TAG, StringFog.decrypt(
                   "") + bReadyAd);
            return bReadyAd;
        }
    }
}
