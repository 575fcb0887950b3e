/*
 * Runnable that first reports a full-picture load start under the manager's ad name and then asks
 * the manager to load an ad for the captured activity.
 */
package app.ads.manager;

import android.app.Activity;

class LandscapeSplashShowTask implements Runnable {
    final BaseAdManager manager;
    final Activity activity;

    LandscapeSplashShowTask(BaseAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.onFullPictureLoadStart(manager.getAdName());
        manager.loadAdForActivity(activity);
    }
}
