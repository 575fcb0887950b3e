/*
 * Runnable that passes its Activity to the shared native ad manager's resumeAds when run.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

/**
 * 恢复原生广告任务（在主线程上）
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
