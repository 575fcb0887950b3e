/*
 * Static hooks that log activity creation, resume and destruction by class name; creation also
 * notes whether the activity is being restored from saved state.
 */
package brideRel.placementMe.attributeAs.crash;

import android.app.Activity;
import android.os.Bundle;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 游戏 Activity 的生命周期日志
 */
public class ActivityLifecycle {
    static final String TAG = "ActivityLifecycle";

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // restored is true whenever a non-null saved-state bundle was passed in.
        AppLogger.info(TAG, "created " + activity.getClass().getName() + " restored=" + (savedInstanceState != null));
    }

    public static void onActivityResumed(Activity activity) {
        AppLogger.info(TAG, "resumed " + activity.getClass().getName());
    }

    public static void onActivityDestroyed(Activity activity) {
        AppLogger.info(TAG, "left " + activity.getClass().getName());
    }
}
