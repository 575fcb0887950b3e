// Stand-in for Huawei HiAnalytics' HiAnalytics entry (not served by any registry): hands out one instance.
package com.huawei.hms.analytics;

import android.content.Context;
import android.util.Log;

public class HiAnalytics {
    private static HiAnalyticsInstance instance;

    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalyticsInstance();
        }
        Log.i("HiAnalytics", "getInstance");
        return instance;
    }
}
