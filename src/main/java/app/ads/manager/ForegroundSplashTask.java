/*
 * Runnable that tells the manager to show the landscape foreground splash ad when it runs.
 */
package app.ads.manager;

class ForegroundSplashTask implements Runnable {
    final BaseAdManager manager;

    ForegroundSplashTask(BaseAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showForegroundSplashAdLandscape();
    }
}
