/*
 * Stand-in for the Umeng common SDK's UMConfigure (not served by any registry). Each call is
 * written to the Android log with its arguments; nothing is sent anywhere. No server assigns a
 * UMID here, so getUMIDString has none to give.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    private static boolean initialized;
    // kept from init(); read by the stand-in UMUtils
    public static String appKey;
    public static String channel;

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i(TAG, "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
        Log.i(TAG, "init " + appKey + " " + channel + " " + deviceType + " " + pushSecret);
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }

    public static boolean getInitStatus() {
        return initialized;
    }

    public static String getUMIDString(Context context) {
        Log.i(TAG, "getUMIDString");
        return null;
    }
}
