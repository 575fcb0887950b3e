/*
 * A Runnable that shows the manager's fullscreen interstitial through showFullscreenInterstitialAd
 * when it is run.
 */
package app.ads.manager;

class ShowExitAdTask implements Runnable {
    final BaseAdManager adManager;

    ShowExitAdTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.showFullscreenInterstitialAd();
    }
}
