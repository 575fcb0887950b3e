/*
 * Handles the outcome of the mediation SDK's config initialisation for one MiMoAdAdapter.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;

class ConfigInitListener implements IMediationConfigInitListener {
    final MiMoAdAdapter adapter;

    ConfigInitListener(MiMoAdAdapter adTools) {
        adapter = adTools;
    }

    @Override
    public void onSuccess() {
        // Posts an AdsReinitTask to the main thread through equivalenceBitmap.runOnMainThread
        // instead of running the follow-up work on the callback's thread.
        equivalenceBitmap.runOnMainThread(new AdsReinitTask(this));
    }

    @Override
    public void onFailed(int i) {
        // Clears the static isHasIniting flag, which is shared by all adapter instances, before
        // logging the failure code.
        MiMoAdAdapter.isHasIniting = false;
        AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + i);
    }
}
