/*
 * Deferred task that calls the manager's portrait foreground splash load with the delay captured
 * at construction.
 */
package app.ads.manager;

class ForegroundLoadTask implements Runnable {
    final BaseAdManager manager;
    final long delay;

    ForegroundLoadTask(BaseAdManager manager, long delay) {
        this.manager = manager;
        this.delay = delay;
    }

    @Override
    public void run() {
        manager.loadChangeToForegoundSplashAdPortrait(delay);
    }
}
