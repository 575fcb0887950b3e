package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * ActivityCloneTask
 *
 * Runnable used to forward an Activity
 * to the faciEfficiencyLvalue delegate.
 */
final class ActivityCloneTask implements Runnable {

    final Activity activity;

    ActivityCloneTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        faciEfficiencyLvalue.delegate.exiCloneInn(activity);
    }
}
