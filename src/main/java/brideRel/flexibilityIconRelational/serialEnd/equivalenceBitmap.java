/*
 * Keeps the process-wide ad state in static fields and offers static helpers around it. loadConfig
 * fills those fields from remote config and preferences: the ad store, the start time, the
 * first-launch splash deadline and the cached config JSON. Until it has run, getAdConfigValue and
 * shouldShowAd fall back to null or their defaults. loadAdModules builds ad manager instances by
 * reflection, one per configured placement. The lifecycle methods forward resume and pause to
 * whatever managers are in adModules. A retry counter lives in memory and is written to
 * preferences capped at maxRetryCount. Several helpers post work to the main thread of the tracked
 * current activity.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.StringUtil;
import brideRel.flexibilityIconRelational.logging.JsonWrapper;
import brideRel.flexibilityIconRelational.logging.CryptoUtil;
import brideRel.flexibilityIconRelational.logging.Base64Cipher;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.impProc.StringCallback;
import brideRel.placementMe.attributeAs.impProc.imageCle;
import brideRel.placementMe.attributeAs.configstore.ConfigManager;
import brideRel.placementMe.attributeAs.configstore.StoredConfig;
import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.placementMe.attributeAs.suppIfContext;

public class equivalenceBitmap {
    /**
     * Created fresh by loadConfig and lazily by getAds; while it is null the list getters return a
     * new empty list instead of failing.
     */
    protected static AdPriorityStore adCollection;
    public static final boolean debugMode = false;
    public static boolean isIndependentMode;
    public static final String configKey = StringFog.decrypt("");
    private static final String retryCountKey = StringFog.decrypt("");
    private static final String classPrefix = StringFog.decrypt("");
    /**
     * Read once when the class initialises; the methods below ask ActivityTracker again on each
     * call instead of using this field.
     */
    public static Activity currentActivity = ActivityTracker.getCurrentActivity();
    static String logTag = equivalenceBitmap.class.getName();
    /**
     * Epoch milliseconds before which isStartTimeReached returns false; zero or below, including
     * the zero from a failed parse, means no start limit.
     */
    public static long startTimeMillis = 0;
    /**
     * Absolute epoch time, set as load time plus the configured duration; zero means no deadline,
     * which isSplashDeadlinePassed reports as already passed.
     */
    public static long splashDeadlineMillis = 0;
    public static boolean isAdShowing = false;
    public static boolean isAdLoaded = false;
    public static boolean isSplashShowing = false;
    public static boolean s_bIsExitFullscreenHasReady = false;
    public static boolean isAppPaused = false;
    public static boolean bIsLandScapeBefore = false;
    /**
     * Raw JSON text from preferences, loaded by loadConfig only while it is empty and an activity
     * exists; getAdConfigValue parses it again on every call.
     */
    private static String configJson = null;
    public static int defaultDelayMillis = 1000;
    private static int checkIntervalMillis = 1000;
    public static int maxWaitMillis = 10000;
    /**
     * Managers keyed by their ad name; loadAdModules returns a new map rather than filling this
     * one, so a caller has to store its result here for the lifecycle methods to reach it.
     */
    public static Map<String, BaseAdManager> adModules = new HashMap<>();
    /**
     * Counts up in memory through incrementRetryCount; getRetryStatus compares it with
     * maxRetryCount, and saveRetryCount stores it capped at that value.
     */
    private static int retryCount = 0;
    private static int maxRetryCount = 15;
    public static boolean isSplashAdReady = false;
    public static boolean s_bReturnAppEventLabelTag = false;
    public static final String[] NOT_LOAD_STARTSCREEN = new String[]{};
    public static final String[] FULL_PIC_AS_STARTSCREEM = new String[]{StringFog.decrypt("")};
    public static final String[] SPECIAL_STARTSCREEN = new String[]{StringFog.decrypt(""), StringFog.decrypt("")};

    /**
     * Registered on the image registry by initAdConfig.
     */
    private static StringCallback splashCallback = new InitFailureHandler();

    /**
     * 延迟将关闭按钮添加到父布局中
     *
     * @param root     父布局
     * @param closeBtn 关闭按钮的视图
     */
    public static void delayAddCloseView(final ViewGroup root, final View closeBtn) {
        // Uses the delay configured in the helper.
        delayAddCloseView(root, closeBtn, AdAppCustomHelper.getCloseBtnShowDelayTime());
    }

    /**
     * 在指定延时后将关闭按钮添加到父布局中
     *
     * @param root     父布局
     * @param closeBtn 关闭按钮的视图
     * @param delayMs  延时时间
     */
    public static void delayAddCloseView(final ViewGroup root, final View closeBtn, long delayMs) {
        // A Handler built without a Looper binds to the calling thread's looper, so this must be
        // called from a thread that has one, normally the main thread; the button is added only
        // after the delay.
        new Handler()
                .postDelayed(new AddChildViewTask(root, closeBtn), delayMs);
    }

    /**
     * Each array element is cast to String; a non-string element throws, is caught below, and
     * stops the logging of the rest.
     */
    public static void logCachedItems() {
        try {
            JSONArray jsonArray = imageCle.getJsonArray(StringFog.decrypt(""));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = (String) jsonArray.get(i);
                    AppLogger.error(StringFog.decrypt(""), item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }


    public static void initAdConfig() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        try {
            // The listener is added on every call; whether repeated adds are merged depends on the
            // registry.
            imageCle.getRegistry().addListener(splashCallback);
            logCachedItems();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }

    public static boolean isIndependentModeEnabled() {
        return isIndependentMode;
    }

    /**
     * 初始化Foreground Start Scrren
     */
    public static void initForgrondSplash(Activity act) {
        // The splash task runs on the UI thread only when the first config value matches;
        // NOT_LOAD_STARTSCREEN is empty, so the second check never blocks it.
        if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt(""))) && !Arrays.asList(NOT_LOAD_STARTSCREEN).contains(suppIfContext.getConfigString(StringFog.decrypt(""))))
            runOnMainThread(new OnCreateTask(act));

    }

    /**
     * Independent mode wins; otherwise an empty app status map for the current activity gives
     * SEQUENCE and a non-empty one gives DYNAMIC.
     */
    public static AdMode getAdMode() {
        AdMode adMode = AdMode.SEQUENCE;
        if (equivalenceBitmap.isIndependentModeEnabled()) {
            adMode = AdMode.INDEPENDENT;
            AppLogger.error(logTag, StringFog.decrypt("") + adMode);
            return adMode;
        }

        // Always true here, since the independent case has already returned.
        if (!equivalenceBitmap.isIndependentModeEnabled()) {
            if (suppIfContext.getAppStatusMap(ActivityTracker.getCurrentActivity()).size() == 0) {
                adMode = AdMode.SEQUENCE;
            } else {
                adMode = AdMode.DYNAMIC;
            }
        }
        AppLogger.error(logTag, StringFog.decrypt("") + adMode);
        return adMode;
    }


    /**
     * The store and listener are set up first, then the time limits, and the config JSON last
     * because it needs the current activity's context; a limit left empty in config keeps its
     * earlier value.
     */
    public static void loadConfig() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        adCollection = new AdPriorityStore();
        initAdConfig();
        if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt(""))))
            independentFlag = true;
        else
            independentFlag = false;
        // An unparseable value yields zero from parseTimeMillis, which disables the start limit.
        String startModeTime = suppIfContext.getConfigString(StringFog.decrypt(""), ActivityTracker.getCurrentActivity());//固定开始日期
        if (!TextUtils.isEmpty(startModeTime)) {
            startTimeMillis = parseTimeMillis(startModeTime, StringFog.decrypt(""));
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + String.valueOf(startTimeMillis));
        }

        // The channel-specific key is tried first; the generic key is used only when that lookup
        // gives null, so an empty channel value blocks the fallback and leaves no deadline.
        String duration = suppIfContext.getConfigString(StringFog.decrypt("")
                + getChannelName(), ActivityTracker.getCurrentActivity());
        if (duration == null) {
            duration = suppIfContext.getConfigString(StringFog.decrypt(""), ActivityTracker.getCurrentActivity());
        }
        // The deadline is set only on first launch: a duration of 86400000 loaded at time T gives
        // T plus one day. A non-numeric value throws NumberFormatException, is logged, and leaves
        // the previous deadline.
        if (!TextUtils.isEmpty(duration) && ConfigManager.isFirstLaunch()) {
            try {
                splashDeadlineMillis = System.currentTimeMillis() + Long.parseLong(duration);
                AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + String.valueOf(splashDeadlineMillis));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
        }
        // Once a non-empty JSON is cached it is not read again in this process.
        if (TextUtils.isEmpty(configJson) && ActivityTracker.getCurrentActivity() != null) {
            // Called for its side effect of setting up the helper, so getPrefs has preferences to
            // return.
            PrefsHelper.getInstance(ActivityTracker.getCurrentActivity().getApplicationContext());
            configJson = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), "");
            AppLogger.info(logTag, StringFog.decrypt("") + configJson);
        }
    }

    private static String getChannelName() {
        StoredConfig config = ConfigManager.getConfig();
        // With no stored config the channel is empty, so the lookup key above is then just the
        // base key.
        return config != null ? config.getChannel() : "";
    }

    /**
     * Each call creates a new full-screen, left-to-right layout and adds it as an extra child of
     * the activity's content, drawn over what is already there.
     */
    private static RelativeLayout getAdLayout(Activity act) {
        RelativeLayout layout = new RelativeLayout(act);
        layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        act.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * 初始化启动开屏广告
     */
    public static void initStartupSplashAd(Activity act) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        StartupSplashAdManager.getInstance().initStartupSplashAd(act);

    }


    /**
     * Six separate containers are created and stacked, the later ones over the earlier ones;
     * calling this again for the same activity adds six more.
     */
    public static void initAdLayout(Activity act) {
        BaseAdManager.setM_bannerlayout(getAdLayout(act));
        BaseAdManager.setNativeLayout(getAdLayout(act));
        BaseAdManager.setmPopupAdContainer(getAdLayout(act));
        BaseAdManager.setsLayout(getAdLayout(act));
        BaseAdManager.setM_rforegroundSplashLayoutPortrait(getAdLayout(act));
        BaseAdManager.setM_rforegroundSplashLayoutLandscape(getAdLayout(act));
    }

    /**
     * Uses the default locale; a null value, a bad pattern or a parse error is logged and gives
     * zero, which callers treat as no limit.
     */
    public static long parseTimeMillis(String value, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(value).getTime();
        } catch (Exception e) {
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * With a start of 5000 and a current time of 4000 this logs and returns false; at 5000 or
     * later, or with no start set, it returns true.
     */
    public static boolean isStartTimeReached() {
        if (startTimeMillis <= 0)
            return true;
        long now = System.currentTimeMillis();
        if (now >= startTimeMillis)
            return true;
        AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + String.valueOf(now) + StringFog.decrypt(""));
        return false;
    }

    /**
     * With a deadline of 5000, a current time of 4000 gives false and 6000 gives true.
     */
    public static boolean isSplashDeadlinePassed() {
        if (splashDeadlineMillis <= 0)
            return true;
        long now = System.currentTimeMillis();
        return now >= splashDeadlineMillis;
    }

    /**
     * The runnable is queued only when the current activity is a solSnapCompiler; otherwise it is
     * dropped without a log.
     */
    public static void postToActivity(Runnable r) {
        if (ActivityTracker.getCurrentActivity() instanceof solSnapCompiler) {
            solSnapCompiler activity = ((solSnapCompiler) ActivityTracker.getCurrentActivity());
            activity.queueTask(r);
        }
    }

    /**
     * These overloads do nothing when there is no activity; the delayed forms post to the
     * activity's main looper, so they may be called from a background thread.
     */
    public static void runOnMainThread(Activity act, Runnable r) {
        if (act != null)
            act.runOnUiThread(r);
    }

    public static void runOnMainThread(Runnable r) {
        if (ActivityTracker.getCurrentActivity() != null)
            ActivityTracker.getCurrentActivity().runOnUiThread(r);
    }

    public static void runOnMainThread(Runnable r, long delayMillis) {
        if (ActivityTracker.getCurrentActivity() != null)
            new Handler(ActivityTracker.getCurrentActivity().getMainLooper()).postDelayed(r, delayMillis);
    }

    public static void runOnMainThread(Activity act, Runnable r, long delayMillis) {
        if (act != null)
            new Handler(act.getMainLooper()).postDelayed(r, delayMillis);
    }

    /**
     * Unlike resumeAds, it neither saves the retry count nor clears isAppPaused.
     */
    public static void resumeModules() {
        AppLogger.error(logTag, StringFog.decrypt("") + ActivityTracker.getCurrentActivity());
        for (BaseAdManager module : adModules.values()) {
            module.onActivityResumed();
        }
    }

    /**
     * Clears each module's cached ads instead of pausing them, and leaves isAppPaused unchanged.
     */
    public static void pauseModules() {
        AppLogger.error(logTag, StringFog.decrypt("") + ActivityTracker.getCurrentActivity());
        for (BaseAdManager module : adModules.values()) {
            module.clearCachedAds();
        }
    }

    public static void resumeAds() {
        // The retry count is written before the modules resume.
        saveRetryCount();
        AppLogger.error(logTag, StringFog.decrypt("") + ActivityTracker.getCurrentActivity());
        isAppPaused = false;
        for (BaseAdManager module : adModules.values()) {
            module.onActivityResumed();
        }
    }

    public static void pauseAds() {
        AppLogger.error(logTag, StringFog.decrypt("") + ActivityTracker.getCurrentActivity());
        isAppPaused = true;
        for (BaseAdManager module : adModules.values()) {
            module.onActivityPaused();
        }
    }

    /**
     * 是否显示对应广告
     */
    public static boolean shouldShowAd(String startKey, String adName) {
        // Defaults to showing: a missing config JSON or key gives true. A JSON value is lowercased
        // with the default locale and compared with two fixed words. An empty value falls back to
        // the config string named by adName, compared without lowercasing. Any value that matches
        // neither word ends in true.
        String isShow;
        String jsonResult = equivalenceBitmap.getAdConfigValue(startKey, "");
        if (jsonResult == null)
            return true;
        isShow = jsonResult.toLowerCase(Locale.getDefault());
        if (!isShow.isEmpty()) {
            if (isShow.equals(StringFog.decrypt(""))) {
                return false;
            }
            if (isShow.equals(StringFog.decrypt(""))) {
                return true;
            }
        } else {
            isShow = suppIfContext.getConfigString(adName);
            if (!isShow.isEmpty()) {
                if (isShow.equals(StringFog.decrypt(""))) {
                    return false;
                }
                if (isShow.equals(StringFog.decrypt(""))) {
                }
            }
        }
        return true;
    }


    /**
     * Returns the store's banner list, or a new empty list before loadConfig has created the
     * store.
     */
    public static ArrayList<RankedItem> getSplashAds() {
        if (adCollection != null) {
            return adCollection.getBannerAds();
        }
        return new ArrayList();
    }

    public static ArrayList<RankedItem> getSplashAdList() {
        if (adCollection != null) {
            return adCollection.getSplashAds();
        }
        return new ArrayList();
    }


    public static ArrayList<RankedItem> getInterstitialAds() {
        if (adCollection != null) {
            return adCollection.getVideoAds();
        }
        return new ArrayList();
    }


    /**
     * Always a new empty list.
     */
    public static ArrayList<RankedItem> getReservedAds() {

        return new ArrayList();
    }

    public static ArrayList<RankedItem> getNativeAds() {
        if (adCollection != null) {
            return adCollection.getInterstitialAds();
        }
        return new ArrayList();
    }

    /**
     * Unlike the other getters this creates the store when it is missing; a store created before
     * loadConfig is replaced when loadConfig runs.
     */
    public static ArrayList<RankedItem> getAds() {
        if (adCollection == null) {
            adCollection = new AdPriorityStore();
        }
        return adCollection.getCachedAds();
    }

    /**
     * Returns null when no config JSON is cached, the key or domain is missing, or parsing fails.
     * A blank domain reads the key at the top level; otherwise the key is read inside the domain's
     * object. A domain whose value is not an object makes optJSONObject return null; the has call
     * on it then throws and is caught, giving null. optString turns numbers and booleans into
     * text.
     */
    public static String getAdConfigValue(String key, String domain) {
        String value = null;
        try {
            String config = configJson;
            if (TextUtils.isEmpty(config))
                return value;
            JSONObject configJsonObj = new JSONObject(config);
            if (StringUtil.isBlank(domain)) {
                if (configJsonObj.has(key)) {
                    return configJsonObj.optString(key);
                }
            } else {
                if (configJsonObj.has(domain)) {
                    JSONObject domainConfigObj = configJsonObj.optJSONObject(domain);
                    if (domainConfigObj.has(key)) {
                        value = domainConfigObj.optString(key);
                        return domainConfigObj.optString(key);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return value;
    }

    /**
     * Picks one of two fixed strings by whether retryCount has reached maxRetryCount; with the
     * limit of 15, a count of 15 or more selects the first.
     */
    public static String getRetryStatus() {
        AppLogger.info(logTag, StringFog.decrypt("") + (retryCount >= maxRetryCount));
        return retryCount >= maxRetryCount ? StringFog.decrypt("") : StringFog.decrypt("");
    }

    public static int getRetryCount() {
        return retryCount;
    }


    /**
     * Stores the count capped at the limit, so 20 is written as 15; commit writes synchronously on
     * the calling thread.
     */
    public static void saveRetryCount() {
        AppLogger.info(logTag, StringFog.decrypt("")+retryCount);
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putInt(retryCountKey, Math.min(retryCount, maxRetryCount));
        editor.commit();
    }

    /**
     * Synchronized on the class, so concurrent calls don't lose increments.
     */
    public static synchronized void incrementRetryCount() {
        retryCount = retryCount + 1;
        AppLogger.info(logTag, StringFog.decrypt("")+retryCount);
    }


    /**
     * Builds a class name for each ad name in the configured list from the prefix, the name and a
     * suffix, and loads that class by reflection. Unless a config switch selects the plain name,
     * each separator-split part is decoded with a key derived from the package name. The class is
     * then constructed once per placement key in that ad's config section. Each instance is stored
     * under its own ad name, so an instance with an equal name replaces the earlier one. A null
     * activity or an empty source list gives an empty map.
     */
    public static Map<String, BaseAdManager> loadAdModules(Activity act) {
        Map<String, BaseAdManager> adModules = new HashMap<String, BaseAdManager>();
        if (act == null) {
            AppLogger.info(logTag, StringFog.decrypt(""));
            return adModules;
        }
        String adSources = suppIfContext.getConfigString(StringFog.decrypt(""), act);
        if (TextUtils.isEmpty(adSources)) {
            AppLogger.error(logTag, StringFog.decrypt(""));
            return adModules;
        }
        String[] ads = adSources.split(StringFog.decrypt(""));

        // 将每个ad名称映射为对应的类名并反射创建广告模块
        for (int i = 0; i < ads.length; i++) {
            AppLogger.error(logTag, StringFog.decrypt("") + ads[i]);
            String className = classPrefix + ads[i] + StringFog.decrypt("");
            String[] subAd = className.split(StringFog.decrypt(""));
            StringBuilder sb = new StringBuilder();
            if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt(""), act))) {
                sb.append(className);
            } else {
                for (int j = 0; j < subAd.length; j++) {
                    try {
                        if ((subAd.length - 1) == j) {
                            // Only the last part keeps its case; earlier parts are lowercased and
                            // followed by the separator. A part that fails to decode is logged and
                            // skipped, and the name is built from the rest.
                            sb.append(StringUtil.toAlphaCode(Base64Cipher.decrypt(CryptoUtil.digestHex(StringFog.decrypt("") + act.getPackageName() + StringFog.decrypt("")), subAd[j])));
                        } else {
                            sb.append(StringUtil.toAlphaCode(Base64Cipher.decrypt(CryptoUtil.digestHex(StringFog.decrypt("") + act.getPackageName() + StringFog.decrypt("")), subAd[j])).toLowerCase());
                            sb.append(StringFog.decrypt(""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.error(StringFog.decrypt(""), e.getMessage());
                    }
                }
            }


            AppLogger.error(logTag, StringFog.decrypt("") + className + StringFog.decrypt("") + sb.toString());
            try {
                Class clz = Class.forName(sb.toString());
                AppLogger.error(logTag, StringFog.decrypt("") + clz.getName() + StringFog.decrypt("") + className);
                JsonWrapper adModulePlacements = null;
                JsonWrapper adModulesConfig = suppIfContext.getConfigCache(act);
                if (!adModulesConfig.isEmpty()) {
                    adModulePlacements = adModulesConfig.optJsonWrapper(ads[i]);
                    AppLogger.error(logTag, ads[i] + StringFog.decrypt("") + adModulePlacements.toString());
                    if (!adModulePlacements.isEmpty()) {
                        Iterator<String> keys = adModulePlacements.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Keys without the placement prefix are skipped; the rest of the key
                            // must be an integer, and a NumberFormatException is not among the
                            // caught exceptions, so it leaves this method.
                            if (!key.startsWith(StringFog.decrypt("")))
                                continue;
                            int placement = Integer.parseInt(key.replace(StringFog.decrypt(""), ""));

                            // Needs a public constructor taking Activity and int; a missing one is
                            // caught as NoSuchMethodException, which also skips the ad's remaining
                            // placements, and a class that is not a BaseAdManager throws an
                            // uncaught ClassCastException.
                            BaseAdManager adModule = (BaseAdManager) clz.getConstructor(Activity.class, int.class).newInstance(act, placement);
                            AppLogger.info(logTag, StringFog.decrypt("") + adModule.getAdName());
                            try {
                                adModules.put(adModule.getAdName(), adModule);
                            } catch (NoClassDefFoundError e) {
                                AppLogger.error(logTag, adModule.getAdName() + StringFog.decrypt(""));
                            }
                        }
                    }
                }

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                // A class that cannot be found is only logged, and the loop goes on with the next
                // ad name.
                AppLogger.error(logTag, StringFog.decrypt("") + className + StringFog.decrypt(""));
            }

        }
        return adModules;
    }

    /**
     * Restores landscape once and clears the flag, so later calls do nothing until the flag is set
     * again.
     */
    public static void recoverScreenOrientation() {
        if (equivalenceBitmap.bIsLandScapeBefore) {
            OrientationManager.applyOrientation(true);
            equivalenceBitmap.bIsLandScapeBefore = false;
        }
    }

    /**
     * Set by loadConfig from a config value on every load.
     */
    public static boolean independentFlag = false;

    protected static Map<String, Integer> adWeightMap;

}
