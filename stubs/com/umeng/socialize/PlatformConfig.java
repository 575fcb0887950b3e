// Stand-in for the Umeng share SDK's PlatformConfig (not served by any registry): keys are logged.
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    private static final String TAG = "PlatformConfig";

    public static void setQQZone(String appId, String appKey) {
        Log.i(TAG, "setQQZone " + appId + " " + appKey);
    }

    public static void setWeixin(String appId, String appSecret) {
        Log.i(TAG, "setWeixin " + appId + " " + appSecret);
    }
}
