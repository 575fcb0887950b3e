/*
 * Asks AdFacade's native ad manager to show an ad on the stored Activity, converting the 1-based
 * index and type to 0-based; e.g. index 1 and type 2 become 0 and 1.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

final class ShowAdTask implements Runnable {
    final Activity activity;
    final int adIndex;
    final int type;

    ShowAdTask(Activity activity, int index, int type) {
        this.activity = activity;
        this.adIndex = index;
        this.type = type;
    }

    @Override
    public void run() {
        AdFacade.nativeAdManager.show(activity, adIndex - 1, type - 1, "", false);
    }
}
