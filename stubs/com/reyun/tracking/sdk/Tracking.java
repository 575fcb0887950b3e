/*
 * Stand-in for the Reyun tracking SDK's Tracking class (not served by any registry). Each call is
 * written to the Android log with its arguments; nothing is sent anywhere. The device id is a
 * random one made at init, as no server assigns one here.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class Tracking {
    private static final String TAG = "Tracking";
    private static String deviceId;

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.i(TAG, "initWithKeyAndChannelId " + appKey + " " + channelId);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "setRegisterWithAccountID " + accountId);
    }

    public static void setEvent(String eventId) {
        Log.i(TAG, "setEvent " + eventId);
    }

    public static void setEvent(String eventId, Map<String, Object> eventData) {
        Log.i(TAG, "setEvent " + eventId + " " + eventData);
    }

    public static void setAppDuration(long duration) {
        Log.i(TAG, "setAppDuration " + duration);
    }

    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }
}
