/*
 * Shows one video ad, choosing the manager according to the current AdMode. In DYNAMIC or
 * INDEPENDENT mode it walks the ranked interstitial list from buiConcHyp; in other modes it walks
 * every registered module. The first eligible manager gets showVideoAd, tracking events and the
 * shared retry increment, and the task returns. If none qualifies, a ready fullscreen ad is shown
 * when smart mode allows it; otherwise an error is logged.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.AdEventTracker;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

/**
 * PlayAdTask
 * Runnable task responsible for playing an existing video advertisement.
 *
 * This task applies the configured ad mode
 * and delegates the actual playback to the first ready ad manager.
 */
final class PlayAdTask implements Runnable {

    @Override
    public void run() {
        AppLogger.info(statementBorDe.logTag, StringFog.decrypt(""));
        if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC
                || equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
            ArrayList<RankedItem> list = buiConcHyp.getInterstitialAds();
            // Entries are tried in list order. A name with no registered module is skipped.
            for (int i = 0; i < list.size(); i++) {
                RankedItem jsv = list.get(i);
                AppLogger.error(statementBorDe.logTag,
                        StringFog.decrypt("")
                                + jsv.getName());
                BaseAdManager mv = buiConcHyp.adModules.get(jsv.getName());
                if (mv != null
                        && mv.isVideoReady()
                        && mv.isEnabled()) {

                    implementationDebugNat.sendEvent(StringFog.decrypt(""), mv.getAdName());
                    // Whether the helper's special-mode flag is set decides which tracking event
                    // goes out before the ad is shown.
                    if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
                        AdEventTracker.getInstance().videoOpenReYunEvent();
                    } else {
                        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                    }
                    mv.showVideoAd();
                    // Only the shown entry's count and the shared retry counter rise. The return
                    // skips the fallback below.
                    jsv.increaseCount();
                    buiConcHyp.incrementRetryCount();
                    return;
                }
            }

            if (statementBorDe.smartEnabled && FullscreenAdManager.hasReadyAd()) {
                FullscreenAdManager.showSplash(true);
            } else {
                AppLogger.error(statementBorDe.logTag, StringFog.decrypt(""));
            }
        } else {
            // Here map-value order decides, and isEnabled is not checked.
            for (BaseAdManager mv : buiConcHyp.adModules.values()) {
                if (mv.isVideoReady()) {
                    mv.showVideoAd();
                    buiConcHyp.incrementRetryCount();
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), mv.getAdName());
                    implementationDebugNat.sendEvent(StringFog.decrypt(""),null);
                    return;
                }
            }

            // Fallback: both smartEnabled and a ready fullscreen ad are required.
            if (statementBorDe.smartEnabled && FullscreenAdManager.hasReadyAd()) {
                FullscreenAdManager.showSplash(true);
            } else {
                AppLogger.error(statementBorDe.logTag, StringFog.decrypt(""));
            }
        }
    }
}
