/*
 * Runnable that calls refreshAds on its manager each time it runs, which suits repeated
 * scheduling.
 */
package app.ads.manager;

/**
 * 刷新广告任务
 */
class ScheduledTaskRunnable implements Runnable {

    final BaseAdManager adManager;

    ScheduledTaskRunnable(BaseAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.refreshAds();
    }
}
