// Stand-in for the Umeng common SDK's DeviceConfig (not served by any registry).
// Only the members the app calls; each answers from the device (android-all) and is written to the Android log.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class DeviceConfig {
    private static final String TAG = "DeviceConfig";

    public static String getDeviceIdForGeneral(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(TAG, "getDeviceIdForGeneral " + id);
        return id;
    }

    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        Log.i(TAG, "getMac " + mac);
        return mac;
    }

    public static String[] getLocaleInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        Log.i(TAG, "getLocaleInfo " + locale);
        return new String[]{locale.getLanguage(), locale.getCountry()};
    }

    public static int[] getResolutionArray(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Log.i(TAG, "getResolutionArray " + metrics.widthPixels + "x" + metrics.heightPixels);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
