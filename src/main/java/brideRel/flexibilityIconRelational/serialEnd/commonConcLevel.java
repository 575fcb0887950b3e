/*
 * Static entry points for banner control; each public method hands its work to
 * buiConcHyp.runOnMainThread as a task. initAll requests a hide, re-registers when shouldRegister
 * is set and restarts loading when batStarted is set. A deferred show uses a main-looper Handler:
 * addShowBannerListener schedules the countdown reset task once, and removeShowBannerListener
 * cancels it and clears both countdown flags.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class commonConcLevel extends AdBannerManager {
    /**
     * Delay in milliseconds before batInstantiation's load-banners task runs.
     */
    private static final long BANNER_DELAY_MS = 1000L;
    static boolean isBannerLoaded;
    static RelativeLayout.LayoutParams s_params;
    static final String logTag2 = StringFog.decrypt("");
    static String TAG = StringFog.decrypt("");

    public static boolean shouldRegister = false;
    public static boolean batStarted = false;
    static boolean bannerEnabled = true;
    private static boolean s_bIsDelayShowBanner = false;
    /**
     * Bound to the main looper, so the delayed countdown task runs on the UI thread.
     */
    private static Handler s_bannerHandler = new Handler(Looper.getMainLooper());
    static boolean isShowBannerCountDowing = false;
    private static Runnable s_showBannerListener = new BannerCountdownResetTask();

    /**
     * Queues banner setup and then asks for a hide through boSpecificationBinding.
     */
    public static void regiSmartCons() {
        AppLogger.debug(TAG, StringFog.decrypt(""));
        buiConcHyp.runOnMainThread(new BannerSetupTask());
        boSpecificationBinding();
    }

    public static void regiSmartCons(BaseAdManager adManager) {
        AppLogger.debug(TAG, StringFog.decrypt(""));
        buiConcHyp.runOnMainThread(new AddBannerTask(adManager));
    }

    /**
     * When shouldRegister is set, regiSmartCons already asks for a hide, so initAll then queues a
     * second hide request.
     */
    public static void initAll() {
        if (shouldRegister) {
            regiSmartCons();
        }
        boSpecificationBinding();
        if (batStarted) {
            batInstantiation();
        }
        boolean bannerLoading = commonConcLevel.bannerLoading;
    }

    public static void commandOpe() {
        buiConcHyp.runOnMainThread(new ResetFullscreenTask());
    }

    public static void batInstantiation() {
        // batStarted is set before posting, so a later initAll starts loading again.
        batStarted = true;
        buiConcHyp.runOnMainThread(new LoadBannersTask(), BANNER_DELAY_MS);
    }

    public static void Show(boolean isFromAndroid) {
        buiConcHyp.runOnMainThread(new ShowBannerTask(isFromAndroid));
    }

    /**
     * Counts as a request not from Android, so ShowBannerTask records the last-banner-shown flag.
     */
    public static void exIns() {
        Show(false);
    }

    public static void Hide(boolean isFromAndroid) {
        buiConcHyp.runOnMainThread(new CloseBannerTask(isFromAndroid));
    }

    public static void boSpecificationBinding() {
        Hide(false);
    }

    public static void guardIterCu(int x, int y, boolean leftTop) {
        buiConcHyp.runOnMainThread(new BannerPositionTask(x, y, leftTop));
    }

    public static void consPersistencePro() {
        buiConcHyp.runOnMainThread(new NoOpTask());
    }

    public static void stStack() {
        buiConcHyp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void addShowBannerListener() {
        // s_bIsDelayShowBanner makes repeat calls do nothing until removeShowBannerListener clears
        // it. If a countdown is already marked as running, the call only logs a warning.
        if (!s_bIsDelayShowBanner) {
            if (isShowBannerCountDowing) {
                AppLogger.warn(TAG, StringFog.decrypt(""));
                return;
            }
            isShowBannerCountDowing = true;
            // Example: a delay show time of 3000 ms runs the reset task after 3010 ms.
            s_bannerHandler.postDelayed(s_showBannerListener, getDelayShowTime() + 10);
            s_bIsDelayShowBanner = true;
        }
    }

    public static void removeShowBannerListener() {
        // Both flags are cleared along with the pending callback, so the next
        // addShowBannerListener can start a new countdown.
        isShowBannerCountDowing = false;
        s_bannerHandler.removeCallbacks(s_showBannerListener);
        s_bIsDelayShowBanner = false;
    }
}
