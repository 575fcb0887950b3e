/*
 * Deferred task that calls the manager's loadBanner when run and holds no state of its own.
 */
package app.ads.manager;

class ShowStatusTask implements Runnable {
    final BaseAdManager manager;

    ShowStatusTask(BaseAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadBanner();
    }
}
