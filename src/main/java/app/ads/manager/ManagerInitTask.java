/*
 * Runnable that records the first show time under the manager's ad name and then calls
 * onAdLoadStart, in that order.
 */
package app.ads.manager;

class ManagerInitTask implements Runnable {
    final BaseAdManager adManager;

    ManagerInitTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.recordFirstShowTime(adManager.getAdName());
        adManager.onAdLoadStart();
    }
}
