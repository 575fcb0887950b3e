// Stand-in for the Umeng common SDK's UMUtils (not served by any registry).
// Only the members the app calls; answers from the stand-in UMConfigure and the package manager, logged.
package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class UMUtils {
    private static final String TAG = "UMUtils";

    public static String getUMId(Context context) {
        String id = UMConfigure.getUMIDString(context);
        Log.i(TAG, "getUMId " + id);
        return id;
    }

    public static String getAppkey(Context context) {
        String appKey = UMConfigure.appKey;
        Log.i(TAG, "getAppkey " + appKey);
        return appKey;
    }

    public static String getChannel(Context context) {
        String channel = UMConfigure.channel;
        Log.i(TAG, "getChannel " + channel);
        return channel;
    }

    public static String getAppVersionName(Context context) {
        String name = "";
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "getAppVersionName " + e);
        }
        Log.i(TAG, "getAppVersionName " + name);
        return name;
    }
}
