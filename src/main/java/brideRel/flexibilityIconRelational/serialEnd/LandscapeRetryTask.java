/*
 * Runnable that loads a landscape foreground splash ad on each ad manager that has set up
 * landscape support but has not loaded one yet. It marks the manager before loading, so later runs
 * skip it while the flag stays set. A manager that does not qualify can instead cause one retry
 * request to the owning ForegroundSplashManager, limited by the shared m_IinitFailLoadLandscape
 * counter.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class LandscapeRetryTask implements Runnable {
    final ForegroundSplashManager outer;
    final long delayTime;
    final long tryLoadTime;

    LandscapeRetryTask(ForegroundSplashManager manager, long delayTime, long tryLoadTime) {
		this.outer = manager;
		this.delayTime = delayTime;
		this.tryLoadTime = tryLoadTime;
	}

    @Override
    public void run() {
        AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt(""));
        boolean hasRetried = false;
        Iterator<BaseAdManager> moduleIterator = equivalenceBitmap.adModules.values().iterator();
        BaseAdManager adManager;
        // The first manager that does not qualify breaks out to request a retry, but only if no
        // retry has happened in this run and the counter is below 30. The loop then resumes with
        // the same iterator, so the remaining managers are still handled without a second retry.
        // Otherwise the method returns when the iterator is exhausted.
        while(true) {
            retryNeeded:
            while(true) {
                while(moduleIterator.hasNext()) {
                    adManager = moduleIterator.next();
                    if (adManager.isChangeToForegoundSplashAdHasInitLandscape() && !adManager.isHasOneForegroundLoadedLandccape()) {
                        adManager.setHasOneForegroundLoadedLandccape(true);
                        AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt("") + adManager.getAdName() + StringFog.decrypt(""));
                        adManager.loadChangeToForegoundSplashAdLandscape(this.delayTime);
                    } else {
                        AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt("") + adManager.getAdName());
                        if (!hasRetried && ForegroundSplashManager.m_IinitFailLoadLandscape < 30) {
                            break retryNeeded;
                        }
                    }
                }

                return;
            }

            this.outer.loadChangeToForegoundSplashAdLandScape(this.delayTime, this.tryLoadTime);
            // Example: with the counter at 29, this run retries once and raises it to 30. After
            // that the check against 30 fails and this task requests no further retries.
            ++ForegroundSplashManager.m_IinitFailLoadLandscape;
            hasRetried = true;
        }
    }
}
