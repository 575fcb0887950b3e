/*
 * Empties equivalenceBitmap's shared ad weight map when that map exists, then calls
 * buiConcHyp.addCloseAd. The close handling therefore always runs, and it runs after the weights
 * are cleared.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ClearCacheTask implements Runnable {
    ClearCacheTask() {
    }

    @Override
    public void run() {
        AppLogger.info(buiConcHyp.logTag, StringFog.decrypt(""));
        if (equivalenceBitmap.adWeightMap != null) {
            equivalenceBitmap.adWeightMap.clear();
        }

        buiConcHyp.addCloseAd();
    }
}
