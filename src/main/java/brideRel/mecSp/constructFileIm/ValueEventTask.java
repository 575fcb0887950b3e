/*
 * Reports one integer-valued event to each back end whose gate passes: RequestInfoManager, Umeng,
 * TalkingData, Kochava, GameAnalytics, Reyun through implementationDebugNat.sendReyun, Huawei
 * Analytics and ByteDance AppLog. The value is passed as a number where an SDK call takes one and
 * as its decimal string elsewhere. Calls are grouped in separate try blocks, so a failure in one
 * group does not stop later groups, though inside the main group an exception skips that group's
 * remaining SDKs.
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ValueEventTask implements Runnable {

    final String eventId;

    final int value;

    final Activity activity;

    ValueEventTask(String eventId, int value, Activity activity) {
        this.eventId = eventId;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The value becomes a string by concatenation, so 42 is sent as "42".
            RequestInfoManager.sendCustomUmengKeyInfo(
                    eventId, value + "");
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
        try {
            // This map pairs the event id with the value string; for event E with value 5 it holds
            // E to "5", and only the Umeng call uses it.
            Map<String, String> map = new HashMap<>();
            AppLogger.error(StringFog.decrypt(""),
                    StringFog.decrypt("") + eventId + StringFog.decrypt("") + value);
            String valueString = String.valueOf(value);
            map.put(eventId, valueString);
            if (implementationDebugNat.isSendStaticEvent_Umeng(eventId)) {
                MobclickAgent.onEventValue(activity, eventId, map, value);
            }

            if (implementationDebugNat.isSendStaticEvent_Welritix(eventId)) {
                Map<String, Object> param = new HashMap<>();
                param.put(eventId, valueString);
                // TalkingData gets the raw event id here, with the int widened to the double value
                // parameter.
                TalkingDataSDK.onEvent(activity, eventId, value, param);
            }
            // The map is cleared once Umeng and TalkingData are done; later steps build their own
            // map, bundle or JSON.
            map.clear();

            // Kochava is used only when kochavaInited is true and Tracker reports itself
            // configured; the value is sent as a string.
            if (implementationDebugNat.kochavaInited && Tracker.isConfigured()) {
                Tracker.sendEvent(eventId, value + "");
            }

            if (implementationDebugNat.isSendStaticEvent_GameAnalytic(eventId)) {
                // Unlike the labeled tasks, GameAnalytics takes the value as a numeric argument
                // instead of folding it into the event id.
                GameAnalytics.addDesignEventWithEventId(eventId, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }

        try {
            // Reyun gets its own raw HashMap with the same event-id-to-value-string pair; its
            // failures are only printed, not logged.
            if (implementationDebugNat.reyunInited) {
                HashMap map = new HashMap<>();
                AppLogger.error(StringFog.decrypt(""),
                        StringFog.decrypt("") + eventId + StringFog.decrypt("") + value);
                String valueString = String.valueOf(value);
                map.put(eventId, valueString);
                implementationDebugNat.sendReyun(eventId, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Huawei receives the value as a string in a Bundle, through the two-argument
        // sendHuaweiEvent without the extra string the labeled tasks pass.
        if (implementationDebugNat.hiAnalytics != null) {
            try {
                Bundle param = new Bundle();
                param.putString(StringFog.decrypt(""), String.valueOf(value));
                implementationDebugNat.sendHuaweiEvent(eventId, param);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // AppLog gets the event id without a prefix and the value as a JSON number.
        if (implementationDebugNat.appLogInited) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringFog.decrypt(""), value);
                AppLog.onEventV3(eventId, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
