/*
 * Deferred call that shows a native ad for the captured activity, index, type and parameters.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

final class DelayedShowRunnable implements Runnable {
    final Activity activity;
    final int adIndex;
    final int type;
    final String params;

    DelayedShowRunnable(Activity activity, int adIndex, int type, String params) {
        this.activity = activity;
        this.adIndex = adIndex;
        this.type = type;
        this.params = params;
    }

    @Override
    public void run() {
        // Index and type are passed one lower, e.g. 1 and 2 become 0 and 1.
        AdFacade.nativeAdManager.show(activity, adIndex - 1, type - 1, params, false);
    }
}
