package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

// <editor-fold desc="Indexed AD Show">
/**
 * Show an ad with a specific index and type (both passed on zero-based)
 */
final class ShowIndexedAdTask implements Runnable {
    final Activity activity;
    final int adIndex;
    final int type;

    ShowIndexedAdTask(Activity activity, int index, int type) {
        this.activity = activity;
        adIndex = index;
        this.type = type;
    }

    @Override
    public void run() {
        AdFacade.nativeAdManager.destroyAds(activity, adIndex - 1, type - 1);
    }
}
// </editor-fold>
