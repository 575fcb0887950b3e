/*
 * Picks at most one exit fullscreen ad and shows it. In DYNAMIC or INDEPENDENT mode it walks
 * buiConcHyp's ranked native list in order and shows the first module that is loaded and allows
 * exit display, then bumps that item's count and the shared retry count. In every other mode it
 * takes the first module in adModules that allows exit display. When nothing is shown, the exit
 * finish listener held by BaseAdManager is notified so the exit flow can continue.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

final class FullscreenExitTask implements Runnable {
    FullscreenExitTask() {
    }

    @Override
    public void run() {
        if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC || equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
            ArrayList<RankedItem> candidateItems = buiConcHyp.getNativeAds();

            // List order is the priority: the first eligible item wins and the method returns.
            for(int j = 0; j < candidateItems.size(); ++j) {
                RankedItem rankedItem = candidateItems.get(j);
                AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt("") + rankedItem.getName());

                try {
                    BaseAdManager Manager = buiConcHyp.adModules.get(rankedItem.getName());
                    // All four conditions must hold. A disabled global exit-play switch makes
                    // every item fail, so the loop ends and control falls through to the finish
                    // listener.
                    if (Manager != null && Manager.isFullscreenExitCanShow() && Manager.isAdLoaded() && AdAppCustomHelper.isEnableExitFullscreenPlay()) {
                        AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt("") + rankedItem.getName());
                        //analytics
                        implementationDebugNat.sendEvent(StringFog.decrypt(""), Manager.getAdName() + StringFog.decrypt("") + BaseAdManager.exitTag);
                        Manager.showFullscreenExit();
                        rankedItem.increaseCount();
                        buiConcHyp.incrementRetryCount();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.error(FullscreenAdManager.TAG, e.getMessage());
                }
            }
            // An empty list notifies the listener here and returns. A non-empty list with no
            // qualifying item reaches the same notification at the end of the method.
            if (candidateItems == null || candidateItems.size() == 0) {
               // there are no advertising modules
               if (BaseAdManager.getM_FullscreenExitFinishListener() != null) {
                   BaseAdManager.getM_FullscreenExitFinishListener().onFullScreenExitFinish();
               }
               return;
            }
        } else {
            // Follows the map's own iteration order; this path applies no loaded check and no
            // global switch.
            for (BaseAdManager adModule : buiConcHyp.adModules.values()) {
                if (adModule.isFullscreenExitCanShow()) {
                    AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt("") + adModule.getAdName());
                    adModule.showFullscreenExit();
                    buiConcHyp.incrementRetryCount();
                    //analytics
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), adModule.getAdName() + StringFog.decrypt("") + BaseAdManager.exitTag);
                    return;
                }
            }
            //There are no ads available
        }
        // Reached only when no ad was shown, so the exit flow is not left waiting.
        if (BaseAdManager.getM_FullscreenExitFinishListener() != null) {
            BaseAdManager.getM_FullscreenExitFinishListener().onFullScreenExitFinish();
        }
    }
}
