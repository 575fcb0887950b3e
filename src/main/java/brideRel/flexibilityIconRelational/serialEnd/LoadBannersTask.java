/*
 * Calls loadBanner on every module in the shared adModules map, in the map's iteration order.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import app.ads.manager.BaseAdManager;

final class LoadBannersTask implements Runnable {
    @Override
    public void run() {
        for (BaseAdManager mv : equivalenceBitmap.adModules.values()) {
            mv.loadBanner();
        }
    }
}
