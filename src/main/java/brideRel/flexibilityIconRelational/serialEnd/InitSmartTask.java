/*
 * Initialises the foreground, exit-fullscreen and fullscreen-splash ads on each eligible ad
 * module. Before that, it makes sure a current activity is cached and reads the fullscreen-enabled
 * flag from config. prepareEnabled becomes true only when the whole sequence finishes. Any
 * exception is logged and leaves prepareEnabled as it was.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

final class InitSmartTask implements Runnable {
    @Override
    public void run() {
        try {
            // A cached activity is reused. Otherwise the tracked activity is cast to
            // solSnapCompiler, and a ClassCastException from that cast is caught by the outer
            // handler.
            if (equivalenceBitmap.currentActivity == null) {
                equivalenceBitmap.currentActivity = (solSnapCompiler) ActivityTracker.getCurrentActivity();
            }
            // enabled is true only when the config string equals the expected value. Calling
            // equals on the constant side gives false rather than an exception when the config
            // value is null.
            FullscreenAdManager.enabled = StringFog.decrypt("").equals(suppIfContext.getConfigString(
                   StringFog.decrypt("")));
            
            try {
				AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + FullscreenAdManager.enabled);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
            
            for (BaseAdManager bam : equivalenceBitmap.adModules.values()) {
            	// Disabled modules are skipped, except in SEQUENCE mode, where every module is
            	// initialised whatever isEnabled returns.
            	if (!bam.isEnabled() && equivalenceBitmap.getAdMode() != AdMode.SEQUENCE) {
            		continue;
            	}
                bam.initForeground(equivalenceBitmap.currentActivity);
                bam.initExitFullscreen(equivalenceBitmap.currentActivity);
                bam.initFullscreenSplash(equivalenceBitmap.currentActivity);
            }

            // This line is reached only if every module's three init calls returned without
            // throwing.
            FullscreenAdManager.prepareEnabled = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
