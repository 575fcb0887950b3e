/*
 * Runnable that makes sure every eligible ad module has set up its foreground splash ads for both
 * landscape and portrait, passing equivalenceBitmap.currentActivity to each init call. Each
 * orientation is checked separately, so a module already set up for one orientation is only set up
 * for the other, and running the task again only fills in what is still missing. Any exception
 * ends the loop early and is logged rather than rethrown.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class AdInitTask implements Runnable {
    final ForegroundSplashManager manager;

    AdInitTask(ForegroundSplashManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt("") + equivalenceBitmap.adModules.values().size());

            for (BaseAdManager adModule : equivalenceBitmap.adModules.values()) {

                AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt("") + adModule.isEnabled() + StringFog.decrypt("") + equivalenceBitmap.getAdMode());

                // A disabled module is still set up when the ad mode is SEQUENCE; in any other
                // mode it is skipped.
                if (!adModule.isEnabled() && equivalenceBitmap.getAdMode() != AdMode.SEQUENCE) {
                    continue;
                }

                if (!adModule.isChangeToForegoundSplashAdHasInitLandscape()) {
                    AppLogger.debug(ForegroundSplashManager.TAG, StringFog.decrypt("") + adModule.getAdName() + StringFog.decrypt(""));
                    adModule.initChangeToForegoundSplashAdLandscape(equivalenceBitmap.currentActivity);
                }
                if (!adModule.isChangeToForegoundSplashAdHasInitPortrait()) {
                    AppLogger.debug(ForegroundSplashManager.TAG, StringFog.decrypt("") + adModule.getAdName() + StringFog.decrypt(""));
                    adModule.initChangeToForegoundSplashAdPortrait(equivalenceBitmap.currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
