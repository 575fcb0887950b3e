package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * ActivityCloneTask
 *
 * Runnable used to forward an Activity
 * to the AdFacade delegate.
 */
final class ActivityCloneTask implements Runnable {

    final Activity activity;

    ActivityCloneTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdFacade.nativeAdManager.initAds(activity);
    }
}
