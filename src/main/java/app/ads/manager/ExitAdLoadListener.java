/*
 * Receives the result of loading the exit full-screen interstitial. On success the loaded ad is
 * stored in the adapter's exitFullscreenAd field before the preload-success hook runs. On failure
 * the adapter gets the ad name and error code, and then the full error is logged.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 退出全屏广告加载监听器
 */
class ExitAdLoadListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {

    final MiMoAdAdapter adapter;

    ExitAdLoadListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        // Assigned before the success hook, so code run from inside that hook already finds the
        // new ad instance.
        adapter.exitFullscreenAd = mmFullScreenInterstitialAd;
        adapter.onExitFullscreenPreloadSuccess(adapter.getAdName());
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        // Only errorCode is passed on to the adapter; errorMessage appears only in the log written
        // afterwards.
        adapter.onFullPictureLoadFail(adapter.getAdName(), mmAdError.errorCode);
        AppLogger.info(
            StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("") + mmAdError.errorCode + StringFog.decrypt("") + mmAdError.errorMessage
        );
    }
}
