// Stand-in for Huawei HiAnalytics' HiAnalyticsInstance (not served by any registry).
// Only the members the app calls; each call is written to the Android log with its arguments, nothing is sent.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.Set;

public class HiAnalyticsInstance {
    private static final String TAG = "HiAnalyticsInstance";

    HiAnalyticsInstance() {
    }

    public void setReportPolicies(Set<ReportPolicy> policies) {
        Log.i(TAG, "setReportPolicies " + policies);
    }

    public void onEvent(String eventId, Bundle params) {
        Log.i(TAG, "onEvent " + eventId + " " + params);
    }
}
