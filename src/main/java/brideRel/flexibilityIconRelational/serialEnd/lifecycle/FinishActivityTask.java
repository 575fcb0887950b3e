package brideRel.flexibilityIconRelational.serialEnd.lifecycle;

import app.ads.manager.BaseAdManager;

/**
 * 关闭被跟踪的 activity，并通知对应的广告。
 */
class FinishActivityTask implements Runnable {
    final ActivityLifecycleTracker tracker;
    final BaseAdManager ad;
    final boolean isFullscreen;

    FinishActivityTask(ActivityLifecycleTracker tracker, BaseAdManager ad, boolean isFullscreen) {
        this.tracker = tracker;
        this.ad = ad;
        this.isFullscreen = isFullscreen;
    }

    @Override
    public void run() {
        if (tracker.activityRef != null && tracker.activityRef.get() != null && !tracker.activityDestroyed) {
            tracker.activityRef.get().finish();

            if (null != ad)
                ad.setAdVisible(isFullscreen);
        }

    }
}
