/*
 * Starts ad loading and playback on the main thread and keeps two flags that let requests be
 * replayed. registerSmartCons sets smartRegistered, instantiateBatch sets batchPending in
 * non-independent mode, and checkPendingAds re-issues whichever was requested. tryPlayAd posts
 * PlayAdTask when hasActiveFullscreen finds a usable module or FullscreenAdManager reports a ready
 * ad.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.liteProcedure;

public class statementBorDe extends AdTagBase {
    private static final int defaultTimeoutMs = 5000;
    static String logTag = statementBorDe.class.getName();
    private static final int retryDelayMs = 2000;
    static boolean smartEnabled = true;
    public static boolean batchPending = false;
    public static boolean smartRegistered = false;

    public static void registerSmartCons() {
        AppLogger.debug(logTag, StringFog.decrypt(""));
        // Set before posting so that a later checkPendingAds repeats this registration.
        smartRegistered = true;
        buiConcHyp.runOnMainThread(new RefreshActivityTask());
        // liteProcedure.setIsS_bIsHideLoading is called with true and 1000 only when the
        // hide-loading flag is not already on, so repeated registrations skip that call.
        if (!liteProcedure.isIsS_bIsHideLoading()) {
            AppLogger.debug(logTag, StringFog.decrypt(""));
            liteProcedure.setIsS_bIsHideLoading(true, 1000);
        }
    }

    public static void checkPendingAds() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        // Replaying leaves both flags set, because registerSmartCons sets smartRegistered again
        // and the non-independent path keeps batchPending true, so each later call replays again.
        if (smartRegistered) {
            registerSmartCons();
        }
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        if (batchPending) {
            instantiateBatch();
        }
    }

    public static void instantiateBatch() {
        // Non-independent mode marks a batch pending and loads video ads after 5000 ms.
        // Independent mode starts ads after 2000 ms without touching batchPending.
        if (!buiConcHyp.independentFlag) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            batchPending = true;
            AppLogger.info(logTag, StringFog.decrypt(""));
            buiConcHyp.runOnMainThread(new LoadVideoAdsTask(), (long) defaultTimeoutMs);
        }else{
            buiConcHyp.runOnMainThread(new StartAdsTask(),retryDelayMs);
        }
    }

    public static void tryPlayAd() {
        AppLogger.info(logTag, StringFog.decrypt(""));
        // Nothing is posted only when both checks fail.
        if (!hasActiveFullscreen() && !FullscreenAdManager.hasReadyAd()) {
            AppLogger.info(logTag, StringFog.decrypt(""));
        } else {
            AppLogger.info(logTag, StringFog.decrypt(""));
            buiConcHyp.runOnMainThread(new PlayAdTask());
        }
    }

    public static void reportError(String adName) {
        // Sends an analytics event with a null value, then shows two messages through
        // liteProcedure; the second carries adName.
        AppLogger.info(logTag, StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        liteProcedure.showMessage(StringFog.decrypt(""));
        liteProcedure.showMessage(StringFog.decrypt(""), adName);
    }

    public static synchronized boolean hasActiveFullscreen() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        for (BaseAdManager adManager : buiConcHyp.adModules.values()) {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + adManager.getAdName() + StringFog.decrypt("") + adManager.isAdLoaded());
            // In SEQUENCE mode any enabled module counts even when it is not loaded.
            if (adManager.isEnabled() && (adManager.isAdLoaded() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE)) {
                AppLogger.debug(logTag, StringFog.decrypt(""));
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses every module but leaves smartRegistered and batchPending unchanged, so a later
     * checkPendingAds still replays them.
     */
    public static void destroy() {
        AppLogger.info(logTag, StringFog.decrypt(""));
        for (BaseAdManager adManager : buiConcHyp.adModules.values()) {
            adManager.pauseAds();
        }
    }

    public static void setImageDefined(boolean isFirst) {}

    public static void handleCommand() {}

    private static void noopPrivate() {}

    public static void trackStack() {}

    public static void persistState() {}
}
