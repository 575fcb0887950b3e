/*
 * Drives the adapter through the life of a landscape foreground splash ad, turning each SDK
 * interaction callback into adapter calls and logging each one. On error it reports the failure,
 * clears the shared landscape splash layout and falls back to a pop native ad. On show it reports
 * success and turns splash protect handling on, and on dismiss it turns that handling off again.
 * Both the error and dismiss paths call judgeAndDelayRotaionScreen before anything else.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class LandscapeSplashListener implements MMAdSplash.SplashAdInteractionListener {
    final MiMoAdAdapter adapter;

    LandscapeSplashListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdSkip() {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));
    }

    @Override
    public void onError(MMAdError mmAdError) {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt("") + mmAdError.errorCode+StringFog.decrypt("")+mmAdError.errorMessage);
        adapter.judgeAndDelayRotaionScreen();
        // The error code is turned into text by joining it to an empty string, because the failure
        // hook takes the code and the message as Strings.
        adapter.onForegroundSplashAdLoadFailLandscape(
                "" + mmAdError.errorCode,
                mmAdError.errorMessage);
        // The layout comes from a static getter and may be null, so it is checked before
        // removeAllViews.
        if (BaseAdManager.getM_rforegroundSplashLayoutLandscape() != null) {
            BaseAdManager.getM_rforegroundSplashLayoutLandscape().removeAllViews();
        }
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        // The fallback pop native ad is shown only after the failed splash's layout has been
        // cleared.
        adapter.showPopNatvieAd();
    }

    @Override
    public void onAdShow() {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));
        adapter.onForegroundSplashAdLoadSuccessLandscape(adapter.getAdName());
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
        adapter.doOnForeSplashAdShowLandscape();
        // Passing true here and false in onAdDismissed brackets the protect handling around the
        // time the splash is on screen, using the same static layout.
        adapter.handleSplashAdProtect(BaseAdManager.getM_rforegroundSplashLayoutLandscape(), true);
    }

    @Override
    public void onAdClicked() {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));
        adapter.doOnForeSplashAdOnClickLandscape();
    }

    @Override
    public void onAdDismissed() {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));
        adapter.judgeAndDelayRotaionScreen();
        adapter.doOnForegroundDismissLandscape();
        adapter.handleSplashAdProtect(BaseAdManager.getM_rforegroundSplashLayoutLandscape(), false);

        implementationDebugNat.sendEvent(StringFog.decrypt(""),
                adapter.getAdName());
    }
}
