/*
 * Runnable that reports a fullscreen load start under the manager's ad name and then calls
 * resumeAds.
 */
package app.ads.manager;

class NextAdLoadTask implements Runnable {
    final BaseAdManager adManager;

    NextAdLoadTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.onFullscreenLoadStart(adManager.getAdName());
        adManager.resumeAds();
    }
}
