/*
 * Makes sure each ad module has both its landscape and portrait start-screen ads initialised with
 * the cached activity, then hands control to the outer play logic. An exception from one module's
 * init is logged and skips the remaining modules and the play logic.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class StartupSplashTask implements Runnable {
    final StartupSplashAdManager outer;

    StartupSplashTask(StartupSplashAdManager outer) {
        this.outer =  outer;
    }

    public void run() {
        try {
            AppLogger.info(StartupSplashAdManager.TAG, StringFog.decrypt("") + equivalenceBitmap.adModules.values().size());
            for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
                // Each orientation is checked on its own, so a repeated run initialises only what
                // is still missing.
                if (!adManager.isStartScreenHasInitLandScape()) {
                    AppLogger.debug(StartupSplashAdManager.TAG, StringFog.decrypt("") + adManager.getAdName() + StringFog.decrypt(""));
                    adManager.initStartScreenLandScape(equivalenceBitmap.currentActivity);
                }
                if (!adManager.isStartScreenHasInitPortrait()) {
                    AppLogger.debug(StartupSplashAdManager.TAG, StringFog.decrypt("") + adManager.getAdName() + StringFog.decrypt(""));
                    adManager.initStartScreenPortrait(equivalenceBitmap.currentActivity);
                }
            }
            // Runs after the init loop, so the play logic sees every module already initialised.
            outer.doStartupSplashPlayLogic();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
