/*
 * Forwards banner callbacks from the mediation SDK to the owning MiMoAdAdapter, tagging each with
 * the adapter's ad name and updating its banner state.
 */
package app.ads.manager;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

class BannerActionListener implements MMBannerAd.AdBannerActionListener {
    final MiMoAdAdapter adapter;

    BannerActionListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.xiaomi.ad.mediation.bannermimo.MMBannerAd.AdBannerActionListener
    public void onAdShow() {
        // A shown banner has used up its loaded ad, so the loaded flag is reset and a new load is
        // needed before the next show.
        adapter.bIsBannerLoaded = false;
        adapter.onBanneShow(adapter.getAdName());
    }

    @Override // com.xiaomi.ad.mediation.bannermimo.MMBannerAd.AdBannerActionListener
    public void onAdClicked() {
        adapter.onBanneClick(adapter.getAdName());
    }

    @Override // com.xiaomi.ad.mediation.bannermimo.MMBannerAd.AdBannerActionListener
    public void onAdDismissed() {
        adapter.bIsBannerLoaded = false;
        // The close time is recorded before onBannerClose runs, so the adapter can measure time
        // since the last dismissal.
        adapter.lastBannerCloseTime = System.currentTimeMillis();
        adapter.onBannerClose(adapter.getAdName());
    }

    @Override // com.xiaomi.ad.mediation.bannermimo.MMBannerAd.AdBannerActionListener
    public void onAdRenderFail(int errorCode, String errorMsg) {
        // A render failure goes down the load-failure path with the SDK's error code; errorMsg is
        // dropped.
        adapter.onBannerLoadFail(adapter.getAdName(), errorCode);
    }
}
