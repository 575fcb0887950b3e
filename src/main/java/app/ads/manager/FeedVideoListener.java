/*
 * Feed ad video listener that only logs each playback stage with the adapter's ad name. It changes
 * no adapter state, and progress updates are ignored.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class FeedVideoListener implements MMFeedAd.FeedAdVideoListener {
    final MiMoAdAdapter adapter;

    FeedVideoListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Left empty, so per-tick progress produces no log output.
     */
    @Override
    public void onProgressUpdate(long currentPosition, long duration) {
    }

    @Override
    public void onVideoLoaded(int duration) {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onVideoStart() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onVideoPause() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onVideoResume() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onVideoCompleted() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onVideoError(MMAdError e) {
        // Only the SDK error message is logged, not its code. The error is not passed to the
        // adapter, so no retry or failure handling starts here.
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + e.errorMessage);
    }
}
