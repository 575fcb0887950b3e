// Stand-in for the Umeng share SDK's PlatformConfig (not served by any registry): keys are logged and kept.
package com.umeng.socialize;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final String TAG = "PlatformConfig";
    static final Map<String, String> appIds = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        Log.i(TAG, "setQQZone " + appId + " " + appKey);
        appIds.put("QQ", appId);
    }

    public static void setWeixin(String appId, String appSecret) {
        Log.i(TAG, "setWeixin " + appId + " " + appSecret);
        appIds.put("WEIXIN", appId);
    }
}
