/*
 * A Runnable that calls showRewardVideoAd on the manager when it is run.
 */
package app.ads.manager;

class ShowVideoTask implements Runnable {
    final BaseAdManager adManager;

    ShowVideoTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.showRewardVideoAd();
    }
}
