package brideRel.flexibilityIconRelational.serialEnd;

import android.os.Build;

import com.seltenix.template.StringFog;

import host.runtime.activity.ActivityHolder;
import host.runtime.activity.GameActivity;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.memory.MemoryMonitor;
import sdk.platform.device.GameState;

/** Marks the game as started and hands the current activity to the ad modules. */
final class RefreshActivityTask implements Runnable {
    @Override
    public void run() {
        GameState.setIsGameStart(true);
        boolean isLowDevice = false;
        try {
        	String info = MemoryMonitor.getMemoryInfo(AdSession.currentActivity)[1];
        	if(info.indexOf(StringFog.decrypt(""))!=-1) {
        		isLowDevice = Float.valueOf(info.replace(StringFog.decrypt(""), "")) <= 150.0f ? true : false;
        	}
		}catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(StringFog.decrypt(""), e.getMessage());
		}
		if(Build.VERSION.SDK_INT < 23 && isLowDevice) {
			AdSession.currentActivity = (GameActivity) ActivityHolder.getCurrentActivity();				
		}else {				
	    	AdSession.currentActivity = (GameActivity) ActivityHolder.getCurrentActivity();
	        for (BaseAdManager bam : AdSession.adModules.values()) {
	        	if (!bam.isEnabled() && AdRegistry.getAdMode() != AdMode.SEQUENCE) {
	        		continue;
	        	}
	            bam.updateActivity(AdSession.currentActivity);
	        }				
		}
     }
}
