/*
 * Collects device, app and session data and reports it to a remote endpoint as form-encoded HTTP
 * POSTs. It also holds the server-driven switches that decide which reports and analytics events
 * may go out. devicesInfoToServerHandle is the entry point: once per process it loads persisted
 * switches, sends a launch report, starts a repeating status report and sets m_bInitServerData,
 * which each public send method checks first. Activity callbacks feed the resume and alive
 * counters and the accumulated background time, and each report takes a snapshot of them. Each
 * report becomes an UploadReportUserInfoLogic that posts through one shared OkHttpClient, retries
 * on failure, and writes the configuration from a successful reply back onto this singleton,
 * persisting part of it through PrefsHelper.
 */
package com.engine.helper.run;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seltenix.template.StringFog;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;
import brideRel.placementMe.attributeAs.docuChild.DeviceIdHelper;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.suppIfContext;

public class RequestInfoManager {

    private static RequestInfoManager    instance;
    private final String DEF_SEVER_URL                   = StringFog.decrypt("");
    /**
     * Milliseconds per second. Report intervals are kept in seconds and multiplied by this when
     * scheduling, so the initial 30 becomes a 30000 ms delay.
     */
    private final int    DEF_REQUEST_BASE_TICK               = 1000;
    private final int    DEF_REQUEST_FAIL_INTERVAL           = 2;
    /**
     * Base retry delay in seconds for a failed upload. It starts at 2 and is replaced from
     * preferences in initUpLoadConfig and by the server through setM_iRequestFailInterval.
     */
    private       int    m_iRequestFailInterval              = DEF_REQUEST_FAIL_INTERVAL;
    /**
     * Built-in whitelist of keys that sendUmengKeyInfo may upload. A server reply empties it when
     * m_bIsUmengKeyDeFault is false, and nothing in this class refills it afterwards.
     */
    private List<String> m_aUploadUmengList = new ArrayList(Arrays.asList(AdConfigKeys.HUAWEI_WHITES));
    /**
     * Server-supplied additions to that whitelist, replaced as a whole whenever a reply carries
     * the list.
     */
    private List<String> m_lOnlineUploadUmengList = new ArrayList<>();
    private final int    DEF_REQUEST_FAIL_ADD_TIME           = 2;
    /**
     * Extra seconds added to the retry delay for each failure after the first. See doOnRequestFail
     * for the arithmetic.
     */
    private       int    m_requestFaillAddTime               = DEF_REQUEST_FAIL_ADD_TIME;
    private final int    DEF_REQUEST_FAIL_TRY_MAX_NUM        = 3;
    /**
     * Retry limit for uploads that are not in forever mode. Every pending task reads it live, so a
     * server change also affects retries already under way.
     */
    private       int    m_iRequestFailTryMaxMum             = DEF_REQUEST_FAIL_TRY_MAX_NUM;
    /**
     * Seconds between periodic status reports. It is 0 until devicesInfoToServerHandle sets it to
     * DELAY_REQUEST_GAME_INFO_TIME, and afterwards only a positive server value replaces it.
     */
    private       int m_iGameInfoReportInterval = 0;
    private OkHttpClient client                  = null;
    /**
     * Failures counted across every upload task since the process started. Each form carries the
     * current total.
     */
    private int          m_iAllRequestFailCount = 0;
    /**
     * Initial status-report interval in seconds, applied once startup reporting begins.
     */
    private final int DELAY_REQUEST_GAME_INFO_TIME = 30;

    /**
     * Name of the most recently resumed activity, sent as the status text of periodic reports.
     */
    private String       m_sCurrentActvieActvityName = "";
    private String       m_sCurrentPauseActvityName  = "";
    /**
     * Net count of resumed activities: incremented on resume and decremented on pause. Zero or
     * less means no activity is in the foreground.
     */
    private int          m_iResumeActvityNum         = 0;
    /**
     * Net count of started minus stopped activities, reported with each upload.
     */
    private int          m_iAliveActvityNum          = 0;
    /**
     * Master switch: while false, no lifecycle, user-operation, periodic or key report is sent,
     * whatever the individual switches say.
     */
    private boolean      m_bIsUploadDataOpen         = true;
    private boolean      m_bIsLifeStyleUpLoad        = false;
    private boolean      m_bIsUserOperUpLoad         = true;
    private boolean      m_bIsUserStatusUpLoad       = true;
    private boolean      m_bIsUmengKeyUpLoad         = false;
    /**
     * Set by forceInit to bypass the channel check in devicesInfoToServerHandle. It is never
     * cleared.
     */
    private boolean m_bNeedForceInit = false;
    /**
     * When false, the next reply that reaches setUmengKeyInfo clears the built-in key whitelist.
     */
    private boolean m_bIsUmengKeyDeFault = true;

    /**
     * OAID lookup attempts, shared by every tryGetIDFA chain and never reset.
     */
    private int          m_iOaidTryNum               = 0;
    private final int    DEF_REQUEST_OAID_TRY_MAX_NUM = 3;
    private final int    DEF_REQUEST_OAID_TRY_INTERVAL = 200;
    /**
     * Becomes true once startup reporting has run. It gates every public send method and stops
     * devicesInfoToServerHandle and forceInit from starting a second loop.
     */
    private boolean      m_bInitServerData           = false;

    /**
     * Common form fields, built on first use and reused by every later upload.
     */
    private Map<String, String> m_dBaseInfoMaps = null;
    /**
     * Cached UMID. Only a non-empty value is stored, so an empty lookup is retried on the next
     * report.
     */
    private String       m_sUMIDCacheStr      = "";
    private long         m_iFirstInstallTime  = 0;
    /**
     * Creation time of the singleton in ms since the epoch. It is the base for the play time in
     * getCurPostime and the fallback for the first-install time.
     */
    private long         m_iAppStartTime      = System.currentTimeMillis();
    /**
     * Total ms spent with no resumed activity, subtracted from elapsed time in getCurPostime.
     */
    private long         m_iAllBackgroundTime = 0;
    /**
     * Time of the latest pause that happened while an activity counted as resumed. The next resume
     * that finds the count at zero reads it.
     */
    private long         m_iEnterBackgroupTime   = System.currentTimeMillis();
    /**
     * Makes the first resume after start skip the background accounting, because
     * m_iEnterBackgroupTime then holds only the creation time.
     */
    private boolean      m_bSkipAppRunBackgroupTime  = true;

    /**
     * Set by each devicesInfoToServerHandle call with a non-null context. The persisting setters,
     * sendUserOperInfoLogic, getBaseInfoMap and the reply handlers return early while it is null.
     */
    private Context      m_pAppContext       = null;
    private static final String TAG = RequestInfoManager.class.getName();
    /**
     * Built-in event ids to filter. A reply clears it when m_bFilterStaticsEventKeyDeFault is
     * false.
     */
    private List<String> m_aStaticsEventFilterList = new ArrayList(Arrays.asList(AdConfigKeys.STATICS_EVENT_FILTERLIST));
    /**
     * Server-supplied event ids, checked alongside the built-in ones.
     */
    private List<String> m_aOnlineStaticsEventFilterList = new ArrayList<>();
    private boolean m_bFilterStaticsEventKeyDeFault = true;
    /**
     * Per-backend filter switches. Only the Umeng one starts enabled, which matches the defaults
     * read in initUpLoadConfig.
     */
    private boolean m_bEnableStaticsEventFilter_Umeng = true;
    private boolean m_bEnableStaticsEventFilter_Welritix = false;
    private boolean m_bEnableStaticsEventFilter_GameAnalytic = false;
    private boolean m_bEnableStaticsEventFilter_HuaWaiAnalytic = false;

