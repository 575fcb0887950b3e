/*
 * Builds the JSON sent to the remote-config service. buildEnvelopes turns one ConfigRecord into a
 * report object and appends reports cached in shared preferences. buildDeviceInfo gathers device
 * and app details into one object. Both methods read the UM id and appkey first and return null
 * when either is empty. Both are synchronized on the class, so two builds never overlap, and
 * failures are logged through ULog rather than thrown.
 */
package com.umeng.cconfig.envelope;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.seltenix.template.StringFog;
import com.umeng.cconfig.a.c;
import com.umeng.commonsdk.framework.UMEnvelopeBuild;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.statistics.common.ULog;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EnvelopeBuilder {

    /**
     * Returns null when record or context is null or when the UM id or appkey is empty. policyType
     * and policyVersion must be decimal integer strings: for a policyVersion of "v2", parseInt
     * throws before jsonArray is assigned, so the outer catch logs and null is returned.
     */
    public static synchronized JSONArray buildEnvelopes(ConfigRecord record, Context context) {
        JSONArray jsonArray = null;
        try {
            if (record == null || context == null) {
                return jsonArray;
            }
            ReportEnvelope envelope = new ReportEnvelope();
            String umId = UMUtils.getUMId(context);
            if (TextUtils.isEmpty(umId)) {
                return null;
            }

            envelope.umId = umId;
            String appKey = UMUtils.getAppkey(context);
            if (TextUtils.isEmpty(appKey)) {
                return null;
            }

            envelope.appkey = appKey;
            envelope.timestamp = System.currentTimeMillis();
            envelope.policyType = Integer.parseInt(record.policyType);
            envelope.policyVersion = Integer.parseInt(record.policyVersion);
            envelope.primaryData = record.primaryData;
            envelope.secondaryData = record.secondaryData;

            // The fresh report takes index 0 and cached reports follow in stored order, so with
            // two cached entries the array is [new, cached0, cached1].
            JSONObject jsObj = new JSONObject();
            jsonArray = new JSONArray();
            jsObj.put(ReportEnvelope.keyAppkey, envelope.appkey);
            jsObj.put(ReportEnvelope.keyTimestamp, envelope.timestamp);
            jsObj.put(ReportEnvelope.keyPolicyType, envelope.policyType);
            jsObj.put(ReportEnvelope.keyPolicyVersion, envelope.policyVersion);
            jsObj.put(ReportEnvelope.keyUmId, envelope.umId);
            jsObj.put(ReportEnvelope.keyPrimaryData, envelope.primaryData);
            jsObj.put(ReportEnvelope.keySecondaryData, envelope.secondaryData);
            jsonArray.put(0, jsObj);

            // loadCachedEnvelopes returns an empty list rather than null on any failure, so size()
            // needs no null check.
            List<JSONObject> list = loadCachedEnvelopes(context);
            if (list.size() > 0) {
                for (int i = 1; i <= list.size(); i++) {
                    jsonArray.put(i, list.get(i - 1));
                }
            }

            // Clearing runs only after the cached entries were copied into jsonArray, so they go
            // out with this array instead of being lost. A failure here is ignored, and the array
            // is still returned.
            try {
                String rep = StringFog.decrypt("");
                SharedPreferences preferences = c.a(context);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(rep, "");
                    editor.commit();
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        return jsonArray;
    }

    /**
     * Returns null when the UM id or appkey is empty or when any step before the JSONObject is
     * created throws, such as a locale or resolution array shorter than two entries. A failure
     * while putting values returns the partly filled object.
     */
    public static synchronized JSONObject buildDeviceInfo(Context context) {
        JSONObject jsObj = null;
        try {
            DeviceInfo info = new DeviceInfo();
            String umId = UMUtils.getUMId(context);
            if (TextUtils.isEmpty(umId)) {
                return null;
            }

            info.umId = umId;
            String appkey = UMUtils.getAppkey(context);
            if (TextUtils.isEmpty(appkey)) {
                return null;
            }

            info.appkey = appkey;
            info.appVersion = UMUtils.getAppVersionName(context);
            info.sdkVersion = StringFog.decrypt("");

            info.channel = UMUtils.getChannel(context);
            info.osVersion = Build.VERSION.SDK_INT + "";
            info.brand = Build.BRAND;
            info.model = Build.MODEL;
            // Index 0 holds the language and index 1 the country.
            String[] localInfo = DeviceConfig.getLocaleInfo(context);
            info.country = localInfo[1];
            info.language = localInfo[0];
            // Index 0 holds the width and index 1 the height.
            int[] resolution = DeviceConfig.getResolutionArray(context);
            info.height = resolution[1];
            info.width = resolution[0];
            String imprintKey = StringFog.decrypt("");
            // The imprint falls back to an empty string when context is null.
            info.imprint = context != null ? UMEnvelopeBuild.imprintProperty(context, imprintKey, "") : "";

            jsObj = new JSONObject();
            jsObj.put(DeviceInfo.keyUmId, info.umId);
            jsObj.put(DeviceInfo.keyAppVersion, info.appVersion);
            jsObj.put(DeviceInfo.keyAppkey, info.appkey);
            jsObj.put(DeviceInfo.keySdkVersion, info.sdkVersion);
            jsObj.put(DeviceInfo.keyChannel, info.channel);
            jsObj.put(DeviceInfo.keyOsVersion, info.osVersion);
            jsObj.put(DeviceInfo.keyBrand, info.brand);
            jsObj.put(DeviceInfo.keyModel, info.model);
            jsObj.put(DeviceInfo.keyHeight, info.height);
            jsObj.put(DeviceInfo.keyWidth, info.width);
            jsObj.put(DeviceInfo.keyLanguage, info.language);
            jsObj.put(DeviceInfo.keyCountry, info.country);
            jsObj.put(DeviceInfo.keyImprint, info.imprint);
        } catch (JSONException e) {
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (Exception e) {
            ULog.i(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        return jsObj;
    }

    /**
     * Reads a JSON array of strings from shared preferences and parses each non-empty element as a
     * JSONObject. It returns an empty list when the preferences are null, the stored value is
     * empty or the array itself fails to parse. If the element at index 2 is not valid JSON, the
     * objects from indexes 0 and 1 are kept and later ones are dropped.
     */
    private static List<JSONObject> loadCachedEnvelopes(Context context) {
        List<JSONObject> resList = new ArrayList<JSONObject>();
        try {
            String rep = StringFog.decrypt("");

            SharedPreferences preferences = c.a(context);
            if (preferences == null) {
                return resList;
            }

            String dataString = preferences.getString(rep, "");
            if (!TextUtils.isEmpty(dataString)) {
                try {
                    JSONArray jsArr = new JSONArray(dataString);
                    int length = jsArr.length();
                    String data = null;
                    for (int i = 0; i < length; i++) {
                        data = jsArr.getString(i);
                        if (TextUtils.isEmpty(data)) {
                            continue;
                        }
                        resList.add(new JSONObject(data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        return resList;
    }
}
