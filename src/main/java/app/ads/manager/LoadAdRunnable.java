/*
 * Runnable that reports the video load start with the manager's ad name and then starts the
 * fallback ad load.
 */
package app.ads.manager;

/**
 * 加载广告Runnable
 */
class LoadAdRunnable implements Runnable {

    final BaseAdManager adManager;

    LoadAdRunnable(BaseAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        // 通知视频广告开始加载
        adManager.onVideoLoadStart(adManager.getAdName());

        // 加载视频广告fallback
        adManager.loadFallbackAd();
    }
}
