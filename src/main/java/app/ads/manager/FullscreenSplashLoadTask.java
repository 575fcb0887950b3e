/*
 * Runnable that calls loadFullscreenSplash on its BaseAdManager when run, so that the load can be
 * deferred or posted.
 */
package app.ads.manager;

class FullscreenSplashLoadTask implements Runnable {
    final BaseAdManager adManager;

    FullscreenSplashLoadTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.loadFullscreenSplash();
    }
}
