// Stand-in for the Galdelia attribution SDK (not served by any registry).
// Only the members the app calls; each call is written to the Android log with its arguments, nothing is sent.
// No server answers here: getDeeplink reports through the app's callback that no referral came back.
package com.galdelia.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GaldeliaSDK {
    private static final String TAG = "GaldeliaSDK";
    private static final Map<String, GaldeliaSDK> instances = new HashMap<>();

    public enum AppStoreType {
        other
    }

    private final String apiKey;
    private boolean connected;

    private GaldeliaSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized GaldeliaSDK getInstance(Context context, String apiKey) {
        GaldeliaSDK instance = instances.get(apiKey);
        if (instance == null) {
            instance = new GaldeliaSDK(apiKey);
            instances.put(apiKey, instance);
        }
        Log.i(TAG, "getInstance " + apiKey);
        return instance;
    }

    public void eventWithName(String name) {
        Log.i(TAG, "eventWithName " + apiKey + " " + name);
    }

    public void appendAppSubversion(int subversion) {
        Log.i(TAG, "appendAppSubversion " + subversion);
    }

    public void setAppStore(AppStoreType type) {
        Log.i(TAG, "setAppStore " + type);
    }

    public void optOutParams(String[] params) {
        Log.i(TAG, "optOutParams " + Arrays.toString(params));
    }

    public void connect() {
        Log.i(TAG, "connect " + apiKey);
        connected = true;
    }

    public void getDeeplink(Callback callback) {
        Log.i(TAG, "getDeeplink " + apiKey);
        callback.onSuccess(connected, false, new HashMap<String, String>());
    }
}
