/*
 * Activity lifecycle callbacks that keep TrackingApplication.currentActvity pointing at the latest
 * created or resumed activity, clear it when that same activity is destroyed, and call
 * application.delayInit once, on the first created activity that is a solSnapCompiler. The
 * constructor also initializes ActivityTracker with the application.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

/**
 * 应用的生命周期回调：记录当前 Activity，游戏 Activity 首次创建时执行延迟初始化
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final TrackingApplication application;
    /**
     * Set before delayInit runs, so a reentrant or later creation does not trigger it a second
     * time.
     */
    boolean delayInitDone = false;

    AppLifecycleCallbacks(TrackingApplication application) {
        this.application = application;
        ActivityTracker.getInstance().init(application);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        TrackingApplication.currentActvity = activity;
        if (!delayInitDone && activity instanceof solSnapCompiler) {
            delayInitDone = true;
            application.delayInit(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TrackingApplication.currentActvity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity so destroying an older activity does not clear a newer current one.
        if (TrackingApplication.currentActvity == activity) {
            TrackingApplication.currentActvity = null;
        }
    }
}
