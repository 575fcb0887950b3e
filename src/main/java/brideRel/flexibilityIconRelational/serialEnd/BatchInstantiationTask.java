/*
 * Runnable that walks the ranked splash ad list from buiConcHyp and looks up each entry's ad
 * manager by name in buiConcHyp.adModules. It calls instantiateBatch on every manager it finds
 * that implements SplashAdCallback, logging each step at debug level.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class BatchInstantiationTask implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(restrictionProtocolMemory.logTag, StringFog.decrypt(""));
        Iterator<RankedItem> itemIterator = buiConcHyp.getSplashAdList().iterator();

        // The nested loops make one pass over the list. Null items are skipped, names with no
        // registered manager are skipped, and the method returns when the iterator runs out.
        while(true) {
            while(true) {
                while(true) {
                    RankedItem rankedItem;
                    do {
                        if (!itemIterator.hasNext()) {
                            return;
                        }

                        rankedItem = itemIterator.next();
                        AppLogger.debug(restrictionProtocolMemory.logTag, StringFog.decrypt("") + rankedItem);
                    } while(rankedItem == null);

                    AppLogger.debug(restrictionProtocolMemory.logTag, StringFog.decrypt("") + rankedItem.getName());
                    // A name missing from the map gives null, and the check below skips it.
                    BaseAdManager adManager = buiConcHyp.adModules.get(rankedItem.getName());
                    if (adManager != null) {
                        AppLogger.debug(restrictionProtocolMemory.logTag, StringFog.decrypt("") + adManager.getAdName());
                        if (adManager instanceof SplashAdCallback) {
                            AppLogger.debug(restrictionProtocolMemory.logTag, StringFog.decrypt("") + adManager.getAdName());
                            ((SplashAdCallback)adManager).instantiateBatch();
                        }
                    }
                }
            }
        }
    }
}
