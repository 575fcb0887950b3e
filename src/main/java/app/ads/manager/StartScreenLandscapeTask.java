/*
 * Deferred task that calls the manager's showStartScreenAdLandscape when run.
 */
package app.ads.manager;

class StartScreenLandscapeTask implements Runnable {
    final BaseAdManager manager;

    StartScreenLandscapeTask(BaseAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showStartScreenAdLandscape();
    }
}
