/*
 * Runnable that clears the shared MiMoAdAdapter.isHasIniting flag, then walks every adapter in the
 * static MiMoAdAdapter.miAds list. For each one it reinitialises the ad config and requests each
 * ad format, passing the activity held by the listener's adapter.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class AdsReinitTask implements Runnable {
    final ConfigInitListener listener;

    AdsReinitTask(ConfigInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Cleared before any load is issued, so code that reads isHasIniting sees init as finished
        // while the loads below run.
        MiMoAdAdapter.isHasIniting = false;
        AppLogger.info(StringFog.decrypt(""), listener.adapter.getAdName() + StringFog.decrypt(""));
        AppLogger.info(StringFog.decrypt(""), listener.adapter.getAdName() + StringFog.decrypt("") + MiMoAdAdapter.miAds.size());
        for (int i = 0; i < MiMoAdAdapter.miAds.size(); i++) {
            AppLogger.info(StringFog.decrypt(""), listener.adapter.getAdName() + StringFog.decrypt("") + MiMoAdAdapter.miAds.get(i).getAdName() + StringFog.decrypt("") + i);
            // initAdConfig runs before the load calls for the same adapter, so each load sees that
            // adapter's refreshed config.
            MiMoAdAdapter.miAds.get(i).initAdConfig();
            MiMoAdAdapter.miAds.get(i).loadFullPicture(listener.adapter.activity);
            MiMoAdAdapter.miAds.get(i).loadFullscreen();
            MiMoAdAdapter.miAds.get(i).loadExitFullscreen();
            MiMoAdAdapter.miAds.get(i).loadBanner();
            MiMoAdAdapter.miAds.get(i).loadVideo();
            MiMoAdAdapter.miAds.get(i).preloadNatives(listener.adapter.activity);
            // The interval ad is set up only for adapters whose landscape start-screen init flag
            // is not yet set.
            if (!MiMoAdAdapter.miAds.get(i).bIsHasStartScreenLandScapeInit) {
                MiMoAdAdapter.miAds.get(i).initIntervalAd(listener.adapter.activity);
            }
        }
    }
}
