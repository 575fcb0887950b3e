/*
 * Runnable that starts portrait foreground splash ad loads across the modules in
 * equivalenceBitmap.adModules. A module that is initialised and not yet flagged as loaded is
 * flagged and told to load after delayTime. A module that is not initialised, or is already
 * flagged, may instead trigger a re-init and a rescheduled manager load, counted by the static
 * m_IinitFailLoadPortrait.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class LoadPortraitAdTask implements Runnable {
    final ForegroundSplashManager manager;
    final long delayTime;
    final long tryLoadTime;

    LoadPortraitAdTask(ForegroundSplashManager manager, long delayTime, long tryLoadTime) {
        this.manager = manager;
        this.delayTime = delayTime;
        this.tryLoadTime = tryLoadTime;
    }

    @Override
    public void run() {
        AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt(""));


        boolean isRetry = false;
        for (BaseAdManager adModule : equivalenceBitmap.adModules.values()) {

            if (!adModule.isChangeToForegoundSplashAdHasInitPortrait() || adModule.isHasOneForegroundLoadedPortrait()) {

                AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt("") + adModule.getAdName());

                // Only one re-init attempt per run, capped by the failure counter
                if (!isRetry && ForegroundSplashManager.m_IinitFailLoadPortrait < 30) {
                    isRetry = true;
                    adModule.initChangeToForegoundSplashAdPortrait(equivalenceBitmap.currentActivity);
                    manager.loadChangeToForegoundSplashAdPortrait(delayTime, tryLoadTime);
                    // The counter is static and is not reset here, so once it reaches 30 this task
                    // starts no more retries.
                    ForegroundSplashManager.m_IinitFailLoadPortrait++;
                }
                continue;
            }
            adModule.setHasOneForegroundLoadedPortrait(true);
            adModule.loadChangeToForegoundSplashAdPortrait(delayTime);
        }
    }
}
