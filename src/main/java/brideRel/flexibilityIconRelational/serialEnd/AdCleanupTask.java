/*
 * Runnable that logs one line, then asks each ad module held in buiConcHyp.adModules to load its
 * fullscreen ad, in the map's iteration order.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class AdCleanupTask implements Runnable {
    @Override
    public void run() {
        AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt(""));
        for (BaseAdManager baseAdManager : buiConcHyp.adModules.values()) {
            baseAdManager.loadFullscreen();
        }
    }
}
