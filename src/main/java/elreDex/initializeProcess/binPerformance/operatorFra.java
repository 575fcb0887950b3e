/*
 * Static hub for the engine. init keeps the application context, and TrackingApplication's context
 * is the fallback. setActive, pause and resume only flip a volatile flag. sendEvent logs an event
 * and forwards it to a single listener. startSession and endSession time a session in whole
 * seconds. Activity results fan out to the registered listeners, and values are stored as strings
 * in one private preferences file.
 */
package elreDex.initializeProcess.binPerformance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.liteProcedure;

/**
 * 引擎助手：当前 Activity 与上下文、暂停/恢复、游戏会话、事件监听、Activity 结果监听、扩展资源，以及引擎保存的数值
 */
public class operatorFra {
    static final String TAG = "operatorFra";
    static final String PREFS_NAME = "engine_values";
    static final String EVENT_SESSION_START = "session_start";
    static final String EVENT_SESSION_END = "session_end";

    private static Context context;
    /**
     * Marked volatile so that a change made on one thread is seen by reads on another.
     */
    private static volatile boolean active;
    private static EventListener eventListener;
    /**
     * 0 means no session is open; endSession checks this.
     */
    private static long sessionStart;
    /**
     * Copy-on-write, so listeners may be added while onActivityResult iterates.
     */
    private static final List<PreferenceManager.OnActivityResultListener> activityResultListeners = new CopyOnWriteArrayList<>();

    static void init(Activity activity) {
        // The application context is kept instead of the activity, so this static field does not
        // hold the activity alive.
        context = activity.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : TrackingApplication.getmContext();
    }

    public static Activity getCurrentActivity() {
        return liteProcedure.getActivity();
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static void pause() {
        setActive(false);
    }

    public static void resume() {
        setActive(true);
    }

    public static void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public static void sendEvent(String event, String info) {
        AppLogger.debug(TAG, event + " " + info);
        // With no listener set, the event is only logged.
        if (eventListener != null) {
            eventListener.sendEvent(event, info);
        }
    }

    public static void startSession() {
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes. A second
        // call restarts the timer.
        sessionStart = SystemClock.elapsedRealtime();
        sendEvent(EVENT_SESSION_START, null);
    }

    public static void endSession() {
        // With no open session, or on a second end, nothing is sent.
        if (sessionStart == 0) {
            return;
        }
        // Integer division drops the remainder, so 2999 ms gives 2 seconds.
        long seconds = (SystemClock.elapsedRealtime() - sessionStart) / 1000;
        sessionStart = 0;
        sendEvent(EVENT_SESSION_END, String.valueOf(seconds));
    }

    public static void addActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PreferenceManager.OnActivityResultListener listener : activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 扩展资源目录（obb 目录）存在且不为空时返回它，否则返回 null
     */
    public static ExpansionFile getExpansionFile() {
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        File dir = ctx.getObbDir();
        // list() is null when the path is not a readable directory; no directory or no files both
        // give null.
        String[] files = dir == null ? null : dir.list();
        return files == null || files.length == 0 ? null : new ExpansionFile(dir);
    }

    private static SharedPreferences prefs() {
        // Every value, counts and booleans included, is stored as a string in this one file.
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void writeValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String readValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void writeCount(String key, int count) {
        // A count is saved as its decimal text, so 12 becomes "12".
        writeValue(key, String.valueOf(count));
    }

    /** 保存字符串值 */
    public static void impRecursiveMicro(String key, String value) {
        writeValue(key, value);
    }

    /** 读取字符串值 */
    public static String nativeTas(String key, String defValue) {
        return readValue(key, defValue);
    }

    /** 读取布尔值 */
    public static boolean deIteratorSu(String key, boolean defValue) {
        // parseBoolean gives true only for "true", in any letter case, so a stored "1" reads as
        // false. The default is passed as its string form so that it parses back unchanged.
        return Boolean.parseBoolean(readValue(key, String.valueOf(defValue)));
    }
}
