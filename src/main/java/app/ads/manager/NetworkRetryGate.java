/*
 * Gate that a BaseAdManager consults before loading one ad type. Loading is skipped while the
 * network monitor reports disabled or the app is not in the foreground. When a retry task is
 * given, it is posted to the main thread after NETWORK_UNABLE_TIME, and m_bInWaitRetry stops later
 * calls from posting more; RetryRunTask clears that flag before running the task.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.placementMe.attributeAs.connectivity.NetworkMonitor;

public class NetworkRetryGate {
    final BaseAdManager manager;
    private String m_sAdType;
    /**
     * True while a posted retry has not run yet; cleared by RetryRunTask or by a check that finds
     * conditions met.
     */
    boolean m_bInWaitRetry;

    NetworkRetryGate(BaseAdManager manager, String sAdType) {
        this.manager = manager;
        m_sAdType = "";
        m_bInWaitRetry = false;
        this.m_sAdType = sAdType;
    }

    /**
     * Check without a retry task: when skipping, it only logs.
     */
    boolean checkSkipByNotNetwork() {
        return checkSkipByNotNetwork(null);
    }

    // Returns true when loading must be skipped; with a task given, schedules it once after NETWORK_UNABLE_TIME.
    boolean checkSkipByNotNetwork(Runnable run) {
        if (!NetworkMonitor.isEnabled() || !DeviceUtils.isAppInForeground(manager.activity)) {
            // With a retry already pending, the call skips silently, so repeated checks during an
            // outage post at most one retry.
            if (!m_bInWaitRetry) {
                if (run == null) {
                    AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt("") + m_sAdType + StringFog.decrypt(""));
                    return true;
                }
                equivalenceBitmap.runOnMainThread(new RetryRunTask(this, run), BaseAdManager.NETWORK_UNABLE_TIME);
                m_bInWaitRetry = true;
                AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt("") + m_sAdType + StringFog.decrypt(""));
                return true;
            }
            return true;
        }
        // Conditions met: clears the pending mark and lets the caller load.
        m_bInWaitRetry = false;
        return false;
    }
}
