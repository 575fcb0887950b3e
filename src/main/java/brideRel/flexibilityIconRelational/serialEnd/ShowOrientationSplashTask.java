/*
 * Shows a startup splash ad from the first module that can show in the current orientation and
 * that the outer manager reports supports that orientation. Landscape checks apply when
 * shouldAutoRotate is true and portrait checks otherwise. At most one ad is shown per run, and
 * none if no module qualifies.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;

class ShowOrientationSplashTask implements Runnable {
    final StartupSplashAdManager outer;

    ShowOrientationSplashTask(StartupSplashAdManager outer) {
        this.outer = outer;
    }

    public void run() {
        AppLogger.info(StartupSplashAdManager.TAG, StringFog.decrypt(""));
        // The iteration order of adModules decides which module wins, because the loop breaks
        // after the first show.
        for (BaseAdManager bam : equivalenceBitmap.adModules.values()) {
            if (OrientationManager.shouldAutoRotate()) {
                if (bam != null && bam.isStartSreenCanShowLandScpae() && outer.isSupportCurrentOrientation(bam)) {
                    outer.doShowSplashAd(bam, true);
                    break;
                }
            } else {
                if (bam != null && bam.isStartSreenCanShowPortrait() && outer.isSupportCurrentOrientation(bam)) {
                    outer.doShowSplashAd(bam, false);
                    break;
                }
            }
        }
    }
}
