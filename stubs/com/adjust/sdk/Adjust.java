/*
 * Stand-in for the Adjust SDK's Adjust entry point (not served by any registry). Each call is
 * written to the Android log with its arguments; nothing is sent anywhere.
 */
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate " + config);
    }

    public static void setPushToken(String token, Context context) {
        Log.i(TAG, "setPushToken " + token);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }
}
