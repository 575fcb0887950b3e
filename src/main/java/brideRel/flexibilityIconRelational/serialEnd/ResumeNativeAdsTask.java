package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * 活动初始化任务
 */
final class ResumeNativeAdsTask implements Runnable {
    final Activity activity;

    ResumeNativeAdsTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdFacade.nativeAdManager.resumeAds(activity);
    }
}
