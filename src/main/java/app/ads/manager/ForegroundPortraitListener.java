/*
 * Passes the Xiaomi splash SDK's callbacks for the portrait foreground splash on to the
 * MiMoAdAdapter that loadForegroundSplashPortrait hands in. On an error it applies any rotation
 * that was held back, reports the failure, clears the shared portrait foreground layout and shows
 * the template pop native in its place. On show and on dismiss it reports the event and switches
 * the layout's touch blocking on or off.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// The portrait twin of LandscapeSplashListener: foreground splash, portrait.
class ForegroundPortraitListener implements MMAdSplash.SplashAdInteractionListener {
    final MiMoAdAdapter adapter;

    ForegroundPortraitListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdSkip() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onError(MMAdError mmAdError) {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + mmAdError.errorCode + StringFog.decrypt("") + mmAdError.errorMessage);
        // The held-back rotation is applied before the failure is reported and before the layout
        // is cleared.
        adapter.judgeAndDelayRotaionScreen();
        adapter.onForegroundSplashAdLoadFailPortrait("" + mmAdError.errorCode, mmAdError.errorMessage);
        // The portrait foreground layout is static in BaseAdManager, and it is checked for null
        // before its ad views are removed.
        if (BaseAdManager.getM_rforegroundSplashLayoutPortrait() != null) {
            BaseAdManager.getM_rforegroundSplashLayoutPortrait().removeAllViews();
        }
        adapter.showPopNatvieAd();
    }

    @Override
    public void onAdShow() {
        adapter.onForegroundSplashAdLoadSuccessPortrait(adapter.getAdName());
        adapter.doOnForeSplashAdShowPortrait();
        // Passing true makes the layout take touches while the ad shows; onAdDismissed passes
        // false for the same layout.
        adapter.handleSplashAdProtect(BaseAdManager.getM_rforegroundSplashLayoutPortrait(), true);
    }

    @Override
    public void onAdClicked() {
        adapter.doOnForeSplashAdOnClickPortrait();
    }

    @Override
    public void onAdDismissed() {
        // As in onError, a rotation held back during the splash is applied first, then the dismiss
        // is reported.
        adapter.judgeAndDelayRotaionScreen();
        adapter.doOnForegroundDismissPortrait();
        adapter.handleSplashAdProtect(BaseAdManager.getM_rforegroundSplashLayoutPortrait(), false);
    }
}
