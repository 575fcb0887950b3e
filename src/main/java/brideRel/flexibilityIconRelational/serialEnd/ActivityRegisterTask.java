package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.ActivityTracker;
import elreDex.initializeProcess.binPerformance.HostActivity;

import app.ads.manager.BaseAdManager;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ActivityRegisterTask implements Runnable {
    @Override
    public void run() {
        AdCoreManager.currentActivity = (HostActivity) ActivityTracker.getCurrentActivity();
        Iterator<BaseAdManager> moduleIterator = AdCoreManager.adModules.values().iterator();

        while(moduleIterator.hasNext()) {
            BaseAdManager adManager = moduleIterator.next();
            AppLogger.error(RestrictionLogTag.logTag, StringFog.decrypt("") + adManager.getAdName());
            if (adManager instanceof SplashAdCallback) {
                ((SplashAdCallback)adManager).registerSmartCons();
            }
        }

    }
}
