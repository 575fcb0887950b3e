/*
 * Runnable that sends one event, with an optional label, to each configured analytics backend. It
 * first calls implementationDebugNat.initOnce with the activity and then sends the custom key
 * report. It then branches on whether the label is empty. The unlabelled branch sends bare events,
 * and the labelled branch attaches the label as an attribute or parameter. In each branch the
 * per-SDK calls share one try, so a failure skips the remaining SDKs in that block, and both
 * branches end with sendReyun.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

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

// 内部任务类：sendEvent
final class SendEventTask implements Runnable {
    final Activity activity;
    final String eventId, label;
    SendEventTask(Activity activity, String eventId, String label) {
        this.activity = activity;
        this.eventId = eventId;
        this.label = label;
    }
    @Override
    public void run() {
        implementationDebugNat.initOnce(activity);
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + eventId + StringFog.decrypt("") + label);
        try {
            // This report has its own try, so if it fails the per-SDK sends below still run.
            RequestInfoManager.sendCustomUmengKeyInfo(eventId, label);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
        // TextUtils.isEmpty treats both null and the empty string as empty, so a null label also
        // takes this branch.
        if (TextUtils.isEmpty(label)) {
            try {
                if (implementationDebugNat.isSendStaticEvent_Umeng(eventId)) {
                    MobclickAgent.onEvent(activity, eventId);
                }
                if (implementationDebugNat.isSendStaticEvent_Welritix(eventId)) {
                    Map<String, Object> mapccc = new HashMap<>();
                    // The label here is null or empty, so the TalkingData map's only key is that
                    // value, mapped to an empty string. HashMap accepts a null key.
                    mapccc.put(label, "");
                    TalkingDataSDK.onEvent(activity, eventId, 0.0, mapccc);
                }
                if (implementationDebugNat.kochavaInited && Tracker.isConfigured()) {
                    // Kochava receives the label unchanged, even when it is null or empty.
                    Tracker.sendEvent(eventId, label);
                }
                if (implementationDebugNat.isSendStaticEvent_GameAnalytic(eventId)) {
                    // In this branch the ternary always picks eventId alone, because the label is
                    // known to be empty.
                    GameAnalytics.addDesignEventWithEventId((TextUtils.isEmpty(label)) ? eventId : eventId + StringFog.decrypt("") + label);
                    AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + ((TextUtils.isEmpty(label)) ? eventId : eventId + StringFog.decrypt("") + label));
                }
                if (implementationDebugNat.hiAnalytics != null) {
                    Bundle params = new Bundle();
                    // This two-argument sendHuaweiEvent call gets an empty Bundle. The timed tasks
                    // use a three-argument call instead.
                    implementationDebugNat.sendHuaweiEvent(eventId, params);
                }
                if (implementationDebugNat.appLogInited) {
                    try {
                        // Unlike in the labelled branch, this AppLog call sits inside the shared
                        // try, so it is skipped when an earlier SDK call threw.
                        AppLog.onEventV3(eventId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
            // Reyun is sent outside the try, so it fires even when an SDK call above threw. The
            // label is passed to it in neither branch.
            implementationDebugNat.sendReyun(eventId, null);
        } else {
            try {
                if (implementationDebugNat.isSendStaticEvent_Umeng(eventId)) {
                    // Umeng receives the label as the event's label argument.
                    MobclickAgent.onEvent(activity, eventId, label);
                }
                if (implementationDebugNat.isSendStaticEvent_Welritix(eventId)) {
                    Map<String, Object> mapccc = new HashMap<>();
                    mapccc.put(StringFog.decrypt(""), label);
                    TalkingDataSDK.onEvent(activity, eventId, 0.0, mapccc);
                }
                if (implementationDebugNat.kochavaInited && Tracker.isConfigured()) {
                    Tracker.sendEvent(eventId, label);
                }
                if (implementationDebugNat.isSendStaticEvent_GameAnalytic(eventId)) {
                    // Here the ternary always takes its second form, eventId joined to the label
                    // by a separator string.
                    GameAnalytics.addDesignEventWithEventId((TextUtils.isEmpty(label)) ? eventId : eventId + StringFog.decrypt("") + label);
                    AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + ((TextUtils.isEmpty(label)) ? eventId : eventId + StringFog.decrypt("") + label));
                }
                if (implementationDebugNat.hiAnalytics != null) {
                    Bundle params = new Bundle();
                    // Huawei receives the label as a single string entry in the Bundle.
                    params.putString(StringFog.decrypt(""), label);
                    implementationDebugNat.sendHuaweiEvent(eventId, params);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
            // AppLog runs after the shared try here, so it still sends when an earlier SDK call
            // threw. JSONObject.put can throw JSONException, which the inner catch handles.
            if (implementationDebugNat.appLogInited) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put(StringFog.decrypt(""), label);
                    AppLog.onEventV3(eventId, properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            implementationDebugNat.sendReyun(eventId, null);
        }
    }
}
