/*
 * Shows the first ready splash-capable module in the ranked splash list when the AdMode is DYNAMIC
 * or INDEPENDENT. In other modes it only logs.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// <editor-fold desc="Cross AD Show">
final class ReadyAdShowTask implements Runnable {
    @Override
    public void run() {
        AppLogger.info(restrictionProtocolMemory.logTag, StringFog.decrypt(""));
        if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC || equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
            ArrayList<RankedItem> jsvList = buiConcHyp.getSplashAdList();
            for (int i = 0; i < jsvList.size(); i++) {
                RankedItem jsv = jsvList.get(i);
                AppLogger.error(restrictionProtocolMemory.logTag,StringFog.decrypt("")+jsv.getName());
                if (jsv != null) {
                    BaseAdManager mv = buiConcHyp.adModules.get(jsv.getName());
                    // instanceof is false for a null lookup, so unregistered names and modules
                    // lacking SplashAdCallback are skipped.
                    if (mv instanceof SplashAdCallback) {
                        SplashAdCallback sprv = (SplashAdCallback) mv;
                        //ready or not
                        if (sprv.isAdReady()) {
                            // The count rises before showAd, and return stops after the first
                            // ready module.
                            jsv.increaseCount();
                            sprv.showAd();
                            return;
                        }
                    }
                }
            }
        } else {
            AppLogger.error(restrictionProtocolMemory.logTag, StringFog.decrypt(""));
        }
    }
}
// </editor-fold>
