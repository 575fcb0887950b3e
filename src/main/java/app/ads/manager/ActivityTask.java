/*
 * Wraps a BaseAdManager and an Activity in a Runnable, so that a full-picture ad load for that
 * activity can run later.
 */
package app.ads.manager;

import android.app.Activity;

class ActivityTask implements Runnable {
    final BaseAdManager manager;
    final Activity activity;

    ActivityTask(BaseAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.loadFullPicture(activity);
    }
}
