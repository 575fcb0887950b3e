// Stand-in for the Kochava tracker SDK (v3 API, not served by any registry).
// Only the members the app calls; each call is written to the Android log with its arguments, nothing is sent.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public class Tracker {
    private static final String TAG = "Tracker";
    private static Configuration configuration;

    public static class Configuration {
        String appGuid;
        int logLevel;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    public static void configure(Configuration config) {
        Log.i(TAG, "configure " + config.appGuid + " " + config.logLevel);
        configuration = config;
    }

    public static boolean isConfigured() {
        return configuration != null;
    }

    public static void sendEvent(String eventName, String eventData) {
        Log.i(TAG, "sendEvent " + eventName + " " + eventData);
    }
}
