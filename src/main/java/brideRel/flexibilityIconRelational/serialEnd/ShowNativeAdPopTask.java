/*
 * Shows the native pop-up ad from AdFacade's native manager on the stored Activity; run reads only
 * the Activity, not the stored dispatcher.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

class ShowNativeAdPopTask implements Runnable {
    final ReturnAdDispatchTask dispatcher;
    final Activity activity;

    ShowNativeAdPopTask(ReturnAdDispatchTask dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void run() {
        AdFacade.getNativeAdManager().showNativeAdPop(this.activity, false);
    }
}
