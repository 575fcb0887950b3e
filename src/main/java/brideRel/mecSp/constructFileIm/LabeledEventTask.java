/*
 * Sends one labeled event to each analytics back end in turn: Umeng first, then
 * RequestInfoManager, TalkingData, GameAnalytics, Huawei Analytics through implementationDebugNat,
 * and ByteDance AppLog. Per-event checks on implementationDebugNat gate Umeng, TalkingData and
 * GameAnalytics, while Huawei and AppLog depend on shared setup fields. The Umeng and TalkingData
 * calls are not wrapped in a try, so an exception from Umeng also skips every step after it,
 * RequestInfoManager included.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.engine.helper.run.RequestInfoManager;
import com.gameanalytics.sdk.GameAnalytics;
import com.seltenix.template.StringFog;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class LabeledEventTask implements Runnable {

    final String eventId;

    final String label;

    final Activity activity;

    LabeledEventTask(String eventId, String label, Activity activity) {
        this.eventId = eventId;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""),
                StringFog.decrypt("") + eventId + StringFog.decrypt("") + label);

        // Umeng receives the raw event id with the label passed as its own argument.
        if (implementationDebugNat.isSendStaticEvent_Umeng(eventId)) {
            MobclickAgent.onEvent(activity, eventId, label);
        }

        try {
            // Failures are caught and logged, so a RequestInfoManager error does not prevent the
            // remaining back ends from being called.
            RequestInfoManager.sendCustomUmengKeyInfo(
                    eventId, StringFog.decrypt("") + label);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
        if (implementationDebugNat.isSendStaticEvent_Welritix(eventId)) {
            Map<String, Object> param = new HashMap<>();
            // The label travels in a parameter map, the event name is prefixed, and the value
            // argument is always 0.0.
            param.put(StringFog.decrypt(""), label);
            TalkingDataSDK.onEvent(activity, StringFog.decrypt("") + eventId, 0.0, param);
        }

        try {
            // The check is inside the try, so an exception from the check or from GameAnalytics is
            // logged and the run continues.
            if (implementationDebugNat.isSendStaticEvent_GameAnalytic(eventId)) {
                // The event id and the label are folded into one design-event id, joined by a
                // separator string.
                GameAnalytics.addDesignEventWithEventId(eventId + StringFog.decrypt("") + label);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }

        // A null hiAnalytics means Huawei is skipped. Catching Throwable keeps even linkage errors
        // from escaping this task.
        if (implementationDebugNat.hiAnalytics != null) {
            try {
                Bundle param = new Bundle();
                param.putString(StringFog.decrypt(""), label);
                implementationDebugNat.sendHuaweiEvent(eventId, param, StringFog.decrypt(""));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // AppLog is used only after appLogInited is set; its event name is prefixed and the label
        // goes into the JSON body.
        if (implementationDebugNat.appLogInited) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringFog.decrypt(""), label);
                AppLog.onEventV3(StringFog.decrypt("") + eventId, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
