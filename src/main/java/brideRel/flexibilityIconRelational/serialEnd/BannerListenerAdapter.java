/*
 * Relays banner show events to static commonConcLevel calls. When the user closes a banner, exIns
 * runs. When an ad starts playing, the banner is hidden, and when the ad ends it is shown again,
 * both with the argument true.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import app.ads.manager.BannerShowListener;

/**
 * Inner listener for banner show/hide events.
 */
class BannerListenerAdapter implements BannerShowListener {
    final BannerSetupTask outer;

    BannerListenerAdapter(BannerSetupTask outer) {
        this.outer = outer;
    }

    @Override
    public void onBannerShowUserClosed() {
        commonConcLevel.exIns();
    }

    @Override
    public void onAdPlayingBannerClose() {
        commonConcLevel.Hide(true);
    }

    @Override
    public void onAdPlayEndBannerShow() {
        commonConcLevel.Show(true);
    }
}