    private RequestInfoManager() {}

    /**
     * Each static check first asks whether filtering is on for its backend, and only then looks
     * the id up in the shared lists. A disabled backend therefore treats every event as not
     * filtered. For example, with only the Umeng switch on, a listed id gives true here and false
     * from isFilterStaticsEvent_Welritix.
     */
    public static boolean isFilterStaticsEvent_Umeng(String strEventID) {
        if(!RequestInfoManager.getInstance().isEnableStaticsEventFilter_Umeng()) {
            return false;
        }
        
        return RequestInfoManager.getInstance().isFilterStaticsEvent(strEventID);
    }

    public static boolean isFilterStaticsEvent_Welritix(String strEventID) {
        if(!RequestInfoManager.getInstance().isEnableStaticsEventFilter_Welritix()) {
            return false;
        }

        return RequestInfoManager.getInstance().isFilterStaticsEvent(strEventID);
    }

    public static boolean isFilterStaticsEvent_GameAnalytic(String strEventID) {
        if(!RequestInfoManager.getInstance().isEnableStaticsEventFilter_GameAnalytic()) {
            return false;
        }

        return RequestInfoManager.getInstance().isFilterStaticsEvent(strEventID);
    }

    public static boolean isFilterStaticsEvent_HuaWaiAnalytic(String strEventID) {
        if(!RequestInfoManager.getInstance().isEnableStaticsEventFilter_HuaWaiAnalytic()) {
            return false;
        }

        return RequestInfoManager.getInstance().isFilterStaticsEvent(strEventID);
    }

    /**
     * True when the id appears in either the built-in or the server list. A null id is looked up
     * like any other value.
     */
    public boolean isFilterStaticsEvent(String strEventID) {
        if(m_aStaticsEventFilterList.contains(strEventID)) {
            return true;
        }

        if(m_aOnlineStaticsEventFilterList.contains(strEventID)) {
            return true;
        }

        return false;
    }

    /**
     * Creates the single instance lazily. The second null check inside the class lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static RequestInfoManager getInstance() {

        if (instance == null) {
            synchronized (RequestInfoManager.class) {
                if (instance == null) {
                    instance = new RequestInfoManager();
                }
            }
        }

        return instance;
    }

    public boolean isM_bIsUmengKeyUpLoad() {
        return m_bIsUmengKeyUpLoad;
    }

    public void setM_bIsUmengKeyUpLoad(boolean m_bIsUmengKeyUpLoad) {
        this.m_bIsUmengKeyUpLoad = m_bIsUmengKeyUpLoad;
    }

    public boolean isM_bIsUmengKeyDeFault() {
        return m_bIsUmengKeyDeFault;
    }

    public void setM_bIsUmengKeyDeFault(boolean m_bIsUmengKeyDeFault) {
        this.m_bIsUmengKeyDeFault = m_bIsUmengKeyDeFault;
    }

    public int getM_iRequestFailInterval() {
        return m_iRequestFailInterval;
    }

    /**
     * The value changes in memory first, so it takes effect even before any context is stored.
     * Only when a context is present is it also written to preferences; without one the error is
     * logged and the value stays in memory only.
     */
    public void setM_iRequestFailInterval(int m_iRequestFailInterval) {
        this.m_iRequestFailInterval = m_iRequestFailInterval;

        if(this.m_pAppContext == null) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }

