package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * 活动初始化任务
 */
final class ResumeNativeAdsTask implements Runnable {
    final Activity val$activity;

    ResumeNativeAdsTask(Activity activity) {
        val$activity = activity;
    }

    @Override
    public void run() {
        AdFacade.nativeAdManager.resumeAds(val$activity);
    }
}
