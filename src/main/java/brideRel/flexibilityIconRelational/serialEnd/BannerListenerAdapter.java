package brideRel.flexibilityIconRelational.serialEnd;

import app.ads.manager.BannerShowListener;

/**
 * Inner listener for banner show/hide events.
 */
class BannerListenerAdapter implements BannerShowListener {
    final BannerShowController outer;

    BannerListenerAdapter(BannerShowController outer) {
        this.outer = outer;
    }

    @Override
    public void onBannerShowUserClosed() {
        BannerAds.showBanner();
    }

    @Override
    public void onAdPlayingBannerClose() {
        BannerAds.Hide(true);
    }

    @Override
    public void onAdPlayEndBannerShow() {
        BannerAds.Show(true);
    }
}
