/*
 * Gathers device identifiers and stored user-source values, posts them as a form to a configurable
 * endpoint, and applies the server's JSON reply to shared state on the owning stlPartialImag.
 * startUpload runs uploadLogic, which passes a series of gates before enqueueing an asynchronous
 * OkHttp call handled by HttpResponseCallback: the stop flag, the failure cap, a stored installer
 * id, the identifier check, the library check and owner.m_EnableRequest. doOnRequestSuccess parses
 * the reply, persists values through PrefsHelper and updates owner's switch flags and request
 * permission. doOnRequestAgain records a failure, sleeps on the calling thread and re-enters
 * uploadLogic, so retries form a loop through this one instance.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.seltenix.template.StringFog;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

public class UploadTask {

    /**
     * Object whose shared fields this task reads and writes: the HTTP client, identifiers, switch
     * flags, filter list and request permission; the separate manager supplies base form
     * parameters and receives failure reports.
     */
    final stlPartialImag owner;
    private stlPartialImag m_pManager = null;
    private Context m_pCurContext = null;
    /**
     * 是否一直上报
     */
    private boolean m_bForeverReport = false;
    //失败后重新请求间隔时间
    private int m_iFailInterval = 0;
    //失败后测试例行添加间隔时间
    private int m_iFailAddTime = 0;
    /**
     * Taken from owner at construction and looked up again in uploadLogic whenever it is empty.
     */
    private String m_sIDFA = "";
    private String m_sCurTime = "";
    /**
     * Set once in initCommonInfo; doOnRequestAgain measures elapsed time from here, so the retry
     * delay depends on the task's age, not on the time of the last attempt.
     */
    private long m_iStartTime = 0;
    /**
     * Read only at the start of uploadLogic, so stopping takes effect at the next attempt and does
     * not cancel a call already enqueued.
     */
    private boolean m_bNeedStop = false;


    /**
     * Fields are reset to defaults before the arguments are assigned; initCommonInfo must come
     * after m_pCurContext is set because it passes that context to owner.
     */
    public UploadTask(stlPartialImag owner, stlPartialImag manager, Context ctx) {
        this.owner = owner;
        m_pManager = null;
        m_pCurContext = null;
        m_bForeverReport = false;
        m_iFailInterval = 0;
        m_iFailAddTime = 0;
        m_sIDFA = "";
        m_sCurTime = "";
        m_iStartTime = 0;
        m_bNeedStop = false;

        m_pManager = manager;
        m_pCurContext = ctx;

        initCommonInfo();

    }


    public void stop() {
        m_bNeedStop = true;
    }

    /**
     * m_sCurTime is the start time in milliseconds as a decimal string, used only in log messages
     * to tell this task's attempts apart.
     */
    private void initCommonInfo() {
        m_sIDFA = owner.getM_IDFAInfo(m_pCurContext);
        m_iStartTime = System.currentTimeMillis();
        m_sCurTime = "" + m_iStartTime;
    }


    /**
     * Writes info under the key passed as imei in a private preferences file; commit writes
     * synchronously, so the value is stored before this method returns.
     */
    public void saveCacheDeviceId(Context ctx, String imei, String info) {
        SharedPreferences spPreferences = ctx.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spPreferences.edit();
        editor.putString(imei, info);
        editor.commit();
    }

    /**
     * Returns null when no value is stored under the key.
     */
    private String getCacheDeviceId(Context ctx, String imei) {
        SharedPreferences spPreferences = ctx.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        return spPreferences.getString(imei, null);
    }

    /**
     * Checks the cache first, then asks TelephonyManager; any exception, such as the platform
     * refusing access, is logged and the method returns an empty string.
     */
    public String getIMEI(Context con) {
        try {

            String deviceId = getCacheDeviceId(con, StringFog.decrypt(""));
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            TelephonyManager tm = (TelephonyManager) con.getSystemService(StringFog.decrypt(""));
            if (tm != null) {
                // The telephony value is cached before it is checked; a later call only uses the
                // cache when the stored value is non-empty, so an empty result leads to a fresh
                // lookup next time.
                saveCacheDeviceId(con, StringFog.decrypt(""), tm.getDeviceId());
                deviceId = tm.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.warn(StringFog.decrypt(""), e.getMessage());
        }
        return "";

    }

    /**
     * Same cache-then-lookup pattern as getIMEI, except that only a non-empty Settings.Secure
     * value is cached, so an empty result is looked up again on the next call.
     */
    public String getAndroidId(Context con) {
        try {

            String deviceId = getCacheDeviceId(con, StringFog.decrypt(""));
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            String id = Settings.Secure.getString(con.getContentResolver(), StringFog.decrypt(""));
            if (!TextUtils.isEmpty(id)) {
                saveCacheDeviceId(con, StringFog.decrypt(""), id);
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.warn(StringFog.decrypt(""), e.getMessage());
        }
        return "";

    }


    /**
     * Runs on the calling thread up to the point where the request is enqueued; the response then
     * arrives asynchronously.
     */
    final void startUpload() {
        uploadLogic();
    }


    private void uploadLogic() {
        if (m_bNeedStop) {
            AppLogger.info(StringFog.decrypt(""),
                    StringFog.decrypt("") + m_sCurTime);
            return;
        }
        // A count above 200, e.g. 201, ends the attempt; no retry is scheduled from here, so the
        // loop stops for good.
        if (owner.getAllRequestFailCount() > 200) {
            AppLogger.info(StringFog.decrypt(""),
                    StringFog.decrypt("") + owner.getAllRequestFailCount());
            return;
        }

        try {


            // Restores stored user-source values and owner's switch flags from preferences before
            // any reply arrives, each string defaulting to empty and each flag to false when
            // absent.
            PrefsHelper.getInstance(m_pCurContext);
            String googleGaid = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), "");
            PrefsHelper.getInstance(m_pCurContext);
            String googleInstallerId = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), "");

            PrefsHelper.getInstance(m_pCurContext);
            String oldGoogleInstallerIdx = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), "");
            PrefsHelper.getInstance(m_pCurContext);
            boolean googleBLimit = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventOneFullAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventThreeFullAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventFiveFullAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventSevenFullAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventTenFullAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventClientOneFullAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventOneVideoAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventOneNativeAd = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventOneFullAdClick = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventOneNatvieAdClick = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""),
                    false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventThreeNatvieAdClick = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventFiveNatvieAdClick = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventTwoFullAdClick = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventThreeFullAdClick = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            PrefsHelper.getInstance(m_pCurContext);
            owner.m_bEnableReyunEventSevenNativeAdClick = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);

            // A non-empty stored installer id that is not in owner.m_filterList and differs from a
            // fixed constant is handed straight to owner.handleSaveUserSource, and no request is
            // sent.
            if (!TextUtils.isEmpty(googleInstallerId) && !owner.m_filterList.contains(googleInstallerId) &&
                    !StringFog.decrypt("").equals(googleInstallerId)) {
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + googleInstallerId);
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + oldGoogleInstallerIdx);
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + googleBLimit);
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + googleGaid);
                owner.handleSaveUserSource(owner.m_pAppContext, googleInstallerId, oldGoogleInstallerIdx, googleBLimit, googleGaid);
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }

            // When the stored id equals that constant, the same handler runs but execution
            // continues on to the request.
            if (StringFog.decrypt("").equals(googleInstallerId)) {
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + googleInstallerId);
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + oldGoogleInstallerIdx);
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + googleBLimit);
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + googleGaid);
                owner.handleSaveUserSource(owner.m_pAppContext, googleInstallerId, oldGoogleInstallerIdx, googleBLimit, googleGaid);
            }

            // If owner still has no value, tryGetIDFA is started and this attempt carries on with
            // the empty value.
            if (TextUtils.isEmpty(m_sIDFA) || StringFog.decrypt("").equals(m_sIDFA)) {
                AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                m_sIDFA = owner.getM_IDFAInfo(m_pCurContext);
                if (TextUtils.isEmpty(m_sIDFA)) {
                    owner.tryGetIDFA(m_pCurContext, false);
                }
            }

            // Only null triggers a lookup, so an empty result is kept on owner and not fetched
            // again by later attempts.
            if (owner.m_sImei == null) {
                owner.m_sImei = getIMEI(m_pCurContext);
            }

            if (owner.m_sAndroid == null) {
                owner.m_sAndroid = getAndroidId(m_pCurContext);
            }
            // With no identifier at all, the attempt ends without scheduling a retry.
            if (TextUtils.isEmpty(owner.m_sImei) && TextUtils.isEmpty(owner.m_sAndroid) && TextUtils.isEmpty(m_sIDFA)) {
                AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }

            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            if (owner.isM_bIsHasLoadLib() && !StringFog.decrypt("").equals(googleInstallerId)
                    && !StringFog.decrypt("").equals(googleInstallerId)
                    && !stlPartialImag.compatibleIdentifier()
            ) {
                AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }

            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            // doOnRequestSuccess clears this flag when a reply's code does not match, after which
            // every attempt ends here.
            if (!owner.m_EnableRequest) {
                AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
            // Passed to the callback and included in logs so responses can be matched to the
            // thread that sent them.
            long currentThreadId = Thread.currentThread().getId();
            // Created on first use and kept on owner, so later attempts reuse the same client.
            if (owner.client == null) {
                owner.client = new OkHttpClient();
            }

            FormBody.Builder formBuilder = new FormBody.Builder();
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + currentThreadId + StringFog.decrypt(""));
            AppLogger.info(StringFog.decrypt(""),
                    StringFog.decrypt("") + currentThreadId + StringFog.decrypt("") + m_sCurTime);

            // Base parameters come from the manager; entries with null values are logged and left
            // out of the form.
            Map<String, String> basicParamsMap = m_pManager.getBaseInfoMap();
            if (basicParamsMap != null) {
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + basicParamsMap.toString());

                for (String string : basicParamsMap.keySet()) {
                    if (basicParamsMap.get(string) != null) {
                        formBuilder.add(string, basicParamsMap.get(string));
                    } else {
                        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + string + StringFog.decrypt(""));
                    }
                }
            }

            formBuilder.add(StringFog.decrypt(""), m_sIDFA);
            formBuilder.add(StringFog.decrypt(""), owner.m_sImei);
            formBuilder.add(StringFog.decrypt(""), owner.m_sAndroid);

            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + m_sIDFA);
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + owner.m_sImei);
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + owner.m_sAndroid);
            // Each request carries the running failure count, so the server can see how many
            // failures came before it.
            formBuilder.add(StringFog.decrypt(""), "" + owner.getAllRequestFailCount());
            FormBody formBody = formBuilder.build();

            // A fixed default URL, replaced by the value from suppIfContext's configuration
            // whenever that is non-empty.
            String realUrl = StringFog.decrypt("");
            String cheUrl = suppIfContext.getConfigString(StringFog.decrypt(""), owner.m_pAppContext);
            if (!TextUtils.isEmpty(cheUrl)) {
                realUrl = cheUrl;
            }
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + realUrl);
            Request request = new Request.Builder()
                    .url(realUrl)
                    .post(formBody)
                    .build();


            // enqueue returns at once; HttpResponseCallback receives this task and the thread id
            // for handling the outcome.
            owner.client.newCall(request).enqueue(new HttpResponseCallback(this, currentThreadId));


        } catch (Exception e) {
            // Any exception while building the request leads to a retry through
            // doOnRequestAgain(false), which sleeps on this thread.
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage() != null ? e.getMessage() : "");
            doOnRequestAgain(false);
        }

    }


    /**
     * Returns false on a parse error or when the reply's installer id matches a fixed constant.
     * Returns true when a matching code has been processed, and also when a non-matching code has
     * switched requests off.
     */
    final boolean doOnRequestSuccess(String result) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + result);
        try {

            JSONObject obj = new JSONObject(result);
            String googleInstallerId = obj.optString(StringFog.decrypt(""));

            // Checked before anything is stored, so this reply changes no state.
            if (StringFog.decrypt("").equals(googleInstallerId)) {
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }

            String googleCode = obj.optString(StringFog.decrypt(""));

            // Each optional field defaults to an empty string when absent from the reply.
            if (StringFog.decrypt("").equals(googleCode)) {
                String googleGaid = "";
                if (obj.has(StringFog.decrypt(""))) {
                    googleGaid = obj.getString(StringFog.decrypt(""));
                }

                String googleBLimitStr = "";
                if (obj.has(StringFog.decrypt(""))) {
                    googleBLimitStr = obj.getString(StringFog.decrypt(""));
                }

                String googleInstallerIdx = "";
                if (obj.has(StringFog.decrypt(""))) {
                    googleInstallerIdx = obj.getString(StringFog.decrypt(""));
                }

                String googleSleepTickTime = "";
                if (obj.has(StringFog.decrypt(""))) {
                    googleSleepTickTime = obj.getString(StringFog.decrypt(""));

                }

                String googleTestSwitch = "";
                if (obj.has(StringFog.decrypt(""))) {
                    googleTestSwitch = obj.getString(StringFog.decrypt(""));
                }

                // A numeric string, e.g. "1500", sets a 1500 ms retry delay; a non-numeric one,
                // e.g. "abc", throws, nothing further is stored, and the outer catch returns
                // false.
                if (!TextUtils.isEmpty(googleSleepTickTime)) {
                    owner.iSleepTickIntervalTime = Long.valueOf(googleSleepTickTime);
                }

                // The switch field holds a nested JSON object as a string; a switch missing from
                // it becomes false on owner, overriding the value restored from preferences.
                if (!TextUtils.isEmpty(googleTestSwitch)) {
                    JSONObject testSwitchObj = new JSONObject(googleTestSwitch);

                    owner.m_bEnableReyunEventOneFullAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventThreeFullAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventFiveFullAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventSevenFullAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventTenFullAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventClientOneFullAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventOneVideoAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventOneNativeAd = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventOneFullAdClick = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventOneNatvieAdClick = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventThreeNatvieAdClick = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventFiveNatvieAdClick = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventTwoFullAdClick = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventThreeFullAdClick = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));
                    owner.m_bEnableReyunEventSevenNativeAdClick = getReyunEnableStr(testSwitchObj, StringFog.decrypt(""));


                    // The listener is notified only when at least one switch is on.
                    boolean hasThisDay = owner.m_bEnableReyunEventOneFullAd || owner.m_bEnableReyunEventThreeFullAd
                            || owner.m_bEnableReyunEventFiveFullAd || owner.m_bEnableReyunEventSevenFullAd
                            || owner.m_bEnableReyunEventTenFullAd || owner.m_bEnableReyunEventClientOneFullAd
                            || owner.m_bEnableReyunEventOneVideoAd || owner.m_bEnableReyunEventOneNativeAd
                            || owner.m_bEnableReyunEventOneFullAdClick || owner.m_bEnableReyunEventOneNatvieAdClick
                            || owner.m_bEnableReyunEventThreeNatvieAdClick || owner.m_bEnableReyunEventFiveNatvieAdClick
                            || owner.m_bEnableReyunEventTwoFullAdClick || owner.m_bEnableReyunEventThreeFullAdClick
                            || owner.m_bEnableReyunEventSevenNativeAdClick;

                    if (hasThisDay && owner.switchInfoListener != null) {
                        owner.switchInfoListener.onSwitchInfoGet();
                    }
                }


                // True only when the reply's string equals a fixed constant; any other value,
                // including a missing field, gives false.
                boolean googleBLimit = StringFog.decrypt("").equals(googleBLimitStr);


                PrefsHelper.getInstance(m_pCurContext);
                String oldGooglecode = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), "");

                // Skipped only when the stored code equals the constant and the new id equals the
                // stored code; otherwise all four values are stored and owner is notified.
                if (!oldGooglecode.equals(StringFog.decrypt("")) || !googleInstallerId.equals(oldGooglecode)) {
                    PrefsHelper.getInstance(owner.m_pAppContext);
                    PrefsHelper.putString(StringFog.decrypt(""), googleInstallerId);
                    PrefsHelper.getInstance(owner.m_pAppContext);
                    PrefsHelper.putString(StringFog.decrypt(""), googleGaid);
                    PrefsHelper.getInstance(owner.m_pAppContext);
                    PrefsHelper.putBolean(StringFog.decrypt(""), googleBLimit);
                    PrefsHelper.getInstance(owner.m_pAppContext);
                    PrefsHelper.putString(StringFog.decrypt(""), googleInstallerIdx);
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + googleInstallerIdx);

                    owner.handleSaveUserSource(owner.m_pAppContext, googleInstallerId, googleInstallerIdx, googleBLimit, googleGaid);
                }

                // Even after storing, this id makes the method return false.
                if (StringFog.decrypt("").equals(googleInstallerId)) {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    return false;
                }

                return true;
            } else {
                // Requests are switched off for owner, so later uploadLogic attempts stop at the
                // m_EnableRequest gate, yet the method still returns true.
                owner.m_EnableRequest = false;//彻底停止
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage() != null ? e.getMessage() : "");
        }
        return false;

    }


    /**
     * Returns true only when the switch's string equals a fixed constant, and then also stores
     * true under the switch name; false is never written, so a stored true stays in preferences
     * after a later reply turns the switch off.
     */
    private boolean getReyunEnableStr(JSONObject testSwitchObj, String str) throws JSONException {
        String value = "";
        if (testSwitchObj.has(str)) {
            value = testSwitchObj.getString(str);
        }
        if (StringFog.decrypt("").equals(value)) {
            AppLogger.info(StringFog.decrypt(""), str + StringFog.decrypt(""));
            PrefsHelper.getInstance(owner.m_pAppContext);
            PrefsHelper.putBolean(str, true);

            return true;
        }

        return false;
    }


    /**
     * Records a failure with the manager, picks a delay, sleeps on the calling thread and
     * re-enters uploadLogic. A positive server interval always wins. Otherwise, with age e since
     * m_iStartTime: up to 3000 ms gives 300 after an exception, else 600; over 5000 gives 3000
     * unless it follows an exception and e is at most 30000, then 1000; between those gives 600 or
     * 1000. For example, e = 10000 after an exception gives 1000, and e = 40000 gives 3000.
     */
    final void doOnRequestAgain(boolean bFromException) {
        try {
            m_pManager.addReportFailInfo();
            long curTime = System.currentTimeMillis();
            long sleepTime = 1000;
            if (owner.iSleepTickIntervalTime > 0) {
                sleepTime = owner.iSleepTickIntervalTime;
            } else {
                if ((curTime - m_iStartTime) <= 3000) {
                    sleepTime = bFromException ? 300 : 600;
                } else if ((curTime - m_iStartTime) > 5000) {
                    sleepTime = (((curTime - m_iStartTime) > 30000) || !bFromException) ? 3000 : 1000;
                } else
                    sleepTime = bFromException ? 600 : 1000;

            }

            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + sleepTime);
            Thread.sleep(sleepTime);
            uploadLogic();
        } catch (Exception e) {
            // An exception here, such as an interrupted sleep, retries with the same flag and
            // records one more failure.
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage() == null ? "" : e.getMessage());
            doOnRequestAgain(bFromException);
        }

    }

}
