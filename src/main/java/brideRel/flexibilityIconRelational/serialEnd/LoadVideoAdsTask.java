/*
 * Asks every registered ad module to load its video ad. An exception from one module is logged and
 * ends the loop, so the modules after it are skipped on that run.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class LoadVideoAdsTask implements Runnable {
    @Override
    public void run() {
        try {
            Iterator<BaseAdManager> moduleIterator = buiConcHyp.adModules.values().iterator();

            while(moduleIterator.hasNext()) {
                BaseAdManager adManager = moduleIterator.next();
                adManager.loadVideo();
            }
        } catch (Exception e) {
            AppLogger.error(StringFog.decrypt("DigsPA=="), e.getMessage());
            e.printStackTrace();
        }

    }
}
