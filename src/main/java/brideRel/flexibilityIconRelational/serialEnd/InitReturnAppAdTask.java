package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * InitReturnAppAdTask
 *
 * Runnable task used to forward an activity
 * to the ReturnAppAdManager delegate.
 */
final class InitReturnAppAdTask implements Runnable {

    final Activity activity;

    InitReturnAppAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReturnAppAdManager.delegate.init(activity);
    }
}
