/*
 * Runnable that asks the manager to show its fullscreen exit ad when it runs.
 */
package app.ads.manager;

class ExitAdRunnable implements Runnable {
    final BaseAdManager manager;

    ExitAdRunnable(BaseAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showFullscreenExitAd();
    }
}
