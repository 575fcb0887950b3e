/*
 * Same behaviour as ExitFullscreenLoadRunnable: a Runnable whose only work is calling
 * loadExitFullscreen on the manager it holds.
 */
package app.ads.manager;

/**
 * 退出全屏广告加载任务
 */
class ExitFullscreenLoadTask implements Runnable {

    final BaseAdManager adManager;

    ExitFullscreenLoadTask(BaseAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        // 加载退出全屏广告
        adManager.loadExitFullscreen();
    }
}
