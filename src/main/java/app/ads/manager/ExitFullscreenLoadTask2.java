/*
 * Runnable that calls loadExitFullscreen on the held BaseAdManager, so that call can be scheduled
 * for later execution.
 */
package app.ads.manager;

class ExitFullscreenLoadTask2 implements Runnable {
    final BaseAdManager adManager;

    ExitFullscreenLoadTask2(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.loadExitFullscreen();
    }
}
