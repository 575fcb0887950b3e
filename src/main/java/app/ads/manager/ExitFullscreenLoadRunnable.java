/*
 * Defers BaseAdManager.loadExitFullscreen as a Runnable, so the exit ad load can be posted for
 * later execution.
 */
package app.ads.manager;

/**
 * 退出全屏广告加载Runnable
 */
class ExitFullscreenLoadRunnable implements Runnable {

    final BaseAdManager adManager;

    ExitFullscreenLoadRunnable(BaseAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.loadExitFullscreen();
    }
}
