/*
 * Runnable that calls showForegroundSplashAdPortrait on its BaseAdManager when run, so that the
 * show can be scheduled.
 */
package app.ads.manager;

class ForegroundPortraitShowTask implements Runnable {
    final BaseAdManager adManager;

    ForegroundPortraitShowTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.showForegroundSplashAdPortrait();
    }
}
