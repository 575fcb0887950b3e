/*
 * Keeps the application context and an ordered list of live activities, moving each newly created
 * activity to the end. It also keeps a volatile current activity that is updated on create, on
 * resume and when a dialog closes. When the last activity is destroyed, every registered exit
 * listener is called. Each list has its own lock and is copied before iteration, so finish calls
 * and listeners run outside the lock.
 */
package brideRel.flexibilityIconRelational.common.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import brideRel.flexibilityIconRelational.support.listener.AppExitListener;

/**
 * Keeps the application context and the live activities, the current one last.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker instance = new ActivityTracker();

    /**
     * Only enable and disable write this flag; nothing in this class reads it.
     */
    public static volatile boolean suspended = false;

    /**
     * It is volatile so that reads from other threads see the latest write.
     */
    private static volatile Activity currentActivity;

    private final List<Activity> activities = new ArrayList<>();

    private final List<AppExitListener> exitListeners = new ArrayList<>();

    private Context context;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void init(Application application) {
        context = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public Context getContext() {
        return context;
    }

    public void enable() {
        suspended = false;
    }

    public void disable() {
        suspended = true;
    }

    /**
     * A listener that is already registered, compared with equals, is not added again.
     */
    public void addOnAppExitListener(AppExitListener listener) {
        synchronized (exitListeners) {
            if (!exitListeners.contains(listener)) {
                exitListeners.add(listener);
            }
        }
    }

    /**
     * The loop works on a copy, because each finish can later lead to onActivityDestroyed removing
     * the activity from the list. A null argument finishes every activity that is not already
     * finishing.
     */
    public void finishAll(Activity except) {
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (activity != except && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    // The activity that showed the dialog is in front again
    public void onDialogClosed(Context owner) {
        if (owner instanceof Activity && !((Activity) owner).isFinishing()) {
            currentActivity = (Activity) owner;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // If init was never called, the first created activity supplies the application context.
        if (context == null) {
            context = activity.getApplicationContext();
        }
        synchronized (activities) {
            // Removing before adding keeps one entry per activity and moves it to the end.
            activities.remove(activity);
            activities.add(activity);
        }
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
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
        boolean last;
        synchronized (activities) {
            activities.remove(activity);
            last = activities.isEmpty();
            if (currentActivity == activity) {
                // If the destroyed activity was the current one, the last activity left in the
                // list becomes current, or null when none is left.
                currentActivity = last ? null : activities.get(activities.size() - 1);
            }
        }
        // The listeners run on a copy, outside both locks, only when the list has just become
        // empty.
        if (last) {
            List<AppExitListener> copy;
            synchronized (exitListeners) {
                copy = new ArrayList<>(exitListeners);
            }
            for (AppExitListener listener : copy) {
                listener.onAppExit();
            }
        }
    }
}
