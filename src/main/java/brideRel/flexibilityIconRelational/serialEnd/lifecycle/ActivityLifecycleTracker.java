package brideRel.flexibilityIconRelational.serialEnd.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.borderCo.MessageBus;

/**
 * 跟踪几个特定 activity 的生命周期，以便在广告结束后关闭它们。
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final long DELAY_MS = 100L;

    private static final String TAG = ActivityLifecycleTracker.class.getName();


    WeakReference<Activity> activityRef;

    boolean activityDestroyed = false;
    boolean enabled = false;

    private String [] activityNames = new String[] {
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt("")
    };

    ActivityLifecycleTracker(){
        MessageBus.getInstance().addListener(new ResumeEventListener(this));
    }

    public static ActivityLifecycleTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 延迟关闭被跟踪的 activity。
     */
    public void finishActivityDelayed(BaseAdManager ad, boolean isFullscreen) {
        AppLogger.info(TAG,StringFog.decrypt("") + activityRef + StringFog.decrypt("") + enabled);
        if (!enabled) {
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new FinishActivityTask(this, ad, isFullscreen), DELAY_MS);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLogger.info(TAG,StringFog.decrypt("") + activity.getLocalClassName());
        activityRef = null;
        if (Arrays.asList(activityNames).contains((activity.getLocalClassName()))) {
            AppLogger.info(TAG,StringFog.decrypt("") + activity.getLocalClassName());
            activityRef = new WeakReference<>(activity);
            activityDestroyed = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        logMessage(activity.getLocalClassName()+StringFog.decrypt(""));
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
        if (activityRef != null && activityRef.get() == activity) {
            logMessage(activity.getLocalClassName()+StringFog.decrypt(""));
            activityDestroyed = true;
        }

    }

    private void logMessage(String message){
        AppLogger.info(TAG,message);
    }
}
