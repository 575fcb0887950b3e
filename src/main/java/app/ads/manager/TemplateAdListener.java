/*
 * Receives template ad lifecycle callbacks from the Xiaomi mediation SDK for a MiMoAdAdapter. Each
 * callback only writes one info line prefixed with the adapter's ad name. None of them changes
 * adapter state or forwards the event.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class TemplateAdListener implements MMTemplateAd.TemplateAdInteractionListener {
    /**
     * Read here only to get the ad name for log lines.
     */
    final MiMoAdAdapter adManager;

    TemplateAdListener(MiMoAdAdapter adTools) {
        adManager = adTools;
    }

    @Override
    public void onAdLoaded() {
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onAdRenderFailed() {
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
    }

    /**
     * The error's toString output is appended, so the whole MMAdError text is logged rather than
     * only its code or message.
     */
    @Override
    public void onError(MMAdError mMAdError) {
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + mMAdError.toString());
    }

    @Override
    public void onAdShow() {
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
    }

    @Override
    public void onAdClicked() {
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
    }

    /**
     * Dismissal is logged like the other events, and nothing is released or cleared here.
     */
    @Override
    public void onAdDismissed() {
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
    }
}
