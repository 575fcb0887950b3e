/*
 * Static helpers that give the app one place to read configuration values and device facts.
 * getConfigString is the hub. When the CacheHelper cache is empty, it first fills it through
 * loadConfigFromServer, from an encrypted packaged asset and then from values saved in
 * preferences. It then answers a set of special keys from live probes (country, device JSON,
 * advertising or OAID id, root, USB, VPN, simulator, app status, UMID), and any other key from the
 * cache or else from a string resource. getConfigCache merges a default config, a per-version
 * section chosen through cloneDriverLibrary and a dynamic config, and getAppStatusMap and
 * loadAppStatusJson turn that table into per-entry status JSON. putConfigValue writes into the
 * same cache and notifies the registered GameClientMsgCallback listeners, and most lookups depend
 * on TrackingApplication's context or ActivityTracker's current activity.
 */
package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.seltenix.template.StringFog;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.StringUtil;
import brideRel.flexibilityIconRelational.logging.JsonWrapper;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.placementMe.attributeAs.docuChild.DeviceIdHelper;
import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.memory.MemoryMonitor;
import brideRel.placementMe.attributeAs.configstore.StoredConfig;
import brideRel.placementMe.attributeAs.configstore.ConfigManager;
import brideRel.placementMe.attributeAs.connectivity.NetworkMonitor;
import brideRel.placementMe.attributeAs.cache.CryptoUtils;
import brideRel.placementMe.attributeAs.cache.CacheHelper;

/**
 * 辅助工具类
 */
public class suppIfContext {
    public static boolean enabledFlag = false;
    public static int versionOrder = 1;
    /**
     * getStoredString passes this to getSharedPreferences as the file name, so the value held at
     * the moment of that call decides which preferences file is read.
     */
    public static String prefsName = "";
    private static final String LOG_TAG = StringFog.decrypt("");

    /**
     * Adds a listener that putConfigValue will call with each key and value it writes. The backing
     * list is an ArrayList, so duplicates are kept and a listener added twice is called twice.
     */
    public static boolean registerGameClientMsgCallback(GameClientMsgCallback clientMsgCallback) {
        return gameClientMsgCallbackList.add(clientMsgCallback);
    }

    /**
     * Removes only the first matching registration, so a listener registered twice stays
     * registered once; returns false when it was not in the list.
     */
    public static boolean unregisterGameClientMsgCallback(GameClientMsgCallback clientMsgCallback) {
        return gameClientMsgCallbackList.remove(clientMsgCallback);
    }

    //返回去除匹配字符后的包名
    public static String getSanitizedPackageName() {
        // replaceAll treats the decrypted constant as a regular expression and removes every match
        // from the package name taken from TrackingApplication's context.
        return getPackageName().replaceAll(StringFog.decrypt(""), "");
    }

    /**
     * Loads the label from ApplicationInfo through the PackageManager, so the result follows the
     * manifest label as resolved through the app's resources.
     */
    public static String getAppName() {
        Context context = TrackingApplication.getmContext();
        PackageManager pm = context.getPackageManager();
        return context.getApplicationInfo().loadLabel(pm).toString();
    }

    /**
     * Uses the application context held by TrackingApplication, while the overload below uses
     * whatever context the caller passes, as getConfigString does with its own context.
     */
    public static String getPackageName() {
        return TrackingApplication.getmContext().getPackageName();
    }
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
    public static void init() {
    }

    /**
     * The primary config key is tried first and, if empty, a fallback key. Whichever value is
     * found is used as a String.format pattern with the package name as its argument. If both are
     * empty, the empty or null value from getConfigString is returned unchanged, and a formatting
     * exception is logged and leaves the unformatted value in place.
     */
    public static String getProtocolUrl() {
        String protocol_url = suppIfContext.getConfigString(StringFog.decrypt(""));
        try {
            Context context = TrackingApplication.getmContext();
            String pkgname = context.getPackageName();
            //未配置时使用备用配置项
            if (TextUtils.isEmpty(protocol_url)){
                protocol_url = suppIfContext.getConfigString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(protocol_url)){
                    protocol_url = String.format(protocol_url,pkgname);
                }
            }else {
                protocol_url = String.format(protocol_url,pkgname);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(LOG_TAG,e.getMessage());
        }
        return protocol_url;
    }

