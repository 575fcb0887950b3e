/*
 * Runnable that stores the currently tracked activity in the shared buiConcHyp.currentActivity
 * field. It then walks every registered ad manager, logs each name, and calls registerSmartCons on
 * the managers that implement SplashAdCallback.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import app.ads.manager.BaseAdManager;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ActivityRegisterTask implements Runnable {
    @Override
    public void run() {
        // The cast throws ClassCastException if the tracked activity is not a solSnapCompiler.
        buiConcHyp.currentActivity = (solSnapCompiler) ActivityTracker.getCurrentActivity();
        Iterator<BaseAdManager> moduleIterator = buiConcHyp.adModules.values().iterator();

        while(moduleIterator.hasNext()) {
            BaseAdManager adManager = moduleIterator.next();
            AppLogger.error(restrictionProtocolMemory.logTag, StringFog.decrypt("") + adManager.getAdName());
            if (adManager instanceof SplashAdCallback) {
                ((SplashAdCallback)adManager).registerSmartCons();
            }
        }

    }
}
