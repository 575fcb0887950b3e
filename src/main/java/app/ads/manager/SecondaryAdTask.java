/*
 * Runnable that calls loadBanner on its BaseAdManager when run.
 */
package app.ads.manager;

class SecondaryAdTask implements Runnable {
    final BaseAdManager adManager;

    SecondaryAdTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.loadBanner();
    }
}
