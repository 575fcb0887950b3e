/*
 * Starts the landscape start-screen ad load only when bIsHasStartScreenLandScapeInit is set on the
 * manager.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class StartScreenLandscapeTask2 implements Runnable {
    final BaseAdManager adManager;

    StartScreenLandscapeTask2(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        // When the flag is set, a debug line is logged first, then the load start is reported
        // before loadStartScreenAdLandscape runs.
        if (adManager.bIsHasStartScreenLandScapeInit) {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            adManager.onStartScreenLoadStartLandscpae(adManager.getAdName());
            adManager.loadStartScreenAdLandscape();
            return;
        }
        // When the flag is false nothing is loaded, and only an info line is logged with the ad
        // name and isHasVideoInit.
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + adManager.isHasVideoInit);
    }
}
