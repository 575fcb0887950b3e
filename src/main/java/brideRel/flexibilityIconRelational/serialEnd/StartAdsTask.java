package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/** Starts loading video ads on all ad modules. */
final class StartAdsTask implements Runnable {
    @Override
    public void run() {
        if (!AdSession.sdkReady && !AdFlags.hasReadyAd()) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            VideoAdLoader.requestLoad();
            return;
        }
        VideoAdLoader.batchPending = true;
        try {
            for (BaseAdManager bam : AdSession.adModules.values()) {
                AppLogger.info(VideoAdLoader.logTag, bam.getAdName() + StringFog.decrypt(""));
                bam.loadVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
