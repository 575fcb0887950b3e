package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import host.runtime.activity.ActivityHolder;
import host.runtime.activity.GameActivity;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import sdk.platform.device.ConfigStore;

final class InitSmartTask implements Runnable {
    @Override
    public void run() {
        try {
            if (AdSession.currentActivity == null) {
                AdSession.currentActivity = (GameActivity) ActivityHolder.getCurrentActivity();
            }
            AdFlags.enabled = StringFog.decrypt("").equals(ConfigStore.getValue(
                   StringFog.decrypt("")));
            
            try {
				AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + AdFlags.enabled);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
            
            for (BaseAdManager bam : AdSession.adModules.values()) {
            	if (!bam.isEnabled() && AdRegistry.getAdMode() != AdMode.SEQUENCE) {
            		continue;
            	}
                bam.initInterstitial(AdSession.currentActivity);
                bam.initExitFullscreen(AdSession.currentActivity);
                bam.initFullscreenSplash(AdSession.currentActivity);
            }

            AdFlags.smartConsEnabled = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
