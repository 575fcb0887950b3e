package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class BatchInstantiationTask implements Runnable {
    @Override
    public void run() {
        AppLogger.debug(RestrictionLogTag.logTag, StringFog.decrypt(""));
        Iterator<RankedItem> itemIterator = AdCoreManager.getRankedItems().iterator();

        while(true) {
            while(true) {
                while(true) {
                    RankedItem rankedItem;
                    do {
                        if (!itemIterator.hasNext()) {
                            return;
                        }

                        rankedItem = itemIterator.next();
                        AppLogger.debug(RestrictionLogTag.logTag, StringFog.decrypt("") + rankedItem);
                    } while(rankedItem == null);

                    AppLogger.debug(RestrictionLogTag.logTag, StringFog.decrypt("") + rankedItem.getName());
                    BaseAdManager adManager = AdCoreManager.adModules.get(rankedItem.getName());
                    if (adManager != null) {
                        AppLogger.debug(RestrictionLogTag.logTag, StringFog.decrypt("") + adManager.getAdName());
                        if (adManager instanceof SplashAdCallback) {
                            AppLogger.debug(RestrictionLogTag.logTag, StringFog.decrypt("") + adManager.getAdName());
                            ((SplashAdCallback)adManager).instantiateBatch();
                        }
                    }
                }
            }
        }
    }
}
