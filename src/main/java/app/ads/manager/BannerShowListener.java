/*
 * Callbacks for banner show and close events around ad playback and user closing.
 */
package app.ads.manager;

public interface BannerShowListener {
    void onAdPlayEndBannerShow();

    void onAdPlayingBannerClose();

    void onBannerShowUserClosed();
}
