// Stand-in for the TalkingData analytics SDK (not served by any registry).
// Only the members the app calls; each call is written to the Android log with its arguments, nothing is sent.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {
    private static final String TAG = "TalkingDataSDK";

    public static void setVerboseLogDisable() {
        Log.i(TAG, "setVerboseLogDisable");
    }

    public static void init(Context context, String appId, String channelId, String custom) {
        Log.i(TAG, "init " + appId + " " + channelId + " " + custom);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        Log.i(TAG, "setReportUncaughtExceptions " + enabled);
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        Log.i(TAG, "onEvent " + eventId + " " + value + " " + params);
    }

    public static void onPageBegin(Context context, String page) {
        Log.i(TAG, "onPageBegin " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.i(TAG, "onPageEnd " + page);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }
}
