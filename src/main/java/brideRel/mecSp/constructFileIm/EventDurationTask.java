/*
 * Runnable that ends a timed event. It reads the start time that EventStartTask stored in
 * implementationDebugNat.eventCounts under the same event id and computes the elapsed
 * milliseconds. It then reports the event with that duration to each analytics SDK whose gate
 * allows it. The reports in the first block share one try, so a failure there skips the rest of
 * that block. The Huawei and AppLog reports have their own guards, so such a failure does not stop
 * them.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.engine.helper.run.RequestInfoManager;
import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.seltenix.template.StringFog;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// 内部任务类：通过事件名称统计并上传某个事件内的所有数据情况信息
final class EventDurationTask implements Runnable {
    final String eventId;
    final Activity activity;
    EventDurationTask(String eventId, Activity activity) {
        this.eventId = eventId;
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            // Defaults to -1, so a stored start time of zero or below is reported as -1 instead of
            // a computed span.
            long duration = -1;
            long startTime = implementationDebugNat.eventCounts.get(eventId);
            if (startTime > 0) {
                // Example: a stored start of 1000 and a current time of 4500 give a duration of
                // 3500 ms.
                duration = System.currentTimeMillis() - startTime;
            }
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + eventId + StringFog.decrypt("") + (duration));
            if (implementationDebugNat.isSendStaticEvent_Umeng(eventId)) {
                // Umeng receives the duration as an int value with no attribute map.
                MobclickAgent.onEventValue(activity, eventId, null, (int) (duration));
            }
            if (implementationDebugNat.isSendStaticEvent_Welritix(eventId)) {
                TalkingDataSDK.onEvent(activity, StringFog.decrypt("") + eventId, 0.0, null);
            }
            // Kochava is reported only after initKochava has set kochavaInited and the tracker
            // also reports itself configured.
            if (implementationDebugNat.kochavaInited && Tracker.isConfigured()) {
                Tracker.sendEvent(eventId, StringFog.decrypt("") + eventId);
            }
            if (implementationDebugNat.isSendStaticEvent_GameAnalytic(eventId)) {
                GameAnalytics.addDesignEventWithEventId(eventId + StringFog.decrypt("") + (duration));
            }
            RequestInfoManager.sendCustomUmengKeyInfo(eventId, StringFog.decrypt("") + (duration));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
        // Runs whatever the first block's outcome was, and catches Throwable, so errors as well as
        // exceptions from the Huawei send are swallowed.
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
