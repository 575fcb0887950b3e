/*
 * Handles the landscape splash ad's lifecycle callbacks from the mediation SDK and drives the
 * shared splash layout held by BaseAdManager. On error it reports the failure and empties that
 * layout. On show it reports success, makes the layout visible and turns splash protection on. On
 * dismiss it runs the dismiss handler, turns protection off and sends an event carrying the ad
 * name; skip is only logged, and click also calls the adapter's click handler.
 */
package app.ads.manager;

import android.view.View;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class SplashInteractionListener implements MMAdSplash.SplashAdInteractionListener {
    final MiMoAdAdapter adapter;

    SplashInteractionListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.xiaomi.ad.mediation.splashad.MMAdSplash.SplashAdInteractionListener
    public void onAdSkip() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override // com.xiaomi.ad.mediation.splashad.MMAdSplash.SplashAdInteractionListener
    public void onError(MMAdError e) {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + e.errorCode + StringFog.decrypt("") + e.errorMessage);
        // The string form of the whole MMAdError is passed as the error-code argument.
        adapter.onStartScreenLoadFailLandScape(e + "", e.errorMessage);
        // This path null-checks the layout before clearing its views, unlike onAdShow and
        // onAdDismissed.
        if (BaseAdManager.getsLayout() != null) {
            BaseAdManager.getsLayout().removeAllViews();
        }
    }

    @Override // com.xiaomi.ad.mediation.splashad.MMAdSplash.SplashAdInteractionListener
    public void onAdShow() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
        adapter.onStartScreenLoadSuccessLandscape(adapter.getAdName());
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
        // The layout is used without a null check, so it must be set before the SDK reports the ad
        // shown.
        BaseAdManager.getsLayout().setVisibility(View.VISIBLE);
        adapter.doOnStartScreenShowLandscape();
        // Passing true turns splash protection on for the layout while the ad is on screen;
        // onAdDismissed passes false.
        adapter.handleSplashAdProtect(BaseAdManager.getsLayout(), true);
    }

    @Override // com.xiaomi.ad.mediation.splashad.MMAdSplash.SplashAdInteractionListener
    public void onAdClicked() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
        adapter.doOnStartScreenOnClickLandscape();
    }

    @Override // com.xiaomi.ad.mediation.splashad.MMAdSplash.SplashAdInteractionListener
    public void onAdDismissed() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
        adapter.doOnStartScreenDismissLandScape();
        // Protection is turned off after the dismiss handler runs, pairing with the true call in
        // onAdShow.
        adapter.handleSplashAdProtect(BaseAdManager.getsLayout(), false);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), adapter.getAdName());
    }
}
