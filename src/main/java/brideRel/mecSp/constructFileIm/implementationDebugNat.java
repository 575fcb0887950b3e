/*
 * Wires several analytics SDKs into the app and routes its statistics events to them, keeping
 * per-install counters and one-shot flags in shared preferences. Each init method reads keys
 * through suppIfContext.getConfigString. The SDKs with a key check start only when their key is
 * non-empty, and the static flags set on success are read later by the isSendStaticEvent_* and
 * send* gates. Public entry points look up the current activity through operatorFra and post a
 * task to its UI thread. When no activity exists, sendEvent instead appends the event to a JSON
 * cache in preferences, which initUmeng replays and clears through flushCachedEvents. Launch
 * order, first-launch time, accumulated online time and event flags persist through PrefsHelper;
 * several methods call PrefsHelper.getInstance before getPrefs, while others call getPrefs
 * directly.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.engine.helper.constant.AdAppCustomHelper;
import com.engine.helper.run.RequestInfoManager;
import com.gameanalytics.sdk.GameAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.huawei.hms.analytics.type.ReportPolicy;
import com.kochava.base.Tracker;
import com.reyun.tracking.sdk.Tracking;
import com.seltenix.template.StringFog;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.galdelia.android.GaldeliaSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import elreDex.initializeProcess.binPerformance.operatorFra;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import brideRel.flexibilityIconRelational.support.listener.AppExitListener;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.StringUtil;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.mecSp.CheckUtils;
import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;
import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.genEqEn.stlPartialImag;
import brideRel.placementMe.attributeAs.ExitListener;
import brideRel.placementMe.attributeAs.crash.ExceptionUtils;
import brideRel.placementMe.attributeAs.suppIfContext;

public class implementationDebugNat {

    /**
     * startExitTimer creates handler and exitRunnable lazily and then reuses them. checkExitTimer
     * reposts exitRunnable every DELAY_MILLIS while the stored online time is below its limit.
     */
    static Handler handler;
    static Runnable exitRunnable;
    /**
     * 30000 ms, so the online-time check repeats every 30 seconds.
     */
    static final long DELAY_MILLIS = 30000L;

    private static final String placeholderString = StringFog.decrypt("");
    private static final String TAG = StringFog.decrypt("");
    private static final String huawWhitesKeyWords = StringFog.decrypt("");

    static boolean m_bIsHasInited = false;
    static boolean trackingEnabled = true;

    /**
     * kochavaInited, reyunInited, gameAnalyticsInited and appLogInited are set by their init
     * methods. sendReyun, sendReyunMonitor and isSendStaticEvent_GameAnalytic read reyunInited or
     * gameAnalyticsInited to drop events for an SDK that was never started.
     */
    static boolean kochavaInited = false;
    static boolean reyunInited = false;
    private static boolean gameAnalyticsInited = false;
    static boolean appLogInited = false;
    /**
     * checkExitTimer stamps this each time it posts the next check, and accumulateOnlineTime adds
     * the time elapsed since the stamp to the stored total. It starts at -1 until the first stamp.
     */
    static long lastPauseTime = -1L;
    static long appStartTime = 0L;
    static boolean hasResumed = false;

    static Map<String, Long> eventCounts = new HashMap<>();
    static long lastEventTime = 0L;

    /**
     * Event ids allowed through to Huawei (sendHuaweiEvent) and to Reyun (sendReyun).
     * Arrays.asList gives fixed-size list views over the AdConfigKeys arrays.
     */
    private static List<String> huaweiWhiteList = Arrays.asList(AdConfigKeys.HUAWEI_WHITES);
    private static List<String> reyunWhiteList = Arrays.asList(AdConfigKeys.REYUN_WHITES);

    /**
     * Assigned only by initHuaweiAnalytics when the configured brand matches. sendHuaweiEvent
     * calls onEvent on it without a null check.
     */
    static HiAnalyticsInstance hiAnalytics;

    static AppExitListener s_appExitListener = new AppExitHandler();

    static ExitListener s_exitListener = new ExitDialogCallback();

    /**
     * Guards initOnce so its body runs at most once per process; the method is synchronized, so
     * the check and the set cannot interleave across threads.
     */
    private static boolean syncInited = false;

    /**
     * Returns true unless RequestInfoManager filters the event for Umeng. There is no init check
     * here, unlike the Welritix and GameAnalytics gates.
     */
    public static boolean isSendStaticEvent_Umeng(String str) {
        return !RequestInfoManager.isFilterStaticsEvent_Umeng(str);
    }

    /**
     * suppIfContext.enabledFlag is set by initWelriTix only after TalkingDataSDK.init, so every
     * event is refused until that init has succeeded.
     */
    public static boolean isSendStaticEvent_Welritix(String str) {
        if (!suppIfContext.enabledFlag) {
            return false;
        }
        return !RequestInfoManager.isFilterStaticsEvent_Welritix(str);
    }

    /**
     * Refuses all events until initGameAnalytics has found both its key and its secret, then
     * defers to the RequestInfoManager filter.
     */
    public static boolean isSendStaticEvent_GameAnalytic(String str) {
        if (!gameAnalyticsInited) {
            return false;
        }
        return !RequestInfoManager.isFilterStaticsEvent_GameAnalytic(str);
    }

    public static boolean isSendStaticEvent_HuaWaiAnalytic(String str) {
        return !RequestInfoManager.isFilterStaticsEvent_HuaWaiAnalytic(str);
    }

    /**
     * An empty app key skips everything and leaves enabledFlag as it was. A positive
     * cloneDriverLibrary result is appended to the channel after a separator; for example, channel
     * c with result 3 becomes c + separator + 3, while zero or a negative result leaves the
     * channel unchanged.
     */
    public static void initWelriTix(Context context) {
        String appKey = suppIfContext.getConfigString(StringFog.decrypt(""));
        String channelId = suppIfContext.getConfigString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(appKey)) {
            int web3 = suppIfContext.cloneDriverLibrary();
            if (web3 > 0) {
                AppLogger.error(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                channelId = channelId + StringFog.decrypt("") + web3;
            } else {
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            }
            // Verbose SDK logging is turned off before init everywhere except debug builds.
            if (!DeviceUtils.isDebugMode(context)) {
                TalkingDataSDK.setVerboseLogDisable();
            }
            TalkingDataSDK.init(context, appKey, channelId, "");

            // Setting the flag after init is what opens isSendStaticEvent_Welritix. Uncaught
            // exceptions are then reported through the SDK as well.
            suppIfContext.enabledFlag = true;
            TalkingDataSDK.setReportUncaughtExceptions(true);

            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + channelId);
        }
    }

    /**
     * The key check and channel suffix follow the same rules as initWelriTix. preInit runs with
     * the application context before init, and SDK logging is enabled only in debug mode.
     */
    public static void initUmeng(Context context) {
        String appKey = suppIfContext.getConfigString(StringFog.decrypt(""));
        String channelId = suppIfContext.getConfigString(StringFog.decrypt(""));

        if (TextUtils.isEmpty(appKey)) {
            return;
        }

        int web3 = suppIfContext.cloneDriverLibrary();
        if (web3 > 0) {
            AppLogger.error(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            channelId = channelId + StringFog.decrypt("") + web3;
        } else {
            AppLogger.error(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }

        if (DeviceUtils.isDebugMode(context)) {
            UMConfigure.setLogEnabled(true);
        }
        UMConfigure.preInit(context.getApplicationContext(), appKey, channelId);
        UMConfigure.init(context, appKey, channelId, 1, null);

        // With manual page mode, page visits are recorded only through explicit page calls such as
        // pageStart and pageEnd, not collected automatically.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + appKey);
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + channelId);

        // Events cached while no activity existed are replayed here, once Umeng has just been
        // initialized.
        flushCachedEvents();

        if (context != null) {
            // The device id and MAC lookups are wrapped, so a failure in either one is only logged
            // and does not abort initialization.
            try {
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") +
                        DeviceConfig.getDeviceIdForGeneral(context) + StringFog.decrypt("") +
                        DeviceConfig.getMac(context) + StringFog.decrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
            }
        }
    }

    /**
     * Returns early when there is no current activity, which leaves the cache untouched for a
     * later call. Otherwise it parses the stored JSON object, takes its event array and re-sends
     * each entry. The cache is then overwritten with an empty string even when parsing failed, so
     * an unreadable cache is discarded rather than retried.
     */
    private static void flushCachedEvents() {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            AppLogger.error(StringFog.decrypt(""));
            return;
        }

        SharedPreferences sp = PrefsHelper.getPrefs();
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();

        String message = sp.getString(StringFog.decrypt(""), "");
        AppLogger.info(StringFog.decrypt(""), message);

        // An empty cache skips parsing but still reaches the clearing write below.
        if (!TextUtils.isEmpty(message)) {
            JSONObject jsonObject;
            JSONArray customEventArray = null;

            try {
                jsonObject = new JSONObject(message);
                if (jsonObject.has(StringFog.decrypt(""))) {
                    customEventArray = jsonObject.getJSONArray(StringFog.decrypt(""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
            }

            if (customEventArray != null) {
                for (int i = 0; i < customEventArray.length(); i++) {
                    JSONObject json = customEventArray.optJSONObject(i);
                    AppLogger.info(StringFog.decrypt(""), json.toString());

                    json.optString(StringFog.decrypt(""));
                    String eventName = json.optString(StringFog.decrypt(""));
                    String param = json.optString(StringFog.decrypt(""));
                    // Each replayed message is the stored parameter with a fixed prefix. An
                    // activity was just found, so sendEvent normally posts the event to the UI
                    // thread rather than caching it again.
                    sendEvent(eventName, StringFog.decrypt("") + param);
                }
            }
        }

        editor.putString(StringFog.decrypt(""), "");
        editor.commit();
    }

    /**
     * Appends one object to the array stored under a key inside the cached JSON object, creating
     * the object and array when they are absent. The object holds the event name, the message and
     * a time string from suppIfContext. For example, an empty preference becomes an object with a
     * one-element array, and a second call makes that array two elements long.
     */
    private static void cacheEventToPrefs(String eventName, String message) {
        SharedPreferences sp = PrefsHelper.getPrefs();
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();

        String cabies = sp.getString(StringFog.decrypt(""), "");
        AppLogger.info(StringFog.decrypt(""), cabies);

        JSONObject jsonObject;
        JSONArray customEventArray;

        try {
            if (TextUtils.isEmpty(cabies)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(cabies);
            }

            if (jsonObject.has(StringFog.decrypt(""))) {
                customEventArray = jsonObject.getJSONArray(StringFog.decrypt(""));
            } else {
                customEventArray = new JSONArray();
                // The new array is stored in the object before anything is added to it. This works
                // because the object keeps a reference to the array, so the event added later
                // still appears in jsonObject.toString().
                jsonObject.put(StringFog.decrypt(""), customEventArray);
            }

            JSONObject eventObjct = new JSONObject();
            eventObjct.put(StringFog.decrypt(""), eventName);
            eventObjct.put(StringFog.decrypt(""), message);
            eventObjct.put(StringFog.decrypt(""), suppIfContext.getCurrentTimeString());
            AppLogger.info(StringFog.decrypt(""), eventObjct.toString());
            customEventArray.put(eventObjct);
            // Commit happens inside the try, so a JSON error leaves the stored cache exactly as it
            // was.
            editor.putString(StringFog.decrypt(""), jsonObject.toString());
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
        }
    }

    /**
     * Needs both the key and the secret to be non-empty. The inited flag is set before the build
     * string and the SDK init, so the event gate opens even if a later step throws into the catch
     * below; getPackageInfo's NameNotFoundException also lands there.
     */
    public static void initGameAnalytics(Activity activity) {
        try {
            String Appkey = suppIfContext.getConfigString(StringFog.decrypt(""));
            String AppSecr = suppIfContext.getConfigString(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(Appkey) && !TextUtils.isEmpty(AppSecr)) {

                gameAnalyticsInited = true;

                String channelId = suppIfContext.getConfigString(StringFog.decrypt(""));

                int web3 = suppIfContext.cloneDriverLibrary();
                if (web3 > 0) {
                    channelId = channelId + StringFog.decrypt("") + web3;
                }

                PackageManager packageManager = activity.getPackageManager();
                String pkgName = activity.getPackageName();
                PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
                // The build label is versionName, a separator and the channel, which carries the
                // same optional cloneDriverLibrary suffix as the other inits.
                GameAnalytics.configureBuild(packageInfo.versionName + StringFog.decrypt("") + channelId);

                GameAnalytics.initializeWithGameKey(activity, Appkey, AppSecr);
                AppLogger.error(TAG, StringFog.decrypt("") + Appkey);
                AppLogger.error(TAG, StringFog.decrypt("") + AppSecr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Starts only when the configured brand string contains a marker; otherwise the skip is just
     * logged. Any Throwable raised during setup is logged and passed to
     * ExceptionUtils.reportThrowable instead of propagating.
     */
    public static void initHuaweiAnalytics(final Context context) {
        try {
            String brand = suppIfContext.getConfigString(StringFog.decrypt(""));
            if (brand.contains(StringFog.decrypt(""))) {
                if (DeviceUtils.isDebugMode(context)) {
                    HiAnalyticsTools.enableLog();
                }

                hiAnalytics = HiAnalytics.getInstance(context);
                ReportPolicy onMoveBackgroundPolicy = ReportPolicy.ON_MOVE_BACKGROUND_POLICY;
                ReportPolicy onScheduledTimePolicy = ReportPolicy.ON_SCHEDULED_TIME_POLICY;
                // Two policies are combined, so reports go out on a schedule with threshold 60 and
                // also whenever the app moves to the background.
                onScheduledTimePolicy.setThreshold(60L);

                Set<ReportPolicy> reportPolicies = new HashSet<>();
                reportPolicies.add(onScheduledTimePolicy);
                reportPolicies.add(onMoveBackgroundPolicy);

                hiAnalytics.setReportPolicies(reportPolicies);
            } else {
                AppLogger.info(TAG, StringFog.decrypt(""));
            }
        } catch (Throwable e) {
            AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
            ExceptionUtils.reportThrowable(e);
        }
    }

    /**
     * kochavaInited becomes true only when the app GUID is non-empty, and Tracker is then
     * configured with that GUID and log level 3.
     */
    public static void initKochava(Context context) {

        String appGuid = suppIfContext.getConfigString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(appGuid)) {
            kochavaInited = true;

            Tracker.configure(new Tracker.Configuration(context)
                    .setAppGuid(appGuid).setLogLevel(3));
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }

    /**
     * Does not start Reyun itself. It copies the state reported by the Application, which must be
     * a TrackingApplication or the cast throws ClassCastException.
     */
    public static void initReyun(Context context) {
        reyunInited = ((TrackingApplication) context.getApplicationContext()).isReyunInit();
        AppLogger.info(TAG, StringFog.decrypt("") + reyunInited);
    }

    /**
     * Configures AppLog with the app id and channel and enables AB testing and auto start.
     * appLogInited is set only after AppLog.init returns without throwing, and an empty app id
     * skips setup.
     */
    public static void initAppLog(Context context) {
        try {
            String appId = suppIfContext.getConfigString(StringFog.decrypt(""));
            final String channel = suppIfContext.getConfigString(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(appId)) {

                final InitConfig config = new InitConfig(appId, channel);
                config.setUriConfig(0);
                config.setEnablePlay(true);
                // 开启 AB 测试
                config.setAbEnable(true);

                config.setAutoStart(true);// 开启采集
                AppLog.init(context, config);
                appLogInited = true;
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Does nothing when there is no current activity. Otherwise InitSdkTask runs on that
     * activity's UI thread.
     */
    public static void runInitSdk(){
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new InitSdkTask(activity));
    }
    /**
     * The stored launch counter defaults to 1 and stops changing once it exceeds 3, because that
     * branch returns before the increment. Example: 1 is stored as 2, 2 as 3, 3 fires the
     * third-launch events and is stored as 4, and 4 returns at once.
     */
    public static void onLaunchCount(Activity activity) {
        PrefsHelper.getInstance(activity);
        SharedPreferences sp = PrefsHelper.getPrefs();
        SharedPreferences.Editor editor = sp.edit();

        int launchOrder = sp.getInt(StringFog.decrypt(""), 1);
        AppLogger.error(TAG, StringFog.decrypt("") + launchOrder);

        if (launchOrder > 3) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }

        if (launchOrder == 3) {
            AppLogger.error(TAG, StringFog.decrypt(""));

            String galdeliaKey = suppIfContext.getConfigString(StringFog.decrypt(""));

            // GaldeliaSDK.getInstance may return null, and then the event is skipped; this applies
            // to every Galdelia call in this class.
            if (StringFog.decrypt("").equals(galdeliaKey)) {
                String appKey = suppIfContext.getConfigString(StringFog.decrypt(""));
                GaldeliaSDK instance = GaldeliaSDK.getInstance(activity, appKey);
                if (instance != null) {
                    instance.eventWithName(StringFog.decrypt(""));
                }
                AppLogger.error(TAG, StringFog.decrypt(""));
            }

            // The second Galdelia event also needs isTimeIntervalElapsed and a stored flag to be
            // true.
            if (isTimeIntervalElapsed()) {
                AppLogger.error(TAG, StringFog.decrypt("") + PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false));

                if (PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false)) {
                    if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
                        String key = suppIfContext.getConfigString(StringFog.decrypt(""));
                        GaldeliaSDK instance = GaldeliaSDK.getInstance(activity, key);
                        if (instance != null) {
                            instance.eventWithName(StringFog.decrypt(""));
                        }
                        AppLogger.error(TAG, StringFog.decrypt(""));
                    }
                }
            }

            sendStatEvent(activity, StringFog.decrypt(""));
        }

        launchOrder = launchOrder + 1;
        editor.putInt(StringFog.decrypt(""), launchOrder);
        editor.commit();
    }

    /**
     * Writes the current time only while the stored value is still 0, so the first call keeps its
     * timestamp and later calls change nothing.
     */
    public static void recordFirstLaunchTime(Activity activity) {
        PrefsHelper.getInstance(activity);
        final SharedPreferences sp = PrefsHelper.getPrefs();
        final SharedPreferences.Editor editor = sp.edit();

        if (sp.getLong(StringFog.decrypt(""), 0) == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLogger.error(TAG, StringFog.decrypt("") + currentTimeMillis);
            editor.putLong(StringFog.decrypt(""), currentTimeMillis);
            editor.commit();
        }
    }

    public static void saveBoolean(Activity activity, boolean flag) {
        PrefsHelper.getInstance(activity);
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putBoolean(StringFog.decrypt(""), flag);
        editor.commit();
    }

    /**
     * Returns true when CheckUtils.isSameDay places now and the stored timestamp on the same day.
     * With nothing stored, the comparison is against 0.
     */
    public static boolean isTimeIntervalElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        return CheckUtils.isSameDay(currentTimeMillis,
                PrefsHelper.getPrefs().getLong(StringFog.decrypt(""), 0));
    }



    /**
     * new Handler() binds to the calling thread's looper, so this must run on a thread that has
     * one. exitRunnable captures the activity from its first creation, and later calls reuse it.
     */
    static void startExitTimer(Activity activity) {

        if (handler == null) {
            handler = new Handler();
        }

        if (exitRunnable == null) {
            exitRunnable = new SessionDurationTask(activity);
        }

        PrefsHelper.getInstance(activity);
        checkExitTimer(activity, PrefsHelper.getPrefs().getLong(StringFog.decrypt(""), 0));
    }

    /**
     * The limit defaults to 15*60*1000 = 900000, in the same millisecond unit as
     * accumulateOnlineTime's deltas. It is replaced by the configured value when that value parses
     * as a long; a missing or non-numeric value keeps the default.
     */
    static void checkExitTimer(Activity activity, long onlineSecond) {
        long maxOnlineSecond = 15 * 60 * 1000L;
        try {
            String reportSecond = suppIfContext.getConfigString(StringFog.decrypt(""));
            maxOnlineSecond = Long.parseLong(reportSecond);
            AppLogger.error(TAG, StringFog.decrypt("") + maxOnlineSecond);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // At or above the limit, nothing is reposted, so the periodic check stops. Below the
        // limit, the next check is scheduled.
        if (onlineSecond >= maxOnlineSecond) {
            AppLogger.error(TAG, StringFog.decrypt(""));


            PrefsHelper.getInstance(activity);
            SharedPreferences sp = PrefsHelper.getPrefs();
            SharedPreferences.Editor editor = null;

            AppLogger.error(TAG, StringFog.decrypt("") + onlineSecond);
            if (isTimeIntervalElapsed()) {
                AppLogger.error(TAG, StringFog.decrypt("") + PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false));
                if (PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false)) {
                    AppLogger.error(TAG, StringFog.decrypt(""));

                    String key = suppIfContext.getConfigString(StringFog.decrypt(""));
                    if (StringFog.decrypt("").equals(key)) {
                        // A stored flag makes this Galdelia event one-shot. It is set only after
                        // the event path runs, so it can fire again only until that commit
                        // succeeds.
                        if (!sp.getBoolean(StringFog.decrypt(""), false)) {
                            key = suppIfContext.getConfigString(StringFog.decrypt(""));
                            GaldeliaSDK instance = GaldeliaSDK.getInstance(activity, key);
                            if (instance != null) {
                                instance.eventWithName(StringFog.decrypt(""));
                            }
                            AppLogger.error(TAG, StringFog.decrypt(""));

                            editor = sp.edit();
                            editor.putBoolean(StringFog.decrypt(""), true);
                            editor.commit();
                        }
                    }
                }
            }

        } else {
            // The stamp is taken when the check is posted. For example, with 600000 stored and a
            // stamp at T, accumulating at T+30000 stores 630000.
            handler.postDelayed(exitRunnable, DELAY_MILLIS);
            lastPauseTime = System.currentTimeMillis();
        }
    }


    /*
     * 计算在线时间，当在线时间超过规定时间后不再累加
     */
    static long accumulateOnlineTime(Activity activity) {

        // Returns the stored total unchanged once it has reached the limit. Otherwise it adds now
        // minus lastPauseTime and writes the sum back. Example: 120000 stored, stamp T, now
        // T+30000 gives 150000, which is both stored and returned. The limit is parsed the same
        // way as in checkExitTimer.
        PrefsHelper.getInstance(activity);
        SharedPreferences sp = PrefsHelper.getPrefs();
        SharedPreferences.Editor editor = null;
        long oldOnlineTime = sp.getLong(StringFog.decrypt(""), 0);
        long curOnlineTime = 0;
        long maxOnlineSecond = 15 * 60 * 1000L;

        try {
            String reportSecond = suppIfContext.getConfigString(StringFog.decrypt(""));
            maxOnlineSecond = Long.parseLong(reportSecond);

            AppLogger.error(TAG, StringFog.decrypt("") + maxOnlineSecond);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (oldOnlineTime >= maxOnlineSecond) {
            return oldOnlineTime;
        }

        long currentTime = System.currentTimeMillis();
        curOnlineTime = oldOnlineTime + (currentTime - lastPauseTime);

        AppLogger.error(TAG, StringFog.decrypt("") + curOnlineTime);

        editor = sp.edit();
        editor.putLong(StringFog.decrypt(""), curOnlineTime);
        editor.commit();

        return curOnlineTime;
    }


    /*
     * 首次安装启动事件
     */
    public static void onFirstLaunch(Activity activity) {

        // A stored boolean makes sendStatEvent fire only while the flag is unset. The flag is
        // written right after, so later launches skip it.
        PrefsHelper.getInstance(activity);
        SharedPreferences sp = PrefsHelper.getPrefs();
        SharedPreferences.Editor editor = null;

        AppLogger.error(TAG, StringFog.decrypt(""));
        if (!sp.getBoolean(StringFog.decrypt(""), false)) {
            AppLogger.error(TAG, StringFog.decrypt(""));

            sendStatEvent(activity, StringFog.decrypt(""));

            editor = sp.edit();

            editor.putBoolean(StringFog.decrypt(""), true);
            editor.commit();
        }
    }


    /**
     * Only logs; no session or timer work happens here.
     */
    public static void onResume(final Activity activity) {
        AppLogger.error(TAG, StringFog.decrypt(""));
    }

    /**
     * Runs only while the launch order is below 2 (default 1). The first call stores now as the
     * enter time. A call on that same day copies one stored boolean into another key and returns.
     * The first call on a later day raises the order to 2, fires the retention events when a flag
     * is set, and stores the new order and enter time, so every call after that returns at the
     * first check.
     */
    static void onSessionStart(final Activity activity) {

        PrefsHelper.getInstance(activity);
        SharedPreferences sp = PrefsHelper.getPrefs();
        SharedPreferences.Editor editor = null;

        Long currentTime, lastEnterTime;
        lastEnterTime = sp.getLong(StringFog.decrypt(""), 0);
        int launchOrder = sp.getInt(StringFog.decrypt(""), 1);
        if (launchOrder >= 2) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }

        currentTime = System.currentTimeMillis();
        // Seeding the enter time with now makes the same-day test below true on the very first
        // call.
        if (lastEnterTime == 0) {
            editor = sp.edit();
            editor.putLong(StringFog.decrypt(""), currentTime);
            editor.commit();

            lastEnterTime = currentTime;
        }

        if (CheckUtils.isSameDay(currentTime, lastEnterTime)) {
            AppLogger.error(TAG, StringFog.decrypt(""));


            editor = sp.edit();
            // Rewrites one boolean key from the value of another and leaves the launch order
            // alone, so a later day can still advance it.
            editor.putBoolean(StringFog.decrypt(""), PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false));
            editor.commit();
            return;
        }

        AppLogger.error(TAG, StringFog.decrypt(""));
        launchOrder = launchOrder + 1;

        if (launchOrder == 2) {
            if (PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false)) {
                String key = suppIfContext.getConfigString(StringFog.decrypt(""));
                if (StringFog.decrypt("").equals(key)) {
                    AppLogger.error(TAG, StringFog.decrypt(""));

                    String galdeliaKey = suppIfContext.getConfigString(StringFog.decrypt(""));
                    GaldeliaSDK instance = GaldeliaSDK.getInstance(activity, galdeliaKey);
                    if (instance != null) {
                        instance.eventWithName(StringFog.decrypt(""));
                    }
                    AppLogger.error(TAG, StringFog.decrypt(""));
                }

                sendStatEvent(activity, StringFog.decrypt(""));
            }
        }

        // The order and enter time are committed together, so the next call sees order 2 and
        // returns early.
        editor = sp.edit();
        editor.putInt(StringFog.decrypt(""), launchOrder);
        editor.putLong(StringFog.decrypt(""), currentTime);
        editor.commit();
    }


    /**
     * Passes the flag to MobclickAgent.setDebugMode after logging it.
     */
    public static void setDebugMode(boolean isDebug) {
        AppLogger.debug(TAG, StringFog.decrypt("") + String.valueOf(isDebug));
        MobclickAgent.setDebugMode(isDebug);
    }

    /**
     * Like the other UI wrappers below, it silently drops the call when there is no current
     * activity and does not cache it.
     */
    public static void resumeTracking() {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new ResumeTrackingTask(activity));
    }



    /**
     * Posts HandlerCleanupTask on the current activity's UI thread, or does nothing without an
     * activity.
     */
    static void showPendingDialog() {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new HandlerCleanupTask(activity));
    }



    /**
     * Posts BackgroundCheckTask on the current activity's UI thread, or does nothing without an
     * activity.
     */
    static void showAlertDialog() {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new BackgroundCheckTask(activity));
    }

    public static void pauseTracking() {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new PauseTrackingTask(activity));
    }

    /**
     * The page name passes unchanged to PageStartTask; with manual page mode, Umeng records pages
     * only through calls like this and pageEnd.
     */
    public static void pageStart(String s) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new PageStartTask(s, activity));
    }

    public static void pageEnd(String s) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new PageEndTask(s, activity));
    }

    /**
     * The steps run in order: daily event check, one-time permission event, then the permission
     * intent. syncInited is set before the steps, so a step that throws is not retried on a later
     * call.
     */
    static synchronized void initOnce(Activity activity) {
        if (syncInited) {
            return;
        }
        syncInited = true;

        AppLogger.error(TAG, StringFog.decrypt(""));

        checkDailyEvent(activity);

        initPermissionEvent(activity);

        launchPermissionIntent(activity);

        AppLogger.error(TAG, StringFog.decrypt(""));
    }

    private static void launchPermissionIntent(Activity activity) {

        // The stored list takes priority; the config value read with the activity is used only
        // when nothing non-empty is stored.
        String permissionList = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), null);

        if (TextUtils.isEmpty(permissionList)) {
            permissionList = suppIfContext.getConfigString(StringFog.decrypt(""), activity);
        }

        // The intent is started only when the list equals a marker and a stored flag is still
        // false. Its action is the package name plus a suffix, so the target is resolved
        // implicitly.
        if (StringFog.decrypt("").equals(permissionList)
                && !PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false)) {
            Intent intent = new Intent();
            intent.setAction(activity.getPackageName()+StringFog.decrypt(""));
            activity.startActivity(intent);

            Log.e(TAG, StringFog.decrypt(""));
        }
    }

    /**
     * With no current activity, the event is cached in preferences until the next
     * flushCachedEvents. Otherwise SendEventTask posts it on the UI thread.
     */
    public static void sendEvent(String eventId, String message) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            AppLogger.debug(TAG, StringFog.decrypt(""));

            cacheEventToPrefs(eventId, message);
            return;
        }

        activity.runOnUiThread(new SendEventTask(activity, eventId, message));
    }


    /**
     * Drops the event unless Reyun reported itself initialized, the id is whitelisted and special
     * mode is off. Null data selects the id-only Tracking.setEvent overload, and exceptions are
     * logged instead of propagating.
     */
    static void sendReyun(String eventId, HashMap<String, Object> eventData) {
        try {
            if (!reyunInited) {
                return;
            }

            if (!reyunWhiteList.contains(eventId)) {
                return;
            }

            if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
                AppLogger.info(TAG, StringFog.decrypt(""));
                return;
            }

            AppLogger.info(TAG, StringFog.decrypt(""));

            if (eventData != null) {
                Tracking.setEvent(eventId, eventData);
            } else {
                Tracking.setEvent(eventId);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Sends only when special mode is on, which is the exact case sendReyun refuses, so for a
     * given id at most one of the two sends. The whitelist is not checked here. Instead, the id
     * must match one of twelve ids, each gated by its own stlPartialImag flag. Returns true only
     * when Tracking.setEvent ran without throwing.
     */
    public static boolean sendReyunMonitor(String eventId, HashMap<String, Object> eventData) {
        boolean sent = false;
        try {
            // && binds tighter than ||, so each flag pairs with its own id comparison, and the
            // whole OR group is then ANDed with reyunInited and special mode.
            if (reyunInited && AdAppCustomHelper.isEnableReyunSpecialMode()
                    && (stlPartialImag.getInstance().isM_bEnableReyunEventTwoFullAdClick()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventThreeFullAdClick()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventThreeFullAd()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventFiveFullAd()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventSevenFullAd()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventTenFullAd()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventOneVideoAd()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventSevenNativeAdClick()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventOneFullAdClick()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventOneNatvieAdClick()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventThreeNatvieAdClick()
                    && eventId.equals(StringFog.decrypt(""))
                    || stlPartialImag.getInstance().isM_bEnableReyunEventFiveNatvieAdClick()
                    && eventId.equals(StringFog.decrypt("")))) {

                AppLogger.info(TAG, StringFog.decrypt("") + eventId);
                if (eventData != null) {
                    Tracking.setEvent(eventId, eventData);
                } else {
                    Tracking.setEvent(eventId);
                }

                sent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();

            AppLogger.error(TAG, e.getMessage());
        }

        return sent;
    }


    /**
     * The integer value passes unchanged to ValueEventTask; without a current activity the call is
     * dropped.
     */
    public static void sendValueEvent(String eventId, int value) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new ValueEventTask(eventId, value, activity));
    }

    /**
     * Same as the three-argument form with no prefix.
     */
    static void sendHuaweiEvent(String eventId, Bundle bundle) {
        sendHuaweiEvent(eventId, bundle, null);
    }


    static void sendHuaweiEvent(String eventId, Bundle bundle, String prefix) {

        // The event must first pass the RequestInfoManager filter, then be in the whitelist or
        // contain the keyword.
        if (!isSendStaticEvent_HuaWaiAnalytic(eventId)) {
            return;
        }

        if (!StringUtil.listIsHastString(huaweiWhiteList, eventId)
                && !eventId.contains(huawWhitesKeyWords)) {

            return;
        }

        String event = eventId;

        // A non-empty prefix is prepended only to the name sent; for example, prefix "p_" and id
        // "x" send "p_x", while the log line shows the bare id.
        if (!TextUtils.isEmpty(prefix)) {
            event = prefix + event;
        }

        AppLogger.info(TAG, StringFog.decrypt("")+eventId);
        hiAnalytics.onEvent(event, bundle);
    }


    /**
     * The event name passes unchanged to EventStartTask; without a current activity the call is
     * dropped.
     */
    public static void eventStart(String eventname) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new EventStartTask(eventname, activity));
    }



    /**
     * The event name passes unchanged to EventDurationTask; without a current activity the call is
     * dropped.
     */
    public static void eventDuration(String eventname) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new EventDurationTask(eventname, activity));
    }


    /**
     * The key and value pass unchanged to LabeledEventSecondaryTask; without a current activity
     * the call is dropped.
     */
    public static void labeledEventSecondary(String labeledEventSecondaryKey, String labeledEventSecondaryValue) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new LabeledEventSecondaryTask(labeledEventSecondaryKey, labeledEventSecondaryValue, activity));
    }


    /**
     * The key and value pass unchanged to LabeledEventTask; without a current activity the call is
     * dropped.
     */
    public static void labeledEvent(String labeledEventKey, String labeledEventValue) {
        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new LabeledEventTask(labeledEventKey, labeledEventValue, activity));
    }




    /**
     * The log line is written even when there is no activity; only the DebugLogTask post depends
     * on one.
     */
    public static void backgroundCheck() {
        AppLogger.debug(TAG, StringFog.decrypt(""));

        Activity activity = operatorFra.getCurrentActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new DebugLogTask());
    }


    /**
     * Ignores its argument, calls solSnapCompiler.prepare and always returns an empty string.
     */
    public static String initializationPacMa(String value) {
        solSnapCompiler.prepare();
        return "";
    }

    /**
     * Runs once, since it returns early after the flag set at its end. It sends one of two events
     * depending on whether the permission is granted, and both go through sendEvent, so they are
     * cached if no activity exists.
     */
    private static void initPermissionEvent(Context context) {
        if (PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false)) {
            return;
        }

        if (CheckUtils.checkPermission(context, StringFog.decrypt(""))) {
            AppLogger.error(TAG, StringFog.decrypt(""));

            sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            AppLogger.error(TAG, StringFog.decrypt(""));

            sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putBoolean(StringFog.decrypt(""), true);
        editor.commit();
    }



    private static void sendStatEvent(Activity activity, String eventName) {
    }

    /**
     * The daily event is sent at most once: only when the stored day time falls on today and the
     * sent flag is unset, after which the flag is set. Separately, a stored game-start flag
     * triggers one event and is then cleared, so that event repeats only when something sets the
     * flag again.
     */
    private static void checkDailyEvent(Context context) {

        PrefsHelper.getInstance(context);
        Long lastDayTime = PrefsHelper.getPrefs().getLong(StringFog.decrypt(""), 0);
        boolean dailyEventSent =  PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);

        if (!dailyEventSent) {
            if (CheckUtils.isSameDay(lastDayTime, System.currentTimeMillis())){
                AppLogger.info(TAG, StringFog.decrypt(""));
                sendEvent(StringFog.decrypt(""), null);
                SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
                editor.putBoolean(StringFog.decrypt(""), true);
                editor.commit();

                AppLogger.info(TAG, StringFog.decrypt("") + PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false));
            }
        }

        boolean gameStartStatus =  PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
        AppLogger.info(TAG, StringFog.decrypt("") + gameStartStatus);
        if(gameStartStatus){
            sendEvent(StringFog.decrypt(""),null);
            SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
            editor.putBoolean(StringFog.decrypt(""), false);
            editor.commit();
        }
    }


    public static void onAppStart(Context context) {

    }
}
