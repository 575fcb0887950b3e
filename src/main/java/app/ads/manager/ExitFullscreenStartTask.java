/*
 * Runnable that first reports the exit-fullscreen load start under the manager's ad name and then
 * calls loadExitFullscreenAd, so the start notice always comes before the load.
 */
package app.ads.manager;

class ExitFullscreenStartTask implements  Runnable {
    final BaseAdManager adManager;

    ExitFullscreenStartTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.onExitFullscreenLoadStart(adManager.getAdName());
        adManager.loadExitFullscreenAd();
    }
}