    /**
     * Returns the manifest versionName, or an empty string when the package lookup throws
     * NameNotFoundException; PackageInfo.versionName itself is null when the manifest sets none.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            Context context = TrackingApplication.getmContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionName;
    }

    /**
     * Same lookup as the no-argument form, but through the given context instead of
     * TrackingApplication's.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionName;
    }

    /**
     * Returns the integer version code from the deprecated versionCode field, or 0 when the
     * package lookup fails; getDeviceInfoJson embeds this value.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            Context context = TrackingApplication.getmContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    /**
     * 计算hash值
     */
    public static String hashHex(String srcStr) {
        // Hashes the string's bytes in the platform default charset with the digest algorithm
        // named by the decrypted constant and renders each byte in hex. Null or empty input
        // returns an empty string, and an unknown algorithm leaves the result empty as well.
        if (TextUtils.isEmpty(srcStr)) {
            return "";
        }
        String result = "";
        try {
            StringBuilder sb = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance(StringFog.decrypt(""));
            byte[] bytes = md.digest(srcStr.getBytes());
            for (int i = 0, len = bytes.length; i < len; i++) {
                // Masking with 0xFF maps a negative byte onto 0..255, so byte -1 becomes 255 and
                // prints as ff. A one-digit form such as a for 10 gets the decrypted prefix
                // appended before it.
                String hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() == 1) {
                    sb.append(StringFog.decrypt(""));
                }
                sb.append(hex);
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTimeString() {
        // A new SimpleDateFormat is built on each call with the decrypted pattern, in the default
        // locale and time zone, so no instance of that non-thread-safe class is shared between
        // threads.
        Date curDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringFog.decrypt(""));
        return format.format(curDate);
    }

    /**
     * Reads one column from the URI through the current activity's managedQuery and returns the
     * first row's value, or null when there is no activity, no cursor or no rows.
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider does not return that
     * column. The activity manages the cursor, which is why it is not closed here.
     */
    @SuppressWarnings("deprecation")
    public static String queryColumnFromUri(Uri uri) {
        String columnName = StringFog.decrypt("");
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        Cursor cursor = activity.managedQuery(uri, new String[]{columnName},
                null, null, null);
        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndexOrThrow(columnName);
        if (!cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(column_index);
    }

    //显示退出对话框
    public static void showExitDialog() {
        // Delegates with the tracked activity; when none is tracked, the overload returns without
        // doing anything.
        showExitDialog(ActivityTracker.getCurrentActivity());
    }

    //显示退出对话框
    public static void showExitDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        // The activity only supplies the UI thread on which ExitDialogRunnable runs, since dialogs
        // have to be built on the main thread; the runnable is not given the activity.
        activity.runOnUiThread(new ExitDialogRunnable());
    }

    //退出游戏
    public static void exitGame() {
        // Delegates with the tracked activity and does nothing when none is tracked.
        exitGame(ActivityTracker.getCurrentActivity());
    }

    //退出游戏
    public static void exitGame(Activity activity) {
        if (activity == null) {
            return;
        }

        // ExitGameRunnable is posted to the activity's UI thread and receives no reference to the
        // activity.
        activity.runOnUiThread(new ExitGameRunnable());
    }

    //根据客户端语言获取对应国家的字符串
    public static String getValueWithLanguageSuffix(String sKey, Context context) {
        // Builds the localized key from the key, a decrypted suffix and the language from
        // getClientLanguage. When that value is empty, it falls back to the key with another
        // decrypted suffix.
        String language = getClientLanguage();
        String value = suppIfContext.getConfigString(sKey + StringFog.decrypt("") + language, context);
        if (TextUtils.isEmpty(value)) {
            value = suppIfContext.getConfigString(sKey + StringFog.decrypt(""), context);
        }
        return value;
    }

    //把客户端语言转换为配置使用的语言标识
    public static String getClientLanguage() {
        // Starts from the default locale's language code. Only when that code, lowercased, starts
        // with a decrypted prefix does it inspect the full locale string (language, country and
        // variant) and may replace the code with one of two decrypted identifiers. Every other
        // language is returned unchanged.
        String language = Locale.getDefault().getLanguage();
        AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt("") + language);
        if (language.toLowerCase().startsWith(StringFog.decrypt(""))) {
            String zhlocale = Locale.getDefault().toString();
            AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt("") + zhlocale);
            // These are lowercase contains tests on the whole locale string, so they match
            // anywhere in it. The first group of three substrings is tested before the fourth and
            // wins if both match, and if none matches the original language code is kept.
            if (zhlocale.toLowerCase().contains(StringFog.decrypt("")) || zhlocale.toLowerCase().contains(StringFog.decrypt(""))
                    || zhlocale.toLowerCase().contains(StringFog.decrypt("")))
                language = StringFog.decrypt("");
            else if (zhlocale.toLowerCase().contains(StringFog.decrypt(""))) {
                language = StringFog.decrypt("");
            }
        }

