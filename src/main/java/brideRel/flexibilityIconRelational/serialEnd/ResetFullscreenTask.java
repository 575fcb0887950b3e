/*
 * Pauses every registered ad module, then clears the shared AdBannerManager.fullscreenBusy flag,
 * so the flag is only cleared after the pauses.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import app.ads.manager.BaseAdManager;

final class ResetFullscreenTask implements Runnable {
    ResetFullscreenTask() {
    }

    @Override
    public void run() {
        for (BaseAdManager adManager : buiConcHyp.adModules.values()) {
            adManager.pauseAds();
        }

        AdBannerManager.fullscreenBusy = false;
    }
}
