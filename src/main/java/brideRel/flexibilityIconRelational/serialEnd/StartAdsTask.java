/*
 * If an ad is already loaded or FullscreenAdManager reports a ready ad, it marks a batch as
 * pending and asks every module to loadVideo. Otherwise it logs an error and calls
 * statementBorDe.instantiateBatch instead, leaving batchPending unchanged.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/** Starts loading video ads on all ad modules. */
final class StartAdsTask implements Runnable {
    @Override
    public void run() {
        if (!equivalenceBitmap.isAdLoaded && !FullscreenAdManager.hasReadyAd()) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            statementBorDe.instantiateBatch();
            return;
        }
        // The flag is set before the loop, so it stays true even if loadVideo throws. An exception
        // from one module stops the loop, so later modules are not asked to load.
        statementBorDe.batchPending = true;
        try {
            for (BaseAdManager bam : equivalenceBitmap.adModules.values()) {
                AppLogger.info(statementBorDe.logTag, bam.getAdName() + StringFog.decrypt(""));
                bam.loadVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
