/*
 * Receives the callbacks of the fullscreen interstitial that showFullscreenInterstitialAd shows.
 * It forwards the show, click, close and render-failure callbacks to the adapter's fullscreen
 * hooks. Video complete and video skipped are only logged with the ad name.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// Interaction of the fullscreen interstitial (mFullscreenAd).
class FullscreenInteractionListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    final MiMoAdAdapter adapter;

    FullscreenInteractionListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        // The ad being shown is reported through onFullscreenAdOpen; the ad argument is not used
        // in any callback here.
        adapter.onFullscreenAdOpen();
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        adapter.onFullscreenAdClick();
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        // Closing the ad, not the end of its video, is what reports completion to the adapter.
        adapter.onFullscreenAdComplete();
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + errorCode + StringFog.decrypt("") + errorMsg);
        adapter.onFullscreenLoadSuccess();
    }
}
