/*
 * Static accessors that read ad settings as strings and convert them to booleans, ints, floats or
 * longs, falling back to a per-setting default when the value is empty or does not parse.
 * getDataFromAppCustom is the common string path; getClientMsgValue and
 * getClientMsgAndApplicationInfo perform the same lookup, and put writes only to CacheHelper.
 */
package com.engine.helper.constant;

import android.text.TextUtils;

import brideRel.placementMe.attributeAs.cache.CacheHelper;
import brideRel.placementMe.attributeAs.suppIfContext;
import com.seltenix.template.StringFog;

/**
 * 广告相关的应用自定义配置：每一项都从 suppIfContext 的配置（缓存、游戏消息、同名字符串资源）中读取，
 * 未配置或无法解析时使用默认值。
 */
public class AdAppCustomHelper {

    /**
     * Every typed getter below goes through this single lookup, so a change in
     * suppIfContext.getConfigString affects all of them.
     */
    public static String getConfig(String key) {
        return suppIfContext.getConfigString(key);
    }

    public static String getDataFromAppCustom(String key, String defValue) {
        String value = getConfig(key);
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static String getClientMsgValue(String key, String defValue) {
        return getDataFromAppCustom(key, defValue);
    }

    public static String getClientMsgAndApplicationInfo(String key, String defValue) {
        return getDataFromAppCustom(key, defValue);
    }

    /**
     * 游戏消息带来的配置值，只写入缓存（suppIfContext.putConfigValue 会再通知消息监听）
     */
    public static void put(String key, String value) {
        CacheHelper.put(key, value);
    }

    public static boolean getBooleanConfig(String key, boolean defValue) {
        String value = getConfig(key);
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        // Accepts true in any letter case or the exact string 1; anything else, such as yes or 2,
        // gives false rather than the default.
        return Boolean.parseBoolean(value) || "1".equals(value);
    }

    public static int getIntegerConfig(String key, int defValue) {
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a missing value, 3.5
            // or an out-of-int-range number all give defValue.
            return Integer.parseInt(getConfig(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    static float getFloatConfig(String key, float defValue) {
        try {
            // Float.parseFloat(null) throws NullPointerException rather than
            // NumberFormatException, hence the second catch; it accepts forms like 1.5, 2 or 1e1
            // and trims surrounding whitespace.
            return Float.parseFloat(getConfig(key));
        } catch (NumberFormatException | NullPointerException e) {
            return defValue;
        }
    }

    public static boolean isEnableInstantLoadAndShow() {
        // Each flag getter passes its own key with false as the default, so an absent key turns
        // that setting off.
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableCacheInModeInstant() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableReyunSpecialMode() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableFullscreenSplash() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableExitFullscreenPlay() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableFirstFullscreen() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableFullIntervalByHideView() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableBannerIntervalByHideView() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableTemPopIntervalByHideView() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableNativeTemplateIntervalByHideView() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnablePlayAdCloseBanner() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableRefreshIntervalTogether() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableNativeKeyShuffle() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isNativeKeyShuffleFilterFeed() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isNativeKeyShuffleFilterBanner() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableNativeAdCache() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isReleaseClickedNative() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isPopOutsizeAreaClickable() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableBannerCloseView() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnablePopClickUseDefault() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableLoginDelay() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableBannerInterval() {
        return getBooleanConfig(StringFog.decrypt(""), false);
    }

    public static boolean isEnableRequestChannelInfo(android.content.Context context) {
        // Unlike the flag getters, this reads with the caller's context and parses inline, so
        // empty means false; the rule for true matches getBooleanConfig.
        String value = suppIfContext.getConfigString(StringFog.decrypt(""), context);
        return !TextUtils.isEmpty(value) && (Boolean.parseBoolean(value) || "1".equals(value));
    }

    public static int getBannerShowType() {
        return getIntegerConfig(StringFog.decrypt(""), 0);
    }

    public static int getBannerLoadRetryTimes() {
        // Int getters return their listed default, here 3, when the value is absent or not a whole
        // number.
        return getIntegerConfig(StringFog.decrypt(""), 3);
    }

    /** 横幅轮换间隔（秒） */
    public static float getBannerIntervalTime() {
        // A stored 45.5 is read as 45.5 seconds; an absent or unparsable value gives 30.
        return getFloatConfig(StringFog.decrypt(""), 30f);
    }

    /**
     * Defaults are 30 for the minimum and 60 for the maximum, read from independent keys.
     */
    public static int getNativeAdBannerFreshMinInterval() {
        return getIntegerConfig(StringFog.decrypt(""), 30);
    }

    public static int getNativeAdBannerFreshMaxInterval() {
        return getIntegerConfig(StringFog.decrypt(""), 60);
    }

    public static int getMaxNativeAdSize() {
        return getIntegerConfig(StringFog.decrypt(""), 3);
    }

    public static double getPopCloseBtnSizeScale() {
        // The float result widens to double, so 1.1 reads back as about 1.100000023842.
        return getFloatConfig(StringFog.decrypt(""), 1f);
    }

    public static double getDefaultPopClckCloseBtnSizeScale() {
        return getFloatConfig(StringFog.decrypt(""), 1f);
    }

    /** 弹出广告点击间隔的随机下限（秒） */
    public static float getNatviePopClickUseDefaultMinIntervalTime() {
        // The minimum and maximum are separate keys with defaults of 1 and 3 seconds.
        return getFloatConfig(StringFog.decrypt(""), 1f);
    }

    /** 弹出广告点击间隔的随机上限（秒） */
    public static float getNatviePopClickUseDefaultMaxIntervalTime() {
        return getFloatConfig(StringFog.decrypt(""), 3f);
    }

    public static float getNativeBannerScale() {
        return getFloatConfig(StringFog.decrypt(""), 1.1f);
    }

    /** 弹出广告关闭按钮的延迟显示时间（毫秒） */
    public static long getPopCloseBtnShowDelayTime() {
        // The int result widens to long; because getIntegerConfig parses as int, delays above
        // Integer.MAX_VALUE, about 24.8 days in milliseconds, fall back to 0.
        return getIntegerConfig(StringFog.decrypt(""), 0);
    }

    /** 关闭按钮的延迟显示时间（毫秒） */
    public static long getCloseBtnShowDelayTime() {
        return getIntegerConfig(StringFog.decrypt(""), 0);
    }

    /** 用户关闭原生模板广告后的再次展示间隔（秒） */
    public static float getNatvieTemplateIntervalTime() {
        // The 30-second default applies when the key is missing or unparsable.
        return getFloatConfig(StringFog.decrypt(""), 30f);
    }
}
