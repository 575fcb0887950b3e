/*
 * Runnable that calls loadFullPicture with the manager's activity field, which is read when the
 * task runs rather than when it is built.
 */
package app.ads.manager;

class PortraitBannerTask implements Runnable {
    final BaseAdManager adManager;

    PortraitBannerTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.loadFullPicture(adManager.activity);
    }
}
