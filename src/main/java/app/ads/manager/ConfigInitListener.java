package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;

class ConfigInitListener implements IMediationConfigInitListener {
    final MiMoAdAdapter adManager;

    ConfigInitListener(MiMoAdAdapter adTools) {
        adManager = adTools;
    }

    @Override
    public void onSuccess() {
        equivalenceBitmap.runOnMainThread(new AdsReinitTask(this));
    }

    @Override
    public void onFailed(int i) {
        MiMoAdAdapter.isHasIniting = false;
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + i);
    }
}
