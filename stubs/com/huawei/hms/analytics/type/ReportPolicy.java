// Stand-in for Huawei HiAnalytics' ReportPolicy (not served by any registry): the two policies the app sets.
package com.huawei.hms.analytics.type;

public enum ReportPolicy {
    ON_MOVE_BACKGROUND_POLICY,
    ON_SCHEDULED_TIME_POLICY;

    private long threshold;

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public String toString() {
        return name() + "(" + threshold + ")";
    }
}
