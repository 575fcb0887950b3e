/*
 * Runnable that starts timing an event. It records the current wall-clock time in
 * implementationDebugNat.eventCounts under the event id, and EventDurationTask later subtracts
 * that time. It also sends a start report to the gated analytics SDKs. A second start for the same
 * id overwrites the stored time.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.engine.helper.run.RequestInfoManager;
import com.kochava.base.Tracker;
import com.seltenix.template.StringFog;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// 内部任务类：开始追踪某个事件内的所有数据情况
final class EventStartTask implements Runnable {
    final String eventId;
    final Activity activity;
    EventStartTask(String eventId, Activity activity) {
        this.eventId = eventId;
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + eventId);
            try {
                // This report has its own try, so if it fails the start timestamp below is still
                // stored.
                RequestInfoManager.sendCustomUmengKeyInfo(eventId, StringFog.decrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
            // Uses System.currentTimeMillis, the same clock EventDurationTask reads, so the later
            // difference is a real span in milliseconds.
            implementationDebugNat.eventCounts.put(eventId, System.currentTimeMillis());
            if (implementationDebugNat.isSendStaticEvent_Welritix(eventId)) {
                TalkingDataSDK.onEvent(activity, StringFog.decrypt("") + eventId, 0.0, null);
            }
            if (implementationDebugNat.kochavaInited && Tracker.isConfigured()) {
                Tracker.sendEvent(eventId, StringFog.decrypt("") + eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }

        // Placed outside the outer try, so Huawei and AppLog still get the start report when an
        // earlier SDK call threw.
        if (implementationDebugNat.hiAnalytics != null) {
            try {
                Bundle params = new Bundle();
                implementationDebugNat.sendHuaweiEvent(eventId, params, StringFog.decrypt(""));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (implementationDebugNat.appLogInited) {
            try {
                JSONObject properties = new JSONObject();
                AppLog.onEventV3(StringFog.decrypt("") + eventId, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
