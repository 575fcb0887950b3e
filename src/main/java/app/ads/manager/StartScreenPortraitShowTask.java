/*
 * Runnable that calls showStartScreenAdPortrait on its BaseAdManager when run, so that the show
 * can be posted.
 */
package app.ads.manager;

class StartScreenPortraitShowTask implements Runnable {
    final BaseAdManager adManager;

    StartScreenPortraitShowTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        adManager.showStartScreenAdPortrait();
    }
}
