package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * ResumeReturnAppAdTask
 *
 * Runnable that hands the given activity to the
 * global ReturnAppAdManager delegate.
 */
final class ResumeReturnAppAdTask implements Runnable {

    final Activity activity;

    ResumeReturnAppAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReturnAppAdManager.delegate.resume(activity);
    }
}
