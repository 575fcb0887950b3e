/*
 * Runnable that calls loadFullscreen on its BaseAdManager when run.
 */
package app.ads.manager;

class PendingAdTask implements Runnable {
    final BaseAdManager adManager;

    PendingAdTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.loadFullscreen();
    }
}
