/*
 * Receives load results for the fullscreen interstitial and reports them to its MiMoAdAdapter. A
 * loaded ad is stored in mFullscreenAd before onFullToSplashLoadSuccess is called, so that handler
 * sees the new ad. A load error forwards only the numeric error code to onFullscreenLoadFail. Both
 * paths log the ad name, and the success path also logs the calling thread.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 插屏广告监听器
 */
class FullscreenAdListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
    final MiMoAdAdapter adapter;

    FullscreenAdListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        adapter.mFullscreenAd = mmFullScreenInterstitialAd;
        adapter.onFullToSplashLoadSuccess(adapter.getAdName());
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName() + StringFog.decrypt("") + Thread.currentThread());
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        adapter.onFullscreenLoadFail(adapter.getAdName(), mmAdError.errorCode);
        AppLogger.info(StringFog.decrypt(""),  adapter.getAdName() + StringFog.decrypt("") + mmAdError.errorCode+StringFog.decrypt("")+mmAdError.errorMessage);
    }
}
