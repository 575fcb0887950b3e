/*
 * Passes the Xiaomi splash SDK's callbacks for the portrait startup splash on to the adapter. On
 * an error it reports the failure and clears the shared start layout from getsLayout. On show it
 * reports success, makes that layout visible and blocks touches on it. On dismiss it reports the
 * event and lifts the block.
 */
package app.ads.manager;

import android.view.View;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// The portrait twin of SplashInteractionListener: startup splash, portrait.
class StartScreenPortraitListener implements MMAdSplash.SplashAdInteractionListener {
    final MiMoAdAdapter adapter;

    StartScreenPortraitListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdSkip() {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onError(MMAdError e) {
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + e.errorCode + StringFog.decrypt("") + e.errorMessage);
        // The first argument is the error object's string form, not the errorCode that is logged
        // above.
        adapter.onStartScreenLoadFailPortrait(e + "", e.errorMessage);
        if (BaseAdManager.getsLayout() != null) {
            BaseAdManager.getsLayout().removeAllViews();
        }
    }

    @Override
    public void onAdShow() {
        adapter.onStartScreenLoadSuccessPortrait(adapter.getAdName());
        // The layout is made visible here, although the adapter's show hook does the same.
        BaseAdManager.getsLayout().setVisibility(View.VISIBLE);
        adapter.doOnStartScreenShowPortrait();
        adapter.handleSplashAdProtect(BaseAdManager.getsLayout(), true);
    }

    @Override
    public void onAdClicked() {
        adapter.doOnStartScreenOnClickPortrait();
    }

    @Override
    public void onAdDismissed() {
        adapter.doOnStartScreenDismissPortrait();
        // Passing false ends the touch blocking that onAdShow turned on for the same layout.
        adapter.handleSplashAdProtect(BaseAdManager.getsLayout(), false);
    }
}
