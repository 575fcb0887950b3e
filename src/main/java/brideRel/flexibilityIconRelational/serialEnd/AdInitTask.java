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
            AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt("") + AdManagerBase.adModules.values().size());

            for (BaseAdManager adModule : AdManagerBase.adModules.values()) {

                AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt("") + adModule.isEnabled() + StringFog.decrypt("") + AdManagerBase.getAdMode());

                if (!adModule.isEnabled() && AdManagerBase.getAdMode() != AdMode.SEQUENCE) {
                    continue;
                }

                if (!adModule.isChangeToForegoundSplashAdHasInitLandscape()) {
                    AppLogger.debug(ForegroundSplashManager.TAG, StringFog.decrypt("") + adModule.getAdName() + StringFog.decrypt(""));
                    adModule.initChangeToForegoundSplashAdLandscape(AdManagerBase.currentActivity);
                }
                if (!adModule.isChangeToForegoundSplashAdHasInitPortrait()) {
                    AppLogger.debug(ForegroundSplashManager.TAG, StringFog.decrypt("") + adModule.getAdName() + StringFog.decrypt(""));
                    adModule.initChangeToForegoundSplashAdPortrait(AdManagerBase.currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
