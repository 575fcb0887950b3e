/*
 * Marks the game as started and estimates from MemoryMonitor whether the device is low on memory.
 * It then refreshes the cached current activity and, unless the device is below Android M and low
 * on memory, passes that activity to each eligible ad module through updateActivity.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.os.Build;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.memory.MemoryMonitor;
import brideRel.placementMe.attributeAs.liteProcedure;

/** Marks the game as started and hands the current activity to the ad modules. */
final class RefreshActivityTask implements Runnable {
    @Override
    public void run() {
        liteProcedure.setIsGameStart(true);
        boolean isLowDevice = false;
        try {
        	// The second entry of the memory info is parsed only when it contains the marker
        	// substring. The marker is stripped and the rest is read as a float, where a value of
        	// 150 or less counts as low, so "120" is low and "512" is not. A parse failure or a
        	// missing entry is caught and leaves isLowDevice false.
        	String info = MemoryMonitor.getMemoryInfo(equivalenceBitmap.currentActivity)[1];
        	if(info.indexOf(StringFog.decrypt(""))!=-1) {
        		isLowDevice = Float.valueOf(info.replace(StringFog.decrypt(""), "")) <= 150.0f ? true : false;
        	}
		}catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(StringFog.decrypt(""), e.getMessage());
		}
		// Both branches refresh the cached activity, but only the else branch pushes it to the
		// modules. On pre-M low-memory devices the modules therefore keep the activity they had
		// before.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M && isLowDevice) {
			equivalenceBitmap.currentActivity = (solSnapCompiler) ActivityTracker.getCurrentActivity();				
		}else {				
	    	equivalenceBitmap.currentActivity = (solSnapCompiler) ActivityTracker.getCurrentActivity();
	        for (BaseAdManager bam : equivalenceBitmap.adModules.values()) {
	        	// Uses the same rule as initialisation: a disabled module is updated only in
	        	// SEQUENCE mode.
	        	if (!bam.isEnabled() && equivalenceBitmap.getAdMode() != AdMode.SEQUENCE) {
	        		continue;
	        	}
	            bam.updateActivity(equivalenceBitmap.currentActivity);
	        }				
		}
     }
}
