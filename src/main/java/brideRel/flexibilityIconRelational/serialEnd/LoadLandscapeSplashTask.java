/*
 * Walks the registered ad modules and starts a landscape startup-screen load on each one that has
 * initialised landscape and has not loaded one yet. For each module that does not qualify, it logs
 * that module's portrait and landscape state. On the first such module in a run, it also falls
 * back to the owning manager's landscape splash loading, with the same delay and try-load time.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 加载启动横屏闪屏广告任务
 */
class LoadLandscapeSplashTask implements Runnable {
    final StartupSplashAdManager this$0;
    final long val$delayTime;
    final long val$tryLoadTime;

    LoadLandscapeSplashTask(StartupSplashAdManager manager, long delayTime, long tryLoadTime) {
        this$0 = manager;
        val$delayTime = delayTime;
        val$tryLoadTime = tryLoadTime;
    }

    @Override
    public void run() {
        AppLogger.info(StartupSplashAdManager.TAG, StringFog.decrypt(""));

        boolean hasLoadLandscapeSplash = false;
        for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
            if (adManager.isStartScreenHasInitLandScape() && !adManager.isHasOneStartupScreenLoadedLandccape()) {
                // The flag is set before the load starts, so a later run skips this module even if
                // this load throws or fails.
                adManager.setHasOneStartupScreenLoadedLandccape(true);
                adManager.loadStartScreenLandscape(val$delayTime);
            } else {
                AppLogger.info(StartupSplashAdManager.TAG,
                        StringFog.decrypt("") +
                                adManager.getAdName() + StringFog.decrypt("") +
                                adManager.isStartScreenHasInitLandScape() + StringFog.decrypt("") +
                                adManager.isStartScreenHasInitPortrait() + StringFog.decrypt(""));
                // The local flag allows one fallback call per run, however many modules are
                // skipped.
                if (!hasLoadLandscapeSplash) {
                    hasLoadLandscapeSplash = true;
                    this$0.loadStartupSplashAdLandscape(val$delayTime, val$tryLoadTime);
                }
            }
        }
    }
}