        PrefsHelper.getInstance(this.m_pAppContext);
        PrefsHelper.putInt(StringFog.decrypt(""), m_iRequestFailInterval);
    }

    public int getM_requestFaillAddTime() {
        return m_requestFaillAddTime;
    }

    /**
     * Same pattern as the interval setter: memory first, then preferences when a context is
     * present.
     */
    public void setM_requestFaillAddTime(int m_requestFaillAddTime) {
        this.m_requestFaillAddTime = m_requestFaillAddTime;

        if(this.m_pAppContext == null){
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }

        PrefsHelper.getInstance(this.m_pAppContext);
        PrefsHelper.putInt(StringFog.decrypt(""), this.m_requestFaillAddTime);
    }

    public int getM_iRequestFailTryMaxMum() {
        return m_iRequestFailTryMaxMum;
    }

    /**
     * Same pattern. doOnRequestFail of every pending task reads the new limit on its next failure.
     */
    public void setM_iRequestFailTryMaxMum(int m_iRequestFailTryMaxMum) {
        this.m_iRequestFailTryMaxMum = m_iRequestFailTryMaxMum;

        if(this.m_pAppContext == null){
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }

        PrefsHelper.getInstance(this.m_pAppContext);
        PrefsHelper.putInt(StringFog.decrypt(""), this.m_iRequestFailTryMaxMum);
    }

    public boolean isM_bIsUploadDataOpen() {
        return m_bIsUploadDataOpen;
    }

    public void setM_bIsUploadDataOpen(boolean m_bIsUploadDataOpen) {
        this.m_bIsUploadDataOpen = m_bIsUploadDataOpen;
    }

    public boolean isM_bIsLifeStyleUpLoad() {
        return m_bIsLifeStyleUpLoad;
    }

    public void setM_bIsLifeStyleUpLoad(boolean m_bIsLifeStyleUpLoad) {
        this.m_bIsLifeStyleUpLoad = m_bIsLifeStyleUpLoad;
    }

    public boolean isM_bIsUserOperUpLoad() {
        return m_bIsUserOperUpLoad;
    }

    public void setM_bIsUserOperUpLoad(boolean m_bIsUserOperUpLoad) {
        this.m_bIsUserOperUpLoad = m_bIsUserOperUpLoad;
    }

    public boolean isM_bIsUserStatusUpLoad() {
        return m_bIsUserStatusUpLoad;
    }

    public void setM_bIsUserStatusUpLoad(boolean m_bIsUserStatusUpLoad) {
        this.m_bIsUserStatusUpLoad = m_bIsUserStatusUpLoad;
    }

    public boolean isFilterStaticsEventKeyDeFault() {
        return m_bFilterStaticsEventKeyDeFault;
    }

    public void setFilterStaticsEventKeyDeFault(boolean m_bFilterStaticsEventKeyDeFault) {
        this.m_bFilterStaticsEventKeyDeFault = m_bFilterStaticsEventKeyDeFault;
    }

    public boolean isEnableStaticsEventFilter_Umeng() {
        return m_bEnableStaticsEventFilter_Umeng;
    }

    public void setEnableStaticsEventFilter_Umeng(boolean m_bEnableStaticsEventFilter_Umeng) {
        this.m_bEnableStaticsEventFilter_Umeng = m_bEnableStaticsEventFilter_Umeng;
    }

    public boolean isEnableStaticsEventFilter_Welritix() {
        return m_bEnableStaticsEventFilter_Welritix;
    }

    public void setEnableStaticsEventFilter_Welritix(boolean m_bEnableStaticsEventFilter_Welritix) {
        this.m_bEnableStaticsEventFilter_Welritix = m_bEnableStaticsEventFilter_Welritix;
    }

    public boolean isEnableStaticsEventFilter_GameAnalytic() {
        return m_bEnableStaticsEventFilter_GameAnalytic;
    }

    public void setEnableStaticsEventFilter_GameAnalytic(boolean m_bEnableStaticsEventFilter_GameAnalytic) {
        this.m_bEnableStaticsEventFilter_GameAnalytic = m_bEnableStaticsEventFilter_GameAnalytic;
    }

    public boolean isEnableStaticsEventFilter_HuaWaiAnalytic() {
        return m_bEnableStaticsEventFilter_HuaWaiAnalytic;
    }

    public void setEnableStaticsEventFilter_HuaWaiAnalytic(boolean m_bEnableStaticsEventFilter_HuaWaiAnalytic) {
        this.m_bEnableStaticsEventFilter_HuaWaiAnalytic = m_bEnableStaticsEventFilter_HuaWaiAnalytic;
    }

    /**
     * Loads each switch and retry setting from preferences, falling back to defaults. Most
     * booleans default to true, while key upload, lifecycle upload and three of the four backend
     * filters default to false. An exception stops the remaining reads and leaves those fields at
     * their current values.
     */
    private void initUpLoadConfig(Context pContext) {

        try{

            boolean bDefVal = true;

            // PrefsHelper.getInstance is called with the context before every static getPrefs call
            // here, and its return value is not used.
            PrefsHelper.getInstance(pContext);
            m_bIsUmengKeyDeFault = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), bDefVal);

            PrefsHelper.getInstance(pContext);
            m_bIsUmengKeyUpLoad = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            AppLogger.info(TAG, StringFog.decrypt("") + m_bIsUmengKeyUpLoad);

            PrefsHelper.getInstance(pContext);
            m_bIsUploadDataOpen = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), bDefVal);
            AppLogger.info(TAG, StringFog.decrypt("") + m_bIsUploadDataOpen);

            PrefsHelper.getInstance(pContext);
            m_bIsLifeStyleUpLoad = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
            AppLogger.info(TAG, StringFog.decrypt("") + m_bIsLifeStyleUpLoad);

            PrefsHelper.getInstance(pContext);
            m_bIsUserOperUpLoad = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), bDefVal);
            AppLogger.info(TAG, StringFog.decrypt("") + m_bIsUserOperUpLoad);

            PrefsHelper.getInstance(pContext);
            m_bIsUserStatusUpLoad = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), bDefVal);
            AppLogger.info(TAG, StringFog.decrypt("") + m_bIsUserStatusUpLoad);

            PrefsHelper.getInstance(pContext);
            // These three ints set the retry timing for later uploads. devicesInfoToServerHandle
            // runs this method before any report is created so that the persisted values apply
            // from the first report.
            m_iRequestFailInterval = PrefsHelper.getPrefs().getInt(StringFog.decrypt(""), DEF_REQUEST_FAIL_INTERVAL);
            AppLogger.info(TAG, StringFog.decrypt("") + m_iRequestFailInterval);

            PrefsHelper.getInstance(pContext);
            m_requestFaillAddTime = PrefsHelper.getPrefs().getInt(StringFog.decrypt(""), DEF_REQUEST_FAIL_ADD_TIME);
            AppLogger.info(TAG, StringFog.decrypt("") + m_requestFaillAddTime);

            PrefsHelper.getInstance(pContext);
            m_iRequestFailTryMaxMum = PrefsHelper.getPrefs().getInt(StringFog.decrypt(""), DEF_REQUEST_FAIL_TRY_MAX_NUM);
            AppLogger.info(TAG, StringFog.decrypt("") + m_iRequestFailTryMaxMum);


            PrefsHelper.getInstance(pContext);
            m_bFilterStaticsEventKeyDeFault = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), bDefVal);

            PrefsHelper.getInstance(pContext);
            m_bEnableStaticsEventFilter_Umeng = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), bDefVal);

            AppLogger.info(TAG, StringFog.decrypt("") + m_bEnableStaticsEventFilter_Umeng);

            PrefsHelper.getInstance(pContext);
            m_bEnableStaticsEventFilter_Welritix = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), !bDefVal);

            AppLogger.info(TAG, StringFog.decrypt("") + m_bEnableStaticsEventFilter_Welritix);

            PrefsHelper.getInstance(pContext);
            m_bEnableStaticsEventFilter_GameAnalytic = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), !bDefVal);

            AppLogger.info(TAG, StringFog.decrypt("") + m_bEnableStaticsEventFilter_GameAnalytic);

            PrefsHelper.getInstance(pContext);
            m_bEnableStaticsEventFilter_HuaWaiAnalytic = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), !bDefVal);

            AppLogger.info(TAG, StringFog.decrypt("") + m_bEnableStaticsEventFilter_HuaWaiAnalytic);
        }catch(Exception e){
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
        }

    }

    /**
     * Entry point for startup reporting. It returns early for a null context. Unless forceInit has
     * run, it also returns when the channel config equals a fixed marker. The context is stored
     * before that check, so later calls can still use it.
     */
    public void  devicesInfoToServerHandle(Context pContext) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if(pContext == null) {

            AppLogger.info(TAG, StringFog.decrypt(""));
            return;

        }

        this.m_pAppContext = pContext;

        String channelkey    = StringFog.decrypt("");
        String channelValue = suppIfContext.getConfigString(channelkey, pContext);

        // Stops here when the configured channel matches the marker, unless forceInit set
        // m_bNeedForceInit.
        if(StringFog.decrypt("").equals(channelValue) && !m_bNeedForceInit) {

            AppLogger.warn(TAG, StringFog.decrypt(""));
            return;

        }

        try {

            // The one-time block loads persisted config, sends the launch report, starts the
            // status loop at 30 seconds and only then sets m_bInitServerData. If an exception
            // escapes before that last step, the flag stays false and a later call starts over.
            if(!m_bInitServerData) {

                initUpLoadConfig(pContext);

                initInfoToServer(pContext);
                // The loop reads this field each time it schedules, so it must be set before
                // startDelaySendInfoToServer. Left at 0, the first tick would fire with no delay.
                m_iGameInfoReportInterval = DELAY_REQUEST_GAME_INFO_TIME;
                // startDelaySendInfoToServer creates a Handler bound to the calling thread, so
                // this method must run on a thread that has a Looper.
                startDelaySendInfoToServer(pContext);
                m_bInitServerData = true;

            }

        }catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
        }

    }

    /**
     * Sets m_bNeedForceInit so the channel check is skipped, then runs the normal startup. It does
     * nothing once startup has completed.
     */
    public void forceInit(Context pContext){

        if(m_bInitServerData){
            return;
        }

        m_bNeedForceInit = true;
        devicesInfoToServerHandle(pContext);
    }

    /**
     * Returns the cached UMID when there is one. Otherwise it asks UMConfigure and caches only a
     * non-empty answer. A null context or an empty answer gives "". Any Throwable from the SDK
     * call is logged and also leaves "".
     */
    private String getUmengId(Context pContext) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        String UMIDStr = "";

        if(!TextUtils.isEmpty(m_sUMIDCacheStr)) {

            return m_sUMIDCacheStr;

        }

        if(pContext == null){

            AppLogger.error(TAG, StringFog.decrypt(""));
            return UMIDStr;

        }

        try {

            UMIDStr = UMConfigure.getUMIDString(pContext);

            if(TextUtils.isEmpty(UMIDStr)) {
                AppLogger.warn(TAG, StringFog.decrypt("") + UMIDStr);
                return "";
            }

            m_sUMIDCacheStr = UMIDStr;

        }catch (Throwable e) {

            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt(""));

        }

        return UMIDStr;
    }

    /**
     * Resolves the first-install time from memory, then from preferences, and finally from this
     * process's start time. In the last case the value is persisted so later launches keep it. A
     * stored 0 counts as absent. Example: on the first launch with start time 5000, the preference
     * read gives 0, so 5000 is saved and returned, and the next launch reads 5000 back.
     */
    private long getFirstInstallTime(Context pContext) {

        AppLogger.info(TAG, StringFog.decrypt(""));
        try {

            if(m_iFirstInstallTime > 0) {

                AppLogger.info(TAG, StringFog.decrypt("") + m_iFirstInstallTime);
                return m_iFirstInstallTime;
            }

            PrefsHelper.getInstance(pContext);
            m_iFirstInstallTime = PrefsHelper.getPrefs().getLong(StringFog.decrypt(""), 0);

            if(m_iFirstInstallTime > 0) {
                AppLogger.info(TAG, StringFog.decrypt("") + m_iFirstInstallTime);
                return m_iFirstInstallTime;
            }

            m_iFirstInstallTime = m_iAppStartTime;

            PrefsHelper.getInstance(pContext);
            PrefsHelper.putLong(StringFog.decrypt(""), m_iFirstInstallTime);
            AppLogger.info(TAG, StringFog.decrypt("") + m_iFirstInstallTime);
        }catch (Exception e){

            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());

        }

        return m_iFirstInstallTime;
    }

    /**
     * The started and stopped callbacks adjust only the alive count; the activity name is only
     * logged.
     */
    public void setCurrentStartedActvity(String actvityName) {
        AppLogger.info(TAG, StringFog.decrypt("") + actvityName);

        m_iAliveActvityNum ++;

    }

    public void setCurrentStopActvity(String actvityName) {
        AppLogger.info(TAG, StringFog.decrypt("") + actvityName);

        m_iAliveActvityNum --;
    }

    /**
     * A resume that finds no activity resumed adds the gap since the last recorded pause to
     * m_iAllBackgroundTime, except on the first resume after start. Example: paused at 10000 ms
     * and resumed at 25000 ms adds 15000 ms. The count is incremented last so the check sees the
     * state before this activity.
     */
    public void setCurrentResumedActvity(String actvityName) {
        AppLogger.info(TAG, StringFog.decrypt("") + actvityName);
        m_sCurrentActvieActvityName = actvityName;
        
        boolean bNeedCheckBackground = m_iResumeActvityNum <= 0;

        if(bNeedCheckBackground) {

            if (m_bSkipAppRunBackgroupTime) {
                m_bSkipAppRunBackgroupTime = false;
            } else {
                m_iAllBackgroundTime += System.currentTimeMillis() - m_iEnterBackgroupTime;
                AppLogger.info(TAG, StringFog.decrypt("") + m_iAllBackgroundTime);
            }
        }

        m_iResumeActvityNum ++;

    }

    /**
     * The pause time is recorded only while some activity counts as resumed, and this happens
     * before the decrement. A pause with the count already at zero leaves the time unchanged, but
     * it still lowers the count below zero.
     */
    public void setCurrentPauseActvity(String actvityName) {
        AppLogger.info(TAG, StringFog.decrypt("") + actvityName);
        m_sCurrentPauseActvityName = actvityName;

        boolean bHasResumedActvity = m_iResumeActvityNum > 0;

        if(bHasResumedActvity) {
            m_iEnterBackgroupTime = System.currentTimeMillis();
            AppLogger.info(TAG, StringFog.decrypt("") + m_iEnterBackgroupTime);
        }

        m_iResumeActvityNum --;
    }

    private int getResumeActvityCount() {

        return m_iResumeActvityNum;

    }

    private int getAliveActvityCount() {

        return m_iAliveActvityNum;

    }

    /**
     * Background means no resumed activity. A negative count left by extra pauses also counts as
     * background.
     */
    public boolean isGameBackground() {
        AppLogger.info(TAG, StringFog.decrypt("") + m_iResumeActvityNum);
        return m_iResumeActvityNum <= 0;
    }

    /**
     * Static wrapper around sendUmengKeyInfo; the boolean result is dropped.
     */
    public static void sendCustomUmengKeyInfo(String key ,String value) {

        getInstance().sendUmengKeyInfo(key, value);

    }

    /**
     * Sends one key/value pair only after startup has completed, with a stored context, a
     * non-empty key, both upload switches on and the key listed in the built-in or server
     * whitelist. Each rejection logs and returns false. True means the upload was handed to
     * createUploadTask, not that the server accepted it.
     */
    public boolean sendUmengKeyInfo(String key ,String value) {

        if(!m_bInitServerData) {

            AppLogger.warn(TAG, StringFog.decrypt("") + key + StringFog.decrypt("") + value);
            return false;

        }

        if(m_pAppContext == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(TextUtils.isEmpty(key)){

            AppLogger.warn(TAG, StringFog.decrypt(""));

            return false;

        }

        if(m_aUploadUmengList == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(m_lOnlineUploadUmengList == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(!m_bIsUploadDataOpen || !m_bIsUmengKeyUpLoad) {
            AppLogger.warn(TAG, StringFog.decrypt(""));
            return false;
        }

        // The key must appear in at least one of the two whitelists. Clearing the built-in one
        // leaves only server-listed keys.
        if(!m_aUploadUmengList.contains(key) && !m_lOnlineUploadUmengList.contains(key)) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return false;
        }

        try{

            String reportType = StringFog.decrypt("");

            // The key goes in as the status and the value as the extra report value. An empty
            // value takes the four-argument constructor, which leaves that field as "".
            createUploadTask(m_pAppContext, reportType, key, value ,false, m_iRequestFailInterval, m_requestFaillAddTime);

        }catch (Exception e) {

            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + (e.getMessage() == null ? "" : e.getMessage()));
            return false;

        }

        return true;

    }

    /**
     * Lifecycle reports need startup done, non-null arguments, and both the lifecycle and master
     * switches on. The status sent is the activity name and the event name joined by a fixed
     * separator.
     */
    public boolean sendActvityLifeCylceInfo(Context pContext, String actvityName, String evenName) {

        AppLogger.info(TAG, StringFog.decrypt("") + actvityName + " " + evenName);

        if(!m_bInitServerData) {

            AppLogger.warn(TAG, StringFog.decrypt(""));
            return false;

        }

        if(pContext == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(actvityName == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(evenName == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(!m_bIsLifeStyleUpLoad || !m_bIsUploadDataOpen) {

            AppLogger.warn(TAG, StringFog.decrypt(""));
            return false;

        }

        try{

            String reportInfo = getLifeCycleReportInfo(actvityName, evenName);

            createUploadTask(pContext, StringFog.decrypt(""), reportInfo, false, m_iRequestFailInterval, m_requestFaillAddTime);

        }catch (Exception e) {

            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
            return false;

        }


        return true;
    }

    /**
     * Static route: it logs, then goes through the singleton, which needs the context stored by
     * devicesInfoToServerHandle.
     */
    public static boolean sendUserOperInfo(String strPage, String strOperValue) {

        AppLogger.info(TAG, StringFog.decrypt("") + strPage + StringFog.decrypt("") + strOperValue);
        return getInstance().sendUserOperInfoLogic(strPage, strOperValue);
    }

    public boolean sendUserOperInfoLogic(String strPage, String strOperValue) {

        AppLogger.info(TAG, StringFog.decrypt("") + strPage + StringFog.decrypt("") + strOperValue);

        if(m_pAppContext == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));

            return false;

        }

        return  sendUserOperInfo(m_pAppContext, strPage, strOperValue);
    }

    /**
     * strPage must be non-null. strOperValue may be null or empty, in which case only the page is
     * reported.
     */
    public boolean sendUserOperInfo(Context pContext, String strPage, String strOperValue) {

        AppLogger.info(TAG, StringFog.decrypt("") + strPage + StringFog.decrypt("") + strOperValue);

        if(!m_bInitServerData) {

            AppLogger.warn(TAG, StringFog.decrypt(""));
            return false;

        }

        if(pContext == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(strPage == null) {

            AppLogger.error(TAG, StringFog.decrypt(""));
            return false;

        }

        if(!m_bIsUserOperUpLoad || !m_bIsUploadDataOpen) {

            AppLogger.info(TAG, StringFog.decrypt(""));
            return false;

        }

        try{

            String reportInfo = getUserOperReportInfo(strPage, strOperValue);

            createUploadTask(pContext, StringFog.decrypt(""), reportInfo, false, m_iRequestFailInterval, m_requestFaillAddTime);

        }catch (Exception e) {

            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + (e.getMessage() == null ? "" : e.getMessage()));
            return false;

        }

        return true;
    }

    /**
     * Schedules one status tick after m_iGameInfoReportInterval seconds on a Handler bound to the
     * calling thread. The tick sends the current activity name only while some activity is resumed
     * and both status switches are on. The interval is read when scheduling, so a server change
     * applies from the following tick on.
     */
    private void startDelaySendInfoToServer(final Context pContext) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if(pContext == null) {

            AppLogger.info(TAG, StringFog.decrypt(""));
            return;

        }

        try{

            Handler mLoopHandler = new Handler();

            // Periodic status report; always reschedules itself.
            mLoopHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try{

                        if(m_bIsUserStatusUpLoad && m_bIsUploadDataOpen) {

                            boolean bIsGameBG = RequestInfoManager.getInstance().isGameBackground();

                            if(!bIsGameBG) {
                                AppLogger.info(TAG, StringFog.decrypt(""));

                                String reportInfo = getIntervalReportInfo();
                                createUploadTask(pContext, StringFog.decrypt(""), reportInfo, false, m_iRequestFailInterval, m_requestFaillAddTime);
                            }else {
                                AppLogger.info(TAG, StringFog.decrypt(""));
                            }

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
                    }

                    // Rescheduling sits outside the try, so a failing report does not end the
                    // loop.
                    startDelaySendInfoToServer(pContext);

                }
            },m_iGameInfoReportInterval * DEF_REQUEST_BASE_TICK);
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
        }
    }

    /**
     * Only a positive value replaces the interval. Zero or a negative value, which includes the 0
     * that optInt returns for a non-numeric field, keeps the current interval, although the raw
     * value is still logged.
     */
    private void updateGameInfoReportInterval(int rInterval) {

        int nLoopInterval = rInterval;
        if (rInterval > 0) {
            m_iGameInfoReportInterval = rInterval;
        }

        AppLogger.info(TAG, StringFog.decrypt("") + nLoopInterval);
    }

    /**
     * Sends the launch report in forever mode with the default 2-second delay and no added time,
     * so a failing send repeats every 2 seconds until it gets through. It then starts the id
     * retry, except when the launch info equals a particular marker on an SDK level above Q (API
     * 29).
     */
    private void initInfoToServer(Context pContext) {

        AppLogger.info(TAG, StringFog.decrypt(""));

        if(pContext == null) {

            AppLogger.info(TAG, StringFog.decrypt(""));
            return;

        }

        String reportInfo = getLaunchRequestInfo(pContext);
        createUploadTask(pContext, StringFog.decrypt(""), reportInfo, true, DEF_REQUEST_FAIL_INTERVAL, 0);

        boolean bNoIdFa = reportInfo.equals(StringFog.decrypt(""));

        if(bNoIdFa) {

            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                return;

            }

        }

        tryGetIDFA(pContext);

    }

    /**
     * Runs the id lookup on a new thread. A non-null result is uploaded in forever mode using the
     * current fail interval. A null result schedules another attempt 200 ms later, each on a new
     * thread, until the shared counter exceeds 3. With a fresh counter that allows at most four
     * lookups.
     */
    private void tryGetIDFA(final Context pContext) {

        AppLogger.info(TAG, StringFog.decrypt(""));
        if(pContext == null) {

            AppLogger.info(TAG, StringFog.decrypt(""));
            return;

        }
        Thread mTryGetIdThread = new Thread() {
            @Override
            public void run() {

                String reportInfo = getLaunchRetryReportInfo(pContext);

                if(reportInfo!=null) {

                    createUploadTask(pContext, StringFog.decrypt(""), reportInfo, true, m_iRequestFailInterval, 0);

                }else {

                    m_iOaidTryNum ++;

                    AppLogger.info(TAG, StringFog.decrypt("") + m_iOaidTryNum);

                    if(m_iOaidTryNum > DEF_REQUEST_OAID_TRY_MAX_NUM) {

                        AppLogger.error(TAG, StringFog.decrypt("") + m_iOaidTryNum);
                        return;

                    }

                    // The retry is posted through the main looper because a plain Thread has no
                    // Looper to bind a Handler to.
                    Handler delayDoHandler = new Handler(Looper.getMainLooper());

                    delayDoHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tryGetIDFA(pContext);
                        }
                    }, DEF_REQUEST_OAID_TRY_INTERVAL);

                }

            }
        };

        mTryGetIdThread.start();
    }

    /**
     * Returns the package version name, or "" when it is empty. A NameNotFoundException, the only
     * exception caught, returns the initial value instead.
     */
    public String getAppVersionName(Context pContext) {
        String strVersionName = StringFog.decrypt("");
        try {
            PackageManager mPackageManager = pContext.getPackageManager();
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(pContext.getPackageName(),0);
            strVersionName = mPackageInfo.versionName;
            if (TextUtils.isEmpty(strVersionName) || strVersionName.length()<=0) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() != null ? e.getMessage() : "");
        }
        return strVersionName;
    }

    /**
     * Needs the stored context and returns null without it. uploadLogic treats null as no common
     * fields.
     */
    private Map<String, String> getBaseInfoMap() {
        if(m_pAppContext == null) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return null;
        }
        return getBaseInfoMap(m_pAppContext);
    }

    /**
     * Builds the common fields once; later calls return the same map, so values such as version,
     * country and group index stay fixed for the life of the process. Two entries hold fixed
     * values instead of device data. The first-install time is resolved here as a side effect.
     */
    private Map<String, String> getBaseInfoMap(Context pContext) {

        if(m_dBaseInfoMaps != null) {
            return  m_dBaseInfoMaps;
        }

        m_dBaseInfoMaps = new HashMap<>();

        String strCanVer = DeviceIdHelper.recPas(pContext.getApplicationContext());
        String strGamePackageName = pContext.getPackageName();
        String strGameVersion = getAppVersionName(pContext.getApplicationContext());
        String strPhoneName = Build.MODEL;
        String strBrandName = suppIfContext.getConfigString(StringFog.decrypt(""), pContext.getApplicationContext());
        String strSystemVersion = Build.VERSION.RELEASE;

        String strCountry = pContext.getResources().getConfiguration().locale.getCountry();
        String strCID     = suppIfContext.getConfigString(StringFog.decrypt(""), pContext);

        AppLogger.info(TAG, StringFog.decrypt("") + strCountry);

        m_dBaseInfoMaps.put(StringFog.decrypt(""), strBrandName);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), StringFog.decrypt(""));
        m_dBaseInfoMaps.put(StringFog.decrypt(""), strGamePackageName);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), strGameVersion);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), StringFog.decrypt(""));
        m_dBaseInfoMaps.put(StringFog.decrypt(""), strSystemVersion);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), strPhoneName);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), strCanVer);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), strCountry);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), strCID);

        String strQqnum = suppIfContext.getConfigString(StringFog.decrypt(""), pContext.getApplicationContext());
        int tinyQqnum = 0;
        try {
            // A config value that does not parse as an integer leaves 0. For example, a blank
            // value gives group index input 0 for DeviceUtils.getGroupIndex.
            tinyQqnum = Integer.valueOf(strQqnum);
        }catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
        }
        int nShunFaGroup = DeviceUtils.getGroupIndex(strCanVer, tinyQqnum);
        AppLogger.info(TAG, StringFog.decrypt("") + nShunFaGroup);

        m_dBaseInfoMaps.put(StringFog.decrypt(""), nShunFaGroup + "");

        String nAppStartTime = m_iAppStartTime + "";
        m_dBaseInfoMaps.put(StringFog.decrypt(""), nAppStartTime);

        String nFirstInstallTime = getFirstInstallTime(pContext) + "";

        m_dBaseInfoMaps.put(StringFog.decrypt(""), nFirstInstallTime);
        AppLogger.info(TAG, StringFog.decrypt("") + strCanVer);
        AppLogger.info(TAG, StringFog.decrypt("") + nFirstInstallTime);
        AppLogger.info(TAG, StringFog.decrypt("") + nAppStartTime);

        return m_dBaseInfoMaps;

    }

    /**
     * Foreground time since start in ms: elapsed time minus accumulated background time, clamped
     * at 0. Example: started at 1000, now 61000, background 20000 gives 40000.
     */
    private long getCurPostime() {

        long postTime = System.currentTimeMillis() - m_iAppStartTime - m_iAllBackgroundTime;

        postTime = Math.max(0, postTime);

        return postTime;

    }

    /**
     * Incremented once per failed attempt by doOnRequestFail, across all tasks.
     */
    private void addReportFailInfo() {
        m_iAllRequestFailCount ++;
    }

    private int getAllRequestFailCount() {
        return m_iAllRequestFailCount;
    }

    /**
     * Returns one of two fixed markers: one when both the id from DeviceIdHelper.recPas and the
     * cached advertising id are empty, the other otherwise. initInfoToServer compares the result
     * against a marker to decide on the retry.
     */
    private String getLaunchRequestInfo(Context pContext) {

        String strPcanver = DeviceIdHelper.recPas(pContext);
        String strOaid = getM_IDFAInfo(pContext);

        if(TextUtils.isEmpty(strPcanver) && TextUtils.isEmpty(strOaid)) {

            return StringFog.decrypt("");

        }

        return StringFog.decrypt("");
    }

    /**
     * True when the configured channel value equals a fixed marker. getLaunchRetryReportInfo and
     * getM_IDFAInfo use the result to pick the advertising-id source over the OAID.
     */
    private boolean isUseGoogleId(Context pContext) {

        String channelkey    = StringFog.decrypt("");
        String channelValue = suppIfContext.getConfigString(channelkey, pContext.getApplicationContext());

        if(StringFog.decrypt("").equals(channelValue)) {

            return true;
        }

        return false;
    }

    /**
     * Null means neither id is available yet, and that is what drives the retries in tryGetIDFA.
     * Otherwise a fixed marker is returned instead of either id.
     */
    private String getLaunchRetryReportInfo(Context pContext) {
        String strGoogleId = "";
        boolean bUseGooleId = isUseGoogleId(pContext);
        if(bUseGooleId) {

            AppLogger.info(TAG, StringFog.decrypt(""));

            strGoogleId = DeviceIdHelper.getAdvertisingId(pContext);
            AppLogger.info(TAG, StringFog.decrypt("") + strGoogleId);
        }

        String strUmengId = DeviceIdHelper.getOAID(pContext);

        if(TextUtils.isEmpty(strUmengId) && TextUtils.isEmpty(strGoogleId)) {

            return null;

        }

        return StringFog.decrypt("");
    }

    /**
     * Status text for periodic reports: the last resumed activity name, which pausing does not
     * clear, or a fixed fallback before any resume.
     */
    private String getIntervalReportInfo() {

        if(!TextUtils.isEmpty(m_sCurrentActvieActvityName)){

            return m_sCurrentActvieActvityName;

        }

        return StringFog.decrypt("");
    }

    private String getLifeCycleReportInfo(String actvityName, String evenName) {

        return actvityName + StringFog.decrypt("") + evenName;

    }

    /**
     * The operation is appended after a separator only when it is non-empty; otherwise the page
     * alone is sent.
     */
    private String getUserOperReportInfo(String page, String oper) {

        if(!TextUtils.isEmpty(oper)) {

            return page + StringFog.decrypt("") + oper;
        }

        return page;
    }

    /**
     * Shorthand for reports without an extra value. It passes "" so the four-field constructor is
     * used.
     */
    private void createUploadTask(final Context pContext,
                                  final String reportType,
                                  final String statusInfo,
                                  final boolean bRequersFailForever,
                                  final int requestFaillSTryNum,
                                  final int requestFaillAddTime) {

        createUploadTask(pContext, reportType, statusInfo, "", bRequersFailForever, requestFaillSTryNum, requestFaillAddTime);
    }

    /**
     * Builds a task, sets its retry mode and sends it. With bRequersFailForever the task retries
     * without limit at a fixed delay. Otherwise requestFaillSTryNum is the base delay in seconds
     * and requestFaillAddTime the increase per further failure. Construction takes its snapshot on
     * the caller's thread, and any exception is logged here, which drops the report.
     */
    private void createUploadTask(final Context pContext,
                                  final String reportType,
                                  final String statusInfo,
                                  final String typeValue,
                                  final boolean bRequersFailForever,
                                  final int requestFaillSTryNum,
                                  final int requestFaillAddTime) {

        try {

            RequestInfoManager mManager = RequestInfoManager.getInstance();

            UploadReportUserInfoLogic mUploadLogic = null;

            if(TextUtils.isEmpty(typeValue)) {

                mUploadLogic = new UploadReportUserInfoLogic(mManager, pContext, reportType, statusInfo);

            }else {

                mUploadLogic = new UploadReportUserInfoLogic(mManager, pContext, reportType, typeValue, statusInfo);

            }

            mUploadLogic.setReportType(bRequersFailForever, requestFaillSTryNum, requestFaillAddTime);

            mUploadLogic.startUpload();

        }catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + (e.getMessage() == null ? "" : e.getMessage()));
        }

    }
    /**
     * Returns the cached advertising id when the channel selects it, and the cached OAID
     * otherwise, both from DeviceIdHelper.
     */
    private String getM_IDFAInfo(Context pContext){

        boolean canUseGoogleId = isUseGoogleId(pContext);

        if(canUseGoogleId) {

            return DeviceIdHelper.getCacheGoogleId(pContext);
        }

        return DeviceIdHelper.getCacheOaId(pContext);
    }

    /**
     * Reads one switch from the reply: false when the value equals a fixed marker, true for any
     * other value. The result is also stored in preferences under the same key. A null context or
     * reply returns false without storing anything.
     */
    private boolean getOpenJsonResult(String key, JSONObject result) {

        try{

            if(m_pAppContext == null) {
                AppLogger.info(TAG, StringFog.decrypt(""));
                return false;
            }

            if(result == null) {
                AppLogger.info(TAG, StringFog.decrypt(""));
                return false;
            }

            String optString = result.optString(key);

            AppLogger.info(TAG, StringFog.decrypt("") + key + StringFog.decrypt("") + optString);

            boolean bInValidRet = StringFog.decrypt("").equals(optString);

            boolean bRet = true;

            if(bInValidRet) {
                bRet = false;
            }

            PrefsHelper.getInstance(m_pAppContext);
            PrefsHelper.putBolean(key, bRet);

            return bRet;

        }catch (Exception e){
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
        }

        return false;
    }

    /**
     * One report. Its fields are taken at construction, it is sent with OkHttp, and it retries as
     * set by setReportType. Retries resend the same snapshot, including m_sCurTime and the play
     * time; only the try number and the total failure count change.
     */
    public  class UploadReportUserInfoLogic {

        private RequestInfoManager  m_pManager = null;
        private Context             m_pCurContext = null;

        /**
         * Failed attempts of this task, sent with every attempt, so the first send carries 0.
         */
        private int                 m_iRequesFailTryNum = 0;
        private boolean             m_bForeverReport  = false;
        private int                 m_iFailInterval     = 0;
        private int                 m_iFailAddTime      = 0;

        private String              m_sUMID             = "";
        private String              m_sIDFA             = "";
        private String              m_sPostime          = "";
        private String              m_sResumeActvityCount = "";
        private String              m_sAliveActvityCount = "";
        private String              m_sCurTime          = "";
        private String              m_sReportType       = "";
        private String              m_sReportStatus     = "";
        private String              m_sReportValue      = "";

        public  UploadReportUserInfoLogic(RequestInfoManager manager, Context pContext, String reportType, String reportStatus) {

            this.m_pManager = manager;
            this.m_pCurContext = pContext;
            this.m_sReportType = reportType;
            this.m_sReportStatus = reportStatus;

            initCommonInfo ();
        }

        public  UploadReportUserInfoLogic(RequestInfoManager manager, Context pContext, String reportType, String reportValue, String reportStatus) {

            this.m_sReportValue = reportValue;
            this.m_pManager = manager;
            this.m_pCurContext = pContext;
            this.m_sReportType = reportType;
            this.m_sReportStatus = reportStatus;

            initCommonInfo ();
        }

        /**
         * The ids, play time, activity counts and timestamp are taken once here, not per attempt.
         */
        private void initCommonInfo () {

            this.m_sUMID = m_pManager.getUmengId(m_pCurContext);
            this.m_sIDFA = getM_IDFAInfo(m_pCurContext);
            this.m_sPostime = m_pManager.getCurPostime() + "";
            this.m_sResumeActvityCount = m_pManager.getResumeActvityCount() + "";
            this.m_sAliveActvityCount = m_pManager.getAliveActvityCount() + "";
            this.m_sCurTime = System.currentTimeMillis() + "";

        }

        /**
         * Called before startUpload. If it is skipped, the task is not in forever mode and its
         * retry delay works out to 0 seconds.
         */
        public void setReportType(boolean bForeverReport, int failInterval, int addTime) {

            this.m_bForeverReport = bForeverReport;
            this.m_iFailInterval = failInterval;
            this.m_iFailAddTime = addTime;

        }

        private void startUpload() {

            uploadLogic();
        }

        /**
         * Builds the form from the common map, skipping null values, then adds the snapshot
         * fields, and posts it asynchronously to the configured URL or the default. Every outcome
         * other than an accepted reply goes to doOnRequestFail, which waits and calls back into
         * this method, so each retry enqueues a fresh call.
         */
        private void uploadLogic() {

            try{

                long iCurThreadID = Thread.currentThread().getId();

                // The client lives on the outer manager, so every task shares the one created by
                // the first upload.
                if(client == null) {

                    client = new OkHttpClient();

                }

                FormBody.Builder formBodyBuilder = new FormBody.Builder();

                AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt(""));

                AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + m_sReportType);
                AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + m_sReportStatus);
                AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + m_sCurTime);
                AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + m_sPostime);

                Map<String, String> dCommInfo = m_pManager.getBaseInfoMap();

                if(dCommInfo!=null) {

                    AppLogger.info(TAG, StringFog.decrypt("") + dCommInfo.toString());

                    for(String key : dCommInfo.keySet()) {

                        if(dCommInfo.get(key) != null){
                            formBodyBuilder.add(key, dCommInfo.get(key));
                        }else{
                            AppLogger.info(TAG, StringFog.decrypt("") + key + StringFog.decrypt(""));
                        }
                    }

                }

                formBodyBuilder.add(StringFog.decrypt(""), m_sUMID);
                formBodyBuilder.add(StringFog.decrypt(""), m_sIDFA);
                formBodyBuilder.add(StringFog.decrypt(""), m_sPostime);
                formBodyBuilder.add(StringFog.decrypt(""), m_sResumeActvityCount);
                formBodyBuilder.add(StringFog.decrypt(""), m_sAliveActvityCount);
                formBodyBuilder.add(StringFog.decrypt(""), m_sCurTime);
                // The try number and the manager's total failure count are read at send time,
                // unlike the snapshot fields.
                formBodyBuilder.add(StringFog.decrypt(""), m_iRequesFailTryNum + "");
                formBodyBuilder.add(StringFog.decrypt(""), m_pManager.getAllRequestFailCount() + "");
                formBodyBuilder.add(StringFog.decrypt(""), m_sReportType);
                formBodyBuilder.add(StringFog.decrypt(""), m_sReportStatus);
                formBodyBuilder.add(StringFog.decrypt(""), m_sReportValue);

                FormBody formBody = formBodyBuilder.build();

                // A non-empty config value overrides the built-in server URL.
                String serverUrl = StringFog.decrypt("");

                String serverurlkey    = StringFog.decrypt("");
                String serverurlValue = suppIfContext.getConfigString(serverurlkey, m_pManager.m_pAppContext);

                if(!TextUtils.isEmpty(serverurlValue)) {
                    serverUrl = serverurlValue;
                }

                Request request = new Request.Builder()
                        .url(serverUrl)
                        .post(formBody)
                        .build();

                // enqueue returns at once. The callbacks run on OkHttp threads, and
                // doOnRequestFail blocks those threads while it waits.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        AppLogger.warn(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + (e.getMessage() == null ? "" : e.getMessage()));
                        AppLogger.warn(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + call.toString());
                        doOnRequestFail();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String responseBody;
                        try {
                            // An error while reading the body is handled like a network failure.
                            responseBody = response.body().string();
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + response.code());
                        AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + response.message());
                        AppLogger.info(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + responseBody);
                        // A non-2xx status counts as a failure and is retried.
                        if(!response.isSuccessful()) {
                            AppLogger.error(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + response.code());
                            doOnRequestFail();
                            return;
                        }

                        // A 2xx reply that is not valid JSON or lacks the code field also counts
                        // as a failure.
                        boolean bRet = doOnRequestSuccess(responseBody);
                        if(!bRet) {

                            AppLogger.error(TAG, StringFog.decrypt("") + iCurThreadID + StringFog.decrypt("") + response.code());
                            doOnRequestFail();
                            return;

                        }

                    }
                });

            }catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(TAG, e.getMessage() != null ? e.getMessage() : "");
                // the request failed on the caller's thread: wait and retry on another, as the network callbacks do
                new Thread() {
                    @Override
                    public void run() {
                        doOnRequestFail();
                    }
                }.start();
            }


        }

        /**
         * Returns false, which triggers a retry, when the body is not JSON or lacks the code
         * field. Any code other than the success value is treated as delivered, and no
         * configuration is applied. Only the success code leads on to the interval update and the
         * four appliers.
         */
        private boolean doOnRequestSuccess(String responseBody) {

            AppLogger.info(TAG, StringFog.decrypt("") + responseBody);
            try{

                JSONObject result=new JSONObject(responseBody);

                if(!result.has(StringFog.decrypt(""))) {

                    AppLogger.error(TAG, StringFog.decrypt("") + responseBody);
                    return false;

                }

                String code = result.optString(StringFog.decrypt(""));

                if(!StringFog.decrypt("").equals(code)) {

                    AppLogger.warn(TAG, StringFog.decrypt(""));
                    return true;

                }

                if(result.has(StringFog.decrypt(""))){

                    int nTinyInterval = result.optInt(StringFog.decrypt(""));

                    AppLogger.info(TAG, StringFog.decrypt("") + nTinyInterval);

                    m_pManager.updateGameInfoReportInterval(nTinyInterval);

                }

                // The switches are applied first, so default-list flags changed by this same reply
                // are already in place when setUmengKeyInfo and setStaticsEventFilter decide
                // whether to clear the built-in lists.
                setOpenStaus(result);
                setFaifRequest(result);
                setUmengKeyInfo(result);
                setStaticsEventFilter(result);

            }catch (Exception e){

                e.printStackTrace();
                AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());

                return false;

            }

            return true;

        }

        /**
         * Clears the built-in event list when its default flag is off, then replaces the server
         * list if the reply carries one. Duplicate ids are skipped. If the value is not an array
         * or holds a non-string, the exception is caught and logged, and the server list is left
         * empty or partly filled.
         */
        private void setStaticsEventFilter(JSONObject result) {

            try{

                if(result == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_aStaticsEventFilterList == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_aOnlineStaticsEventFilterList == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(!m_bFilterStaticsEventKeyDeFault) {

                    AppLogger.warn(TAG, StringFog.decrypt(""));
                    m_aStaticsEventFilterList.clear();

                }

                if(result.has(StringFog.decrypt(""))){

                    AppLogger.info(TAG, StringFog.decrypt(""));
                    m_aOnlineStaticsEventFilterList.clear();

                    JSONArray aOnlineUploadEvent = result.optJSONArray(StringFog.decrypt(""));

                    for(int i=0; i<aOnlineUploadEvent.length(); i++){

                        String strEvKey = (String)aOnlineUploadEvent.get(i);
                        AppLogger.info(TAG, StringFog.decrypt("") + strEvKey);

                        if(!m_aOnlineStaticsEventFilterList.contains(strEvKey.trim())) {

                            m_aOnlineStaticsEventFilterList.add(strEvKey);
                        }
                    }

                }

            }catch (Exception e){
                e.printStackTrace();
                AppLogger.error(TAG, StringFog.decrypt("") + (e.getMessage() == null ? "" : e.getMessage()));
            }

        }

        /**
         * Same steps as the event filter, applied to the key whitelist: clear the built-in list
         * when its default flag is off, then replace the server list when the reply has one.
         */
        private void setUmengKeyInfo(JSONObject result) {

            try{

                if(result == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_pManager == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_pAppContext == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_aUploadUmengList == null) {

                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;

                }

                if(m_lOnlineUploadUmengList == null) {

                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;

                }

                if(!m_bIsUmengKeyDeFault) {

                    AppLogger.warn(TAG, StringFog.decrypt(""));
                    m_aUploadUmengList.clear();

                }

                if(result.has(StringFog.decrypt(""))){

                    AppLogger.info(TAG, StringFog.decrypt(""));
                    m_lOnlineUploadUmengList.clear();

                    JSONArray aOnlineUploadEvent = result.optJSONArray(StringFog.decrypt(""));

                    for(int i=0; i<aOnlineUploadEvent.length(); i++){

                        String strEvKey = (String)aOnlineUploadEvent.get(i);
                        AppLogger.info(TAG, StringFog.decrypt("") + strEvKey);

                        if(!m_lOnlineUploadUmengList.contains(strEvKey.trim())){

                            m_lOnlineUploadUmengList.add(strEvKey);

                        }

                    }

                }

            }catch (Exception e){

                e.printStackTrace();
                AppLogger.error(TAG, StringFog.decrypt("") + (e.getMessage() == null ? "" : e.getMessage()));

            }

        }

        /**
         * Applies each of the three retry settings present in the reply through the manager's
         * setters, which persist them. optInt turns a non-numeric value into 0, which is stored as
         * 0.
         */
        private void setFaifRequest(JSONObject result) {

            try{

                if(result == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_pManager == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_pAppContext == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(result.has(StringFog.decrypt(""))) {

                    int requestInterTime = result.optInt(StringFog.decrypt(""));

                    AppLogger.info(TAG, StringFog.decrypt("") + requestInterTime);

                    m_pManager.setM_iRequestFailInterval(requestInterTime);
                }

                if(result.has(StringFog.decrypt(""))) {

                    int requestTryTime = result.optInt(StringFog.decrypt(""));

                    AppLogger.info(TAG, StringFog.decrypt("") + requestTryTime);

                    m_pManager.setM_requestFaillAddTime(requestTryTime);
                }

                if(result.has(StringFog.decrypt(""))){
                    int requestTryTime = result.optInt(StringFog.decrypt(""));

                    AppLogger.info(TAG, StringFog.decrypt("") + requestTryTime);

                    m_pManager.setM_iRequestFailTryMaxMum(requestTryTime);
                }

            }catch (Exception e){
                e.printStackTrace();
                AppLogger.error(TAG, e.getMessage() != null && e.getMessage() != null && e.getMessage() != null ? e.getMessage() : "");
            }

        }

        /**
         * For each switch present in the reply, getOpenJsonResult derives and persists the value
         * and the matching setter applies it. Switches missing from the reply keep their current
         * value.
         */
        private void setOpenStaus(JSONObject result){

            try{

                if(result == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(m_pManager == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    return;
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setM_bIsUploadDataOpen(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setM_bIsLifeStyleUpLoad(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }
                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setM_bIsUserOperUpLoad(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setM_bIsUserStatusUpLoad(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setM_bIsUmengKeyUpLoad(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setM_bIsUmengKeyDeFault(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setFilterStaticsEventKeyDeFault(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setEnableStaticsEventFilter_Umeng(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setEnableStaticsEventFilter_Welritix(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setEnableStaticsEventFilter_GameAnalytic(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }

                if(result.has(StringFog.decrypt(""))){
                    m_pManager.setEnableStaticsEventFilter_HuaWaiAnalytic(m_pManager.getOpenJsonResult(StringFog.decrypt(""), result));
                }
            }catch (Exception e){

                e.printStackTrace();
                AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());

            }

        }

        /**
         * Counts the failure on this task and on the manager, waits, then reposts from the current
         * thread. In forever mode it waits m_iFailInterval seconds every time, with no limit.
         * Otherwise the wait grows linearly and the task stops once its try count exceeds the
         * manager's current limit. Example: interval 2, add time 2, limit 3 gives waits of 2, 4
         * and 6 seconds, and the fourth failure ends the task.
         */
        private void doOnRequestFail() {
            try {
                m_iRequesFailTryNum ++;

                m_pManager.addReportFailInfo();

                if(m_bForeverReport) {

                    Thread.sleep(m_iFailInterval * 1000);
                    uploadLogic();

                    return;

                }

                if (m_iRequesFailTryNum > m_iRequestFailTryMaxMum) {

                    AppLogger.error(TAG, StringFog.decrypt("") + m_iRequesFailTryNum);
                    return;
                }

                // The wait is (interval + (n-1) * addTime) seconds; for n=2 with interval 2 and
                // add time 2 that is 2 + 1*2 = 4 seconds.
                Thread.sleep((m_iFailInterval + (m_iRequesFailTryNum - 1) * m_iFailAddTime) * 1000);
                uploadLogic();


            }catch (Exception e){

                e.printStackTrace();
                AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
                // An exception here, such as an interrupted sleep, counts as one more failure and
                // goes through the same wait-and-retry path.
                doOnRequestFail();

            }

        }
    }
}
