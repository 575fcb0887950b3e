/*
 * Runnable that logs one ad type's weight and stores it in the shared
 * equivalenceBitmap.adWeightMap, creating the map on first use.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import java.util.HashMap;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class AdWeightPutTask implements Runnable {
	final String adType;
	final int weight;
	AdWeightPutTask (String adType, int weight) {
		this.adType = adType;
		this.weight = weight;
	}
    @Override
    public void run() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        AppLogger.info(buiConcHyp.logTag, StringFog.decrypt("") + this.adType + StringFog.decrypt("") + this.weight);
        if (equivalenceBitmap.adWeightMap == null) {
           equivalenceBitmap.adWeightMap = new HashMap<>();
        }

        // A repeated adType overwrites the earlier weight, so the last task to run wins.
        equivalenceBitmap.adWeightMap.put(this.adType, this.weight);
    }
}
