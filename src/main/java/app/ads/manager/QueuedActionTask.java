/*
 * Runnable that calls loadPendingAds on its BaseAdManager when run.
 */
package app.ads.manager;

class QueuedActionTask implements Runnable {
    final BaseAdManager adManager;

    QueuedActionTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.loadPendingAds();
    }
}
