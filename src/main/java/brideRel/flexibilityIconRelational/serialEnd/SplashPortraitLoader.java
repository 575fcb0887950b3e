package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * SplashPortraitLoader
 *
 * Runnable task responsible for loading startup splash ads
 * in portrait orientation.
 * Modules whose portrait splash is initialised but not yet loaded start
 * loading; for the others the owner's portrait splash loading is triggered once.
 */
class SplashPortraitLoader implements Runnable {

    final StartupSplashAdManager owner;
    final long delayTime;
    final long tryLoadTime;

    SplashPortraitLoader(StartupSplashAdManager owner, long d, long t) {
        this.owner = owner;
        delayTime = d;
        tryLoadTime = t;
    }

    @Override
    public void run() {
        AppLogger.info(StartupSplashAdManager.TAG,
                StringFog.decrypt(""));
        int cnt = 0;
        for (BaseAdManager mv : equivalenceBitmap.adModules.values()) {
            if (mv.isStartScreenHasInitPortrait() && !mv.isHasOneStartupScreenLoadedPortrait()) {
                mv.setHasOneStartupScreenLoadedPortrait(true);
                mv.loadStartScreenPortrait(delayTime);
            } else {
                AppLogger.info(StartupSplashAdManager.TAG,
                        StringFog.decrypt("")
                                + mv.getAdName()
                                + StringFog.decrypt("")
                                + mv.isStartScreenHasInitLandScape()
                                + StringFog.decrypt("")
                                + mv.isStartScreenHasInitPortrait()
                                + StringFog.decrypt(""));
                if (cnt == 0) {
                    owner.loadStartupSplashAdPortrait(delayTime, tryLoadTime);
                    cnt++;
                }
            }
        }
    }
}
