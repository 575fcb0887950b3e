/*
 * A Runnable that calls loadFullscreenSplashAd on the manager it was built with, so that the load
 * can be posted or scheduled.
 */
package app.ads.manager;

class FullscreenSplashStartTask implements Runnable {
    final BaseAdManager adManager;

    FullscreenSplashStartTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.loadFullscreenSplashAd();
    }
}
