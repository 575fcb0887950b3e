/*
 * Runnable that starts loading the landscape foreground splash ad through the manager, passing the
 * delay fixed at construction.
 */
package app.ads.manager;

class LandscapeSplashLoadTask implements Runnable {
    final BaseAdManager manager;
    final long delay;

    LandscapeSplashLoadTask(BaseAdManager manager, long delay) {
        this.manager = manager;
        this.delay = delay;
    }

    @Override
    public void run() {
        manager.loadChangeToForegoundSplashAdLandscape(delay);
    }
}
