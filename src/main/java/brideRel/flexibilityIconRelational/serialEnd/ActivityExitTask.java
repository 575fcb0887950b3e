package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * ActivityExitTask
 *
 * Runnable task used to forward an activity
 * to the ReturnAppAdManager delegate.
 */
final class ActivityExitTask implements Runnable {

    final Activity activity;

    ActivityExitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReturnAppAdManager.delegate.init(activity);
    }
}
