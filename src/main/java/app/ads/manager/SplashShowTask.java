/*
 * Runnable that asks the manager to show the splash ad in the captured activity when it runs.
 */
package app.ads.manager;

import android.app.Activity;

class SplashShowTask implements Runnable {
    final BaseAdManager manager;
    final Activity activity;

    SplashShowTask(BaseAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.showSplashAd(activity);
    }
}
