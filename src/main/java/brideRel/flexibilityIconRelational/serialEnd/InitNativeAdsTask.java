package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * InitNativeAdsTask
 *
 * Runnable used to forward an Activity
 * to the AdFacade delegate.
 */
final class InitNativeAdsTask implements Runnable {

    final Activity activity;

    InitNativeAdsTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdFacade.nativeAdManager.initAds(activity);
    }
}