        AppLogger.info(LOG_TAG, StringFog.decrypt("") + language);
        return language;
    }

    //获取配置字符串
    public static String getConfigString(String sKey) {
        // Prefers the current activity as context and falls back to the application context,
        // logging each miss. Null is returned only when neither exists, before any cache or
        // resource work starts.
        Context ctx = ActivityTracker.getCurrentActivity();
        if (ctx == null) {
            AppLogger.error(LOG_TAG, StringFog.decrypt(""));
            ctx = TrackingApplication.getmContext();
        }
        if (ctx == null) {//not hope the context is null
            AppLogger.error(LOG_TAG, StringFog.decrypt(""));
            return null;
        }
        return getConfigString(sKey, ctx);
    }

    //将指定配置写入缓存
    public static void putConfigValue(String key, String value) {
        // Writing into the shared cache means later getConfigString calls for this key return this
        // value instead of the asset or resource value. Every registered callback is then called
        // synchronously, in registration order, on the caller's thread.
        String s = StringFog.decrypt("") + key + StringFog.decrypt("") + value;
        AppLogger.error(LOG_TAG, s);
        CacheHelper.put(key, value);
        for (int i = 0; i < gameClientMsgCallbackList.size(); i++) {
            gameClientMsgCallbackList.get(i).event(key, value);
        }
    }

    //获取配置字符串
    public static String getConfigString(String sKey, Context context) {
        // Resolves a key in a fixed order: first special keys computed on the fly, then the cache,
        // then a string resource, with ordinary results trimmed. Null comes back only for a null
        // context or an empty key, and an ordinary key with no cached value and no resource yields
        // an empty string.
        if (context == null) {
            AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt(""));
            return null;
        }
        if (sKey == null || sKey.isEmpty()) {
            AppLogger.error(LOG_TAG, StringFog.decrypt(""));
            return null;
        }
        String sValue = null;

        //如果配置为空,则执行配置加载方法
        if (CacheHelper.size() == 0) {
            // The load runs again on later calls for as long as the cache is still empty, for
            // example after the asset failed to parse.
            loadConfigFromServer(context);
        }

        if (sKey.equals(StringFog.decrypt(""))) {
            sValue = getCountryCode();
            return sValue != null ? sValue.trim() : sValue;
        }

        if (sKey.equals(StringFog.decrypt(""))) {
            sValue = getDeviceInfoJson();
            return sValue != null ? sValue.trim() : sValue;
        }

        // The id source depends on another config value: when it equals the decrypted constant the
        // advertising id is used, otherwise the OAID. That inner lookup goes through the
        // one-argument getConfigString, which picks its own context.
        if (sKey.equals(StringFog.decrypt(""))) {
            String id;
            if (StringFog.decrypt("").equals(getConfigString(StringFog.decrypt("")))) {
                id = DeviceIdHelper.getAdvertisingId(context);
            } else {
                id = DeviceIdHelper.getOAID(context);
            }
            return id != null ? id.trim() : id;
        }

        // Each probe result is turned into the string true or false by concatenation with an empty
        // string. It is returned without trimming and is never cached.
        if (sKey.equals(StringFog.decrypt(""))) {
            sValue = DeviceUtils.isRoot() + "";
            AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt("") + sValue);
            return sValue;
        }

        if (sKey.equals(StringFog.decrypt(""))) {
            sValue = DeviceUtils.isUsb(context) + "";
            AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt("") + sValue);
            return sValue;
        }

        if (sKey.equals(StringFog.decrypt(""))) {
            sValue = NetworkMonitor.isVPNConnected() + "";
            AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt("") + sValue);
            return sValue;
        }


        if (sKey.equals(StringFog.decrypt(""))) {
            AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt(""));
            sValue = DeviceUtils.isSimulator(context) + "";
            AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt("") + sValue);
            return sValue;
        }

        // A cached value for this key is returned trimmed. Otherwise loadAppStatusJson builds one
        // and returns it untrimmed: null when no activity is tracked, and an empty string when it
        // finds no entries.
        if (sKey.equals(StringFog.decrypt(""))) {
            sValue = (String) CacheHelper.get(sKey);
            return sValue != null ? sValue.trim() : loadAppStatusJson();
        }

        //友盟必须传上下文参数
        if (sKey.equals(StringFog.decrypt(""))) {
            // The Umeng call needs the context. Any Throwable it raises, including an error from a
            // missing SDK class, is caught and turned into an empty string.
            try {
                return UMConfigure.getUMIDString(context);
            } catch (Throwable ignored) {
                AppLogger.info(suppIfContext.LOG_TAG, StringFog.decrypt(""));
                return "";
            }
        }

        // For ordinary keys, a cached value that is blank after trimming counts as missing and
        // falls through to the resource lookup.
        sValue = (String) CacheHelper.get(sKey);
        if (sValue != null) {
            //去掉首尾空格
            sValue = sValue.trim();
        }
        //缓存中没有则从资源中获取提前配置
        if (!TextUtils.isEmpty(sValue)) {
            AppLogger.info(getPackageName(context), StringFog.decrypt("") + sKey + " " + sValue);
            return sValue != null ? sValue.trim() : sValue;
        }

        AppLogger.info(getPackageName(context), StringFog.decrypt("") + sKey);
        // getIdentifier looks the key up as a resource name of the decrypted type in this package
        // and returns 0 when none exists. A found string is cached untrimmed and returned trimmed,
        // so the next call for it takes the cache path.
        int strId = context.getResources().getIdentifier(sKey, StringFog.decrypt(""), context.getPackageName());
        //存在对应的字符串资源
        if (strId > 0) {
            String rstr = context.getResources().getString(strId);
            CacheHelper.put(sKey, rstr);
            AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt("") + sKey + StringFog.decrypt("") + rstr);
            return rstr != null ? rstr.trim() : rstr;
        }
        //如果本地配置找不到，就认为是空
        AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt("") + sKey + StringFog.decrypt("") + sValue);
        // An empty string stands for an unconfigured key. Nothing is cached for it, so the
        // resource lookup is repeated on every call for that key.
        return "";
    }

    /**
     * 可以再sp中获取值
     */
    public static String getStoredString(String sKey, String defValue) {
        // Reads from the preferences file named by prefsName through the current activity and
        // returns null when no activity is tracked. If getString throws, as it does when the
        // stored value is not a String, the raw entry from getAll is converted with toString
        // instead.
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            AppLogger.error(LOG_TAG, StringFog.decrypt(""));
            return null;
        }
        SharedPreferences sprep = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        try {
            return sprep.getString(sKey, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
        return sprep.getAll().get(sKey).toString();
    }


    /**
     * Re-entry guard for loadConfigFromServer: while it is true, another call returns at once
     * without loading.
     */
    private static boolean loadingConfig = false;

    /**
     * Decrypts the packaged config, whose location is derived from the package name, and copies
     * each top-level JSON field into the cache; getString turns non-string values into their
     * string form. restoreCachedConfig then overlays the values saved in preferences, so saved
     * values beat asset values. A JSONException from either step is logged and leaves whatever was
     * cached up to that point.
     */
    private static void loadConfigFromServer(Context context) {
        if (loadingConfig) {
            return;
        }
        loadingConfig = true;
        //加载本地配置文件
        String szKey = CryptoUtils.createKeyedDir(getPackageName(context));
        String sCfg = CryptoUtils.decryptAsset(context, szKey);
        try {
            JSONObject jsobResult = new JSONObject(sCfg);
            Iterator iterator = jsobResult.keys();
            String sKey;
            String sValue;
            while (iterator.hasNext()) {
                sKey = (String) iterator.next();
                AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt("") + sKey);
                sValue = jsobResult.getString(sKey);
                AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt("") + sValue);
                CacheHelper.put(sKey, sValue);
            }
            restoreCachedConfig(context);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt(""));
        }
        loadingConfig = false;
    }

    /**
     * Builds a JSON object keyed by each entry from getAppStatusMap. Each value holds the entry's
     * integer status and a flag that is true when the part of the entry name before the decrypted
     * separator is absent from a cached config. A non-empty result is cached under a decrypted key
     * and returned; no entries gives an empty string, and no tracked activity gives null.
     */
    private static String loadAppStatusJson() {
        AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt(""));
        JsonWrapper jsonWrapper = new JsonWrapper();


        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt(""));
            return null;
        }
        //获取当前的配置表状态
        Map<String, Integer> appStatusMap = getAppStatusMap(activity);
        JsonWrapper cacheCfgWrapper;
        String cacheCfg = (String) CacheHelper.get(StringFog.decrypt(""));
        if (TextUtils.isEmpty(cacheCfg)) {
            cacheCfgWrapper = new JsonWrapper();
        } else {
            cacheCfgWrapper = new JsonWrapper(cacheCfg);
        }

        //组装配置表状态
        for (String appName : appStatusMap.keySet()) {
            JsonWrapper cfgWrapper = new JsonWrapper();
            cfgWrapper.put(StringFog.decrypt(""), appStatusMap.get(appName));
            boolean res = false;
            try {
                // split takes a regular expression. If the name splits into no parts at all, the
                // index lookup throws, the exception is caught, and the flag stays false.
                res = !cacheCfgWrapper.has(appName.split(StringFog.decrypt(""))[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cfgWrapper.put(StringFog.decrypt(""), res);
            jsonWrapper.put(appName, cfgWrapper.getJsonObject());

            AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt("") + appName + StringFog.decrypt("") + cfgWrapper.toString());

        }


        String appStatusJson;
        if (jsonWrapper.length() > 0) {
            appStatusJson = jsonWrapper.toString();
            AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt("") + appStatusJson);
            CacheHelper.put(StringFog.decrypt(""), appStatusJson);
        } else {
            AppLogger.error(suppIfContext.LOG_TAG, StringFog.decrypt(""));
            appStatusJson = "";
        }
        return appStatusJson;
    }

    /**
     * 获取各app的配置状态
     */
    public static Map<String, Integer> getAppStatusMap(Context context) {
        //获取本地配置表
        JsonWrapper cfgJsonWrapper = getConfigCache(context);
        // Flattens the merged table from getConfigCache into name-to-status pairs. For each
        // top-level object, every inner key starting with the decrypted prefix adds an entry named
        // by the outer key joined to the inner key with every occurrence of the prefix text
        // removed. The status is parsed from a field of that inner object and is 0 when the field
        // is blank. A non-blank value that is not numeric makes Integer.parseInt throw
        // NumberFormatException out of this method.
        Map<String, Integer> map = new HashMap<>();
        for (Iterator<String> sIterator = cfgJsonWrapper.keys(); sIterator.hasNext(); ) {
            String key = sIterator.next();
            JsonWrapper wrapper = cfgJsonWrapper.optJsonWrapper(key);
            AppLogger.error(LOG_TAG, StringFog.decrypt("") + wrapper.toString());
            // Entries whose wrapper is empty contribute nothing to the map.
            if (wrapper.isEmpty()) {
                continue;
            }
            for (Iterator<String> iterator = wrapper.keys(); iterator.hasNext(); ) {
                String vKey = iterator.next();
                if (vKey.startsWith(StringFog.decrypt(""))) {
                    JsonWrapper vJsonWrapper = wrapper.optJsonWrapper(vKey);
                    //判断字段是否为空
                    if (!StringUtil.isBlank(vJsonWrapper.optString(StringFog.decrypt("")))) {
                        map.put(key + vKey.replace(StringFog.decrypt(""), ""),
                                Integer.parseInt(vJsonWrapper.optString(StringFog.decrypt(""))));
                    } else {
                        map.put(key + vKey.replace(StringFog.decrypt(""), ""), 0);
                    }
                }

            }

        }
        AppLogger.error(LOG_TAG, StringFog.decrypt("") + map.toString());


        return map;
    }


    /**
     * 清除缓存
     */
    public static void clearConfigCache() {
        // Dropping the table makes the next getConfigCache rebuild it from the cached default,
        // version and dynamic configs.
        configCache = null;
    }


    /**
     * 配置文件顺序权重
     * 1、默认有值就用次套
     * 2、动态有值就用动态
     * 3、后续版本有值就用后续版本
     */
    public static JsonWrapper getConfigCache(Context context) {
        // Returns a memoized merged table and rebuilds it when it is absent. The build starts from
        // mergeVersionConfig applied to the default config in the cache. Then each top-level key
        // of the dynamic config is put onto it, so for that key the dynamic value replaces the
        // merged one, matching the precedence listed above.
        if (configCache != null) {
            // While a table is cached, this preference counter is read on every call, so a stored
            // 0 forces a rebuild each time.
            int launchCount = PrefsHelper.getPrefs().getInt(StringFog.decrypt(""), 0);
            if (launchCount == 0) {
                configCache = null;
            }
        }
        String dynamicConfig;
        if (configCache == null) {
            //先从本地获取动态的缓存
            dynamicConfig = (String) CacheHelper.get(StringFog.decrypt(""));
            AppLogger.error(LOG_TAG, StringFog.decrypt("") + dynamicConfig);
            //获取全局静态的配置文件
            String defaultConfig=(String) CacheHelper.get(StringFog.decrypt(""));
            // mergeVersionConfig returns null for an empty default config, and that null is what
            // JsonWrapper receives here.
            String cfgstr = mergeVersionConfig(context,defaultConfig);
            configCache = new JsonWrapper(cfgstr);
            //本地动态配置不为空,更新到 最新的配置表中
            if (!TextUtils.isEmpty(dynamicConfig)) {
                // An empty dynamic config leaves the version-merged default untouched.
                JsonWrapper dWrapper = new JsonWrapper(dynamicConfig);
                for (Iterator<String> it = dWrapper.keys(); it.hasNext(); ) {
                    String key = it.next();
                    AppLogger.error(LOG_TAG, StringFog.decrypt("") + key);
                    configCache.put(key, dWrapper.opt(key));
                }
            }
            AppLogger.error(LOG_TAG, StringFog.decrypt("") + configCache);
        }

        return configCache;
    }

    /**
     * Returns the base section of the config with the section for the current version code laid
     * over it key by key, or null for an empty input. Example: with version 7, base {x:1,y:2} and
     * version-7 section {y:5}, the result is {x:1,y:5}. A missing version section leaves the base
     * unchanged.
     */
    public static String mergeVersionConfig(Context context,String publicConfig) {
        AppLogger.error(LOG_TAG, StringFog.decrypt("") + publicConfig);
        //如果全局配置为空，则不生效
        if(TextUtils.isEmpty(publicConfig)){
            return null;
        }
        int versionCode;
        try {
            //动态获取实时版本号
            versionCode = cloneDriverLibrary();
            AppLogger.error(LOG_TAG, StringFog.decrypt("") + versionCode);
        } catch (UnsatisfiedLinkError e) {
            //当Jni没有被正常加载的时候，从本地存储获取版本号
            PrefsHelper.getInstance(context);
            // When the native library is not linked, the version code comes from preferences
            // instead, with 0 as the default. getInstance with the context is called first, the
            // same order restoreCachedConfig follows.
            versionCode = PrefsHelper.getPrefs().getInt(StringFog.decrypt(""), 0);
            AppLogger.error(LOG_TAG, StringFog.decrypt("") + versionCode);
        }
        //获取当前默认配置文件
        JsonWrapper configCache = new JsonWrapper(publicConfig);
        //获取默认的全局配置
        JsonWrapper jwWrapper = configCache.optJsonWrapper(StringFog.decrypt(""));
        // The version section is found under a decrypted prefix followed by the decimal version
        // code, so version 0 from the fallback selects its own section.
        String key = StringFog.decrypt("") + versionCode;
        AppLogger.error(LOG_TAG, StringFog.decrypt("") + key);
        //当前版本需要修改的配置
        AppLogger.error(LOG_TAG, StringFog.decrypt("") + jwWrapper.toString());
        // Each key of the version section is put into the base section one at a time, so a version
        // value replaces the base value stored under the same key.
        JsonWrapper currentWrapper = configCache.optJsonWrapper(key);
        if (!currentWrapper.isEmpty()) {
            for (Iterator<String> it = currentWrapper.keys(); it.hasNext(); ) {
                String cKey = it.next();
                AppLogger.error(LOG_TAG, StringFog.decrypt("") + cKey);
                jwWrapper.put(cKey, currentWrapper.opt(cKey));
            }
        }
        AppLogger.error(LOG_TAG, StringFog.decrypt("") + jwWrapper.toString());
        return jwWrapper.toString();
    }


    /**
     * 从本地服务中获取先前的配置
     *
     * @throws JSONException
     */
    private static void restoreCachedConfig(Context context) throws JSONException {
        // Copies each key of a JSON string saved in preferences into the cache as a string,
        // overriding what loadConfigFromServer read from the asset just before. Nothing is written
        // when no config string is saved.
        PrefsHelper.getInstance(context);
        String cacheConfig = PrefsHelper.getPrefs().getString(StringFog.decrypt(""), null);
        int mVersionCode = PrefsHelper.getPrefs().getInt(StringFog.decrypt(""), 0);
        if (TextUtils.isEmpty(cacheConfig)) {
            return;
        }
        JsonWrapper jsonWrapper = new JsonWrapper(cacheConfig);
        for (Iterator<String> it = jsonWrapper.keys(); it.hasNext(); ) {
            String key = it.next();
            // Alongside each restored key, null is stored under that key joined by a decrypted
            // separator to the saved version number. For key k and version 3, that is the entry
            // built from k, the separator and 3.
            CacheHelper.put(key, jsonWrapper.optString(key));
            //将上次的键置空
            CacheHelper.put(key + StringFog.decrypt("") + mVersionCode, null);
        }
    }

    /**
     * 获取配置文件值
     */
    public static String getConfigStringValue(String key, Context context) {
        //加载本地配置文件
        String szKey = CryptoUtils.createKeyedDir(getPackageName(context));
        // Reads one key directly from the decrypted packaged config, bypassing the cache, saved
        // preferences and resources that getConfigString consults. Returns null when the key is
        // absent or the config fails to parse.
        String sCfg = CryptoUtils.decryptAsset(context, szKey);
        String result = null;
        try {
            JSONObject jsobResult = new JSONObject(sCfg);
            if (jsobResult.has(key)) {
                result = jsobResult.optString(key);
                AppLogger.info(getPackageName(context), StringFog.decrypt("") + key + " " + result);
            } else {
                AppLogger.info(getPackageName(context), StringFog.decrypt("") + key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.error(LOG_TAG, StringFog.decrypt(""));
        }
        return result;
    }

    /**
     * Exposes the single uploader used by uploadUmMessage.
     */
    public static MessageUploader getUmControlLister() {
        return umControlLister;
    }

    public static void setUmControlLister(MessageUploader umControlLister) {
        suppIfContext.umControlLister = umControlLister;
    }

    /**
     * Only one uploader is kept; setUmControlLister replaces any earlier one.
     */
    private static MessageUploader umControlLister;

    private static PowerManager.WakeLock wakeLock = null;

    /**
     * 提交游戏消息
     */
    public static void uploadUmMessage(String msg) {
        // Messages are dropped without notice when no uploader has been set.
        if (umControlLister != null) {
            umControlLister.uploadMsg(msg);
        }
    }


    /**
     * Memoized merged table from getConfigCache; it is cleared by clearConfigCache or rebuilt when
     * the preference counter reads 0.
     */
    private static JsonWrapper configCache = null;

    /**
     * Package-private, so other classes in this package can read the listener set through
     * setExitListener; only the latest one is kept.
     */
    static ExitListener exitListener;

    // Flag for whether game activation is enabled or disabled.
    private static boolean gameEnabled = true;

    /**
     * Stores the flag and applies it at once. applyGameState ignores its argument, so the tracker
     * is toggled even when no activity is tracked.
     */
    public static void setGameEnabled(boolean isEnable) {
        gameEnabled = isEnable;
        applyGameState(ActivityTracker.getCurrentActivity());
    }

    /**
     * Receives every key and value passed to putConfigValue, called synchronously on the caller's
     * thread in registration order.
     */
    public interface GameClientMsgCallback {

        public void event(String msgName, String msgBody);
    }

    /**
     * 注册游戏消息的监听
     */
    private static List<GameClientMsgCallback> gameClientMsgCallbackList = new ArrayList<GameClientMsgCallback>();


    // Method to apply the current game enabled state based on real game activation status.
    public static void applyGameState(Activity context) {

        // Any Throwable from the tracker is caught and printed, so toggling the state does not
        // propagate an error to the caller.
        try {
            AppLogger.debug(suppIfContext.class.getName(),
                    String.format(StringFog.decrypt(""), gameEnabled));

            if (true == gameEnabled) {
                ActivityTracker.getInstance().enable();
            } else {
                ActivityTracker.getInstance().disable();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    //获取用户系统区域
    public static String getCountryCode() {
        // Reads the country of the configuration's primary locale through the deprecated locale
        // field. An exception, such as one from a missing application context, is logged and
        // yields an empty string.
        try {
            return TrackingApplication.getmContext().getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
            AppLogger.error(suppIfContext.class.getName(),
                    String.format(StringFog.decrypt(""), e));
        }
        return "";
    }

    /**
     * Native method whose int result mergeVersionConfig uses as the version code. Calling it
     * throws UnsatisfiedLinkError when no loaded library provides it, and mergeVersionConfig
     * catches that.
     */
    public static native int cloneDriverLibrary();
    //获取设备信息
    public static String getDeviceInfoJson() {
        // Collects device and app facts into one JSON object, including build values, SIM operator
        // name, two memory figures and two values from readProcInfo. It also adds package name,
        // version code, an environment flag, screen size, OpenGL ES version, process PSS and time
        // zone offset. When ConfigManager has a stored config, its id, two counts and channel are
        // added too. Any exception, such as a null TelephonyManager, yields an empty string
        // instead of partial JSON.
        try {
            Context ctx = TrackingApplication.getmContext();
            TelephonyManager manager = (TelephonyManager) ctx.getSystemService(StringFog.decrypt(""));
            String BRAND = Build.BRAND;//品牌
            String MODEL = Build.MODEL;// 型号
            String OPERATORNAME = manager.getSimOperatorName();
            String[] memStrs = MemoryMonitor.getMemoryInfo(ctx);
            String[] procStrs = readProcInfo();
            String ROOT = StringFog.decrypt("");
            // The flag starts as one decrypted value and switches to another when
            // NetworkMonitor.checkEnvironment returns true.
            if (NetworkMonitor.checkEnvironment()) {
                ROOT = StringFog.decrypt("");
            }
            String s = StringFog.decrypt("") + ROOT;
            AppLogger.error(LOG_TAG, s);

            JSONObject ob = new JSONObject();
            ob.put(StringFog.decrypt(""), BRAND);
            ob.put(StringFog.decrypt(""), MODEL);
            ob.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
            ob.put(StringFog.decrypt(""), OPERATORNAME);
            ob.put(StringFog.decrypt(""), memStrs[0]);
            ob.put(StringFog.decrypt(""), memStrs[1]);
            ob.put(StringFog.decrypt(""), procStrs[0]);
            ob.put(StringFog.decrypt(""), procStrs[1]);
            ob.put(StringFog.decrypt(""), "" + getPackageName());
            ob.put(StringFog.decrypt(""), "" + getVersionCode());
            ob.put(StringFog.decrypt(""), ROOT);
            ob.put(StringFog.decrypt(""), getScreenResolution(ctx));
            ob.put(StringFog.decrypt(""), getGlVersion(ctx));
            ob.put(StringFog.decrypt(""), MemoryMonitor.getProcessPss(ctx));
            ob.put(StringFog.decrypt(""), getTimeZoneOffset());

            StoredConfig config = ConfigManager.getConfig();
            if (config != null) {
                ob.put(StringFog.decrypt(""), config.getDeviceId());
                ob.put(StringFog.decrypt(""), config.getLaunchCount());
                ob.put(StringFog.decrypt(""), config.getInstallCount());
                ob.put(StringFog.decrypt(""), config.getChannel());
            }

            return ob.toString();
        } catch (Exception e) {
            AppLogger.error(suppIfContext.class.getName(),
                    String.format(StringFog.decrypt(""), e));
        }
        return "";
    }

    /**
     * Uses the raw offset, which excludes daylight saving time, with no GMT prefix and a colon.
     * For UTC+8 the raw offset is 28800000 ms, which gives +08:00.
     */
    public static String getTimeZoneOffset(){
        TimeZone timeZone = TimeZone.getDefault();
        int offsetSets = timeZone.getRawOffset();
        return formatOffset(false,true,offsetSets);
    }


    /**
     * Converts milliseconds to whole minutes, truncating toward zero, then writes the sign,
     * two-digit hours, an optional colon and two-digit minutes. Example: -19800000 ms is -330
     * minutes, so the sign is minus with 5 hours and 30 minutes, giving -05:30. Zero counts as
     * positive and gives +00:00.
     */
    public static String formatOffset(boolean appendGmt, boolean appendColon, int offsetMillis)
    {
        int offs = offsetMillis / 60000;
        char sign;
        if (offs < 0) {
            offs = -offs;
            sign = '-';
        } else {
            sign = '+';
        }
        StringBuilder builder = new StringBuilder(9);
        if (appendGmt) {
            builder.append(StringFog.decrypt(""));
        }
        builder.append(sign);
        appendNumber(builder, 2, offs / 60);
        if (appendColon) {
            builder.append(':');
        }
        appendNumber(builder, 2, offs % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros to count digits, so 5 with count 2 becomes 05. Longer values are
     * written in full, so 100 hours would give three hour digits.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * Divides by 1024 in integer steps and picks a decrypted suffix for each range. In the third
     * range m%100 is always 0, because m is the value times 100. In the last range two decimals
     * come from (n*100)/1024: for example, 1536 after two divisions gives 150, printed as 1 and 50
     * joined by a decrypted separator. The fraction is not zero-padded, so 5 hundredths print as
     * 5.
     */
    public static String formatFileSize(long fileSizBit){
        if(fileSizBit < 1024){
            return String.valueOf(fileSizBit) + StringFog.decrypt("");
        }
        fileSizBit=fileSizBit/1024;

        if(fileSizBit<1024){
            return String.valueOf(fileSizBit) + StringFog.decrypt("");
        }

        fileSizBit=fileSizBit/1024;
        if(fileSizBit<1024){
            long m = fileSizBit*100;
            return String.valueOf(m/100) +StringFog.decrypt("")+String.valueOf(m%100) + StringFog.decrypt("");
        }

        fileSizBit= (fileSizBit*100)/1024;
        return String.valueOf(fileSizBit/100) +StringFog.decrypt("")+String.valueOf(fileSizBit%100) + StringFog.decrypt("");

    }


    /**
     * Reads the first two lines of the file at the decrypted path, splitting each with a decrypted
     * regular expression. The first element collects every token from index 2 onward, each
     * followed by a space, and the second element takes token 2 of the second line. Any failure,
     * such as a missing file or a short line, is printed, and whatever was gathered so far is
     * returned in the two-element array, which holds empty strings by default.
     */
    private static String[] readProcInfo() {
        String filepath = StringFog.decrypt("");
        String[] loadCpu = { "", "" };
        int ROW = 2;
        try {
            FileReader fr = new FileReader(filepath);
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            String[] arrayOfString = localBufferedReader.readLine().split(StringFog.decrypt(""));
            for (int add = ROW; add < arrayOfString.length; add++) {
                loadCpu[0] += arrayOfString[add] + " ";
            }
            arrayOfString = localBufferedReader.readLine().split(StringFog.decrypt(""));
            loadCpu[1] += arrayOfString[2];

            localBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadCpu;

    }


    /**
     * Uses the default display's metrics, which follow the current orientation, and formats width
     * then height with a decrypted pattern.
     */
    private static String getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringFog.decrypt(""));
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return String.format(StringFog.decrypt(""), width, height);
    }

    /**
     * Returns the OpenGL ES version string from the device configuration reported by
     * ActivityManager.
     */
    private static String getGlVersion(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo.getGlEsVersion();
    }

    /**
     * Replaces any earlier listener, since only the single static field holds it.
     */
    public static void setExitListener(ExitListener exitListener) {
        suppIfContext.exitListener = exitListener;
    }

    public static String getNullValue() {
        return null;
    }
}
