/*
 * Forwards the exit full-screen interstitial's interaction callbacks to the adapter it was built
 * with. Shown, clicked, video-complete and closed each call the matching adapter hook, a skip is
 * only logged, and a render failure is logged and then reported. Closing and render failure both
 * also clear the shared static flag s_bReturnAppEventLabelTag on equivalenceBitmap. The adapter is
 * fixed at construction and is never null-checked, so a null adapter throws on the first callback.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;

/**
 * 全屏广告事件监听器
 * 实现 MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener
 */
class ExitAdEventListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {

    final MiMoAdAdapter adapter;

    ExitAdEventListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 广告展示时调用
     */
    @Override
    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        adapter.onFullscreenAdShown();
    }

    /**
     * 广告被点击时调用
     */
    @Override
    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        adapter.onFullscreenAdClicked();
    }

    /**
     * 广告视频播放完成时调用
     */
    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        adapter.onFullscreenAdVideoComplete();
    }

    /**
     * 广告被关闭时调用，并清除返回应用事件标志
     */
    @Override
    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        adapter.onFullscreenAdClosed();
        // Cleared after the adapter hook runs, so the hook still sees the flag as it was while the
        // ad was displayed.
        equivalenceBitmap.s_bReturnAppEventLabelTag = false;
    }

    /**
     * 广告视频跳过时调用
     */
    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        // A skip reaches no adapter hook; only the ad name is logged.
        AppLogger.info(StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt(""));
    }

    /**
     * 广告渲染失败时调用，并清除返回应用事件标志
     */
    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
        AppLogger.info(StringFog.decrypt(""),
            adapter.getAdName() + StringFog.decrypt("") + errorCode + StringFog.decrypt("") + errorMsg);
        adapter.onFullscreenAdRenderFail();
        // Reset here as well as in onAdClosed, so the flag is cleared whether the ad closes or
        // fails to render.
        equivalenceBitmap.s_bReturnAppEventLabelTag = false;
    }
}
