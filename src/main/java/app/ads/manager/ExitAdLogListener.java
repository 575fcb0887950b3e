/*
 * A second interaction listener for the exit full-screen ad, which logs each event with the
 * adapter's ad name and then calls the matching doOnExitFullscreen hook. Shown, clicked,
 * video-complete, closed and render-fail each map to one adapter hook, while a skip is only
 * logged. Unlike ExitAdEventListener it leaves equivalenceBitmap's static flag untouched. Which of
 * the two listeners is attached therefore decides whether that flag is reset when the ad closes or
 * fails to render.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 退出全屏广告日志监听器
 */
class ExitAdLogListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {

    final MiMoAdAdapter adapter;

    ExitAdLogListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        AppLogger.info(
            StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("")
        );
        // The log line comes before the hook, so the entry is written even if the hook throws.
        adapter.doOnExitFullscreenOpen();
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        AppLogger.info(
            StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("")
        );
        adapter.doOnExitFullscreenClick();
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        AppLogger.info(
            StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("")
        );
        adapter.doOnExitFullscreenFinish();
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        AppLogger.info(
            StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("")
        );
        adapter.doOnExitFullscreenClosed();
    }

    /**
     * No adapter hook is called here; a skipped video is recorded in the log only.
     */
    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        AppLogger.info(
            StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("")
        );
    }

    /**
     * The code and message reach only the log; donOnExitFullscreenError is called with neither
     * value.
     */
    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
        AppLogger.info(
            StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("") + errorCode + StringFog.decrypt("") + errorMsg
        );
        adapter.donOnExitFullscreenError();
    }
}
