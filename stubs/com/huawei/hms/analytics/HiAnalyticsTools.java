// Stand-in for Huawei HiAnalytics' HiAnalyticsTools (not served by any registry): the call is logged.
package com.huawei.hms.analytics;

import android.util.Log;

public class HiAnalyticsTools {
    public static void enableLog() {
        Log.i("HiAnalyticsTools", "enableLog");
    }
}
