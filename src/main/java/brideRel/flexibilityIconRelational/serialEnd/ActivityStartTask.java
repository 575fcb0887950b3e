package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * ActivityStartTask
 *
 * Runnable that hands the given activity to the
 * global ReturnAppAdManager delegate.
 */
final class ActivityStartTask implements Runnable {

    final Activity activity;

    ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReturnAppAdManager.delegate.resume(activity);
    }
}
