package com.engine.helper.constant;

import android.text.TextUtils;

import brideRel.placementMe.attributeAs.cache.CacheHelper;
import brideRel.placementMe.attributeAs.suppIfContext;

/**
 * 广告相关的应用自定义配置：每一项都从 suppIfContext 的配置（缓存、游戏消息、同名字符串资源）中读取，
 * 未配置或无法解析时使用默认值。
 */
public class AdAppCustomHelper {

    static final String ENABLE_INSTANT_LOAD_AND_SHOW = "enable_instant_load_and_show";
    static final String ENABLE_CACHE_IN_MODE_INSTANT = "enable_cache_in_mode_instant";
    static final String ENABLE_REYUN_SPECIAL_MODE = "enable_reyun_special_mode";
    static final String ENABLE_FULLSCREEN_SPLASH = "enable_fullscreen_splash";
    static final String ENABLE_EXIT_FULLSCREEN_PLAY = "enable_exit_fullscreen_play";
    static final String ENABLE_FIRST_FULLSCREEN = "enable_first_fullscreen";
    static final String ENABLE_FULL_INTERVAL_BY_HIDE_VIEW = "enable_full_interval_by_hide_view";
    static final String ENABLE_BANNER_INTERVAL_BY_HIDE_VIEW = "enable_banner_interval_by_hide_view";
    static final String ENABLE_TEM_POP_INTERVAL_BY_HIDE_VIEW = "enable_tem_pop_interval_by_hide_view";
    static final String ENABLE_NATIVE_TEMPLATE_INTERVAL_BY_HIDE_VIEW = "enable_native_template_interval_by_hide_view";
    static final String ENABLE_PLAY_AD_CLOSE_BANNER = "enable_play_ad_close_banner";
    static final String ENABLE_REFRESH_INTERVAL_TOGETHER = "enable_refresh_interval_together";
    static final String ENABLE_NATIVE_KEY_SHUFFLE = "enable_native_key_shuffle";
    static final String NATIVE_KEY_SHUFFLE_FILTER_FEED = "native_key_shuffle_filter_feed";
    static final String NATIVE_KEY_SHUFFLE_FILTER_BANNER = "native_key_shuffle_filter_banner";
    static final String ENABLE_NATIVE_AD_CACHE = "enable_native_ad_cache";
    static final String RELEASE_CLICKED_NATIVE = "release_clicked_native";
    static final String POP_OUTSIZE_AREA_CLICKABLE = "pop_outsize_area_clickable";
    static final String ENABLE_BANNER_CLOSE_VIEW = "enable_banner_close_view";
    static final String ENABLE_POP_CLICK_USE_DEFAULT = "enable_pop_click_use_default";
    static final String ENABLE_LOGIN_DELAY = "enable_login_delay";
    static final String ENABLE_BANNER_INTERVAL = "enable_banner_interval";
    static final String ENABLE_REQUEST_CHANNEL_INFO = "enable_request_channel_info";
    static final String BANNER_SHOW_TYPE = "banner_show_type";
    static final String BANNER_LOAD_RETRY_TIMES = "banner_load_retry_times";
    static final String BANNER_INTERVAL_TIME = "banner_interval_time";
    static final String NATIVE_AD_BANNER_FRESH_MIN_INTERVAL = "native_ad_banner_fresh_min_interval";
    static final String NATIVE_AD_BANNER_FRESH_MAX_INTERVAL = "native_ad_banner_fresh_max_interval";
    static final String MAX_NATIVE_AD_SIZE = "max_native_ad_size";
    static final String POP_CLOSE_BTN_SIZE_SCALE = "pop_close_btn_size_scale";
    static final String DEFAULT_POP_CLICK_CLOSE_BTN_SIZE_SCALE = "default_pop_click_close_btn_size_scale";
    static final String POP_CLICK_USE_DEFAULT_MIN_INTERVAL_TIME = "pop_click_use_default_min_interval_time";
    static final String POP_CLICK_USE_DEFAULT_MAX_INTERVAL_TIME = "pop_click_use_default_max_interval_time";
    static final String NATIVE_BANNER_SCALE = "native_banner_scale";
    static final String POP_CLOSE_BTN_SHOW_DELAY_TIME = "pop_close_btn_show_delay_time";
    static final String CLOSE_BTN_SHOW_DELAY_TIME = "close_btn_show_delay_time";
    static final String NATIVE_TEMPLATE_INTERVAL_TIME = "native_template_interval_time";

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
        return Boolean.parseBoolean(value) || "1".equals(value);
    }

    public static int getIntegerConfig(String key, int defValue) {
        try {
            return Integer.parseInt(getConfig(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    static float getFloatConfig(String key, float defValue) {
        try {
            return Float.parseFloat(getConfig(key));
        } catch (NumberFormatException | NullPointerException e) {
            return defValue;
        }
    }

    public static boolean isEnableInstantLoadAndShow() {
        return getBooleanConfig(ENABLE_INSTANT_LOAD_AND_SHOW, false);
    }

    public static boolean isEnableCacheInModeInstant() {
        return getBooleanConfig(ENABLE_CACHE_IN_MODE_INSTANT, false);
    }

    public static boolean isEnableReyunSpecialMode() {
        return getBooleanConfig(ENABLE_REYUN_SPECIAL_MODE, false);
    }

    public static boolean isEnableFullscreenSplash() {
        return getBooleanConfig(ENABLE_FULLSCREEN_SPLASH, false);
    }

    public static boolean isEnableExitFullscreenPlay() {
        return getBooleanConfig(ENABLE_EXIT_FULLSCREEN_PLAY, false);
    }

    public static boolean isEnableFirstFullscreen() {
        return getBooleanConfig(ENABLE_FIRST_FULLSCREEN, false);
    }

    public static boolean isEnableFullIntervalByHideView() {
        return getBooleanConfig(ENABLE_FULL_INTERVAL_BY_HIDE_VIEW, false);
    }

    public static boolean isEnableBannerIntervalByHideView() {
        return getBooleanConfig(ENABLE_BANNER_INTERVAL_BY_HIDE_VIEW, false);
    }

    public static boolean isEnableTemPopIntervalByHideView() {
        return getBooleanConfig(ENABLE_TEM_POP_INTERVAL_BY_HIDE_VIEW, false);
    }

    public static boolean isEnableNativeTemplateIntervalByHideView() {
        return getBooleanConfig(ENABLE_NATIVE_TEMPLATE_INTERVAL_BY_HIDE_VIEW, false);
    }

    public static boolean isEnablePlayAdCloseBanner() {
        return getBooleanConfig(ENABLE_PLAY_AD_CLOSE_BANNER, false);
    }

    public static boolean isEnableRefreshIntervalTogether() {
        return getBooleanConfig(ENABLE_REFRESH_INTERVAL_TOGETHER, false);
    }

    public static boolean isEnableNativeKeyShuffle() {
        return getBooleanConfig(ENABLE_NATIVE_KEY_SHUFFLE, false);
    }

    public static boolean isNativeKeyShuffleFilterFeed() {
        return getBooleanConfig(NATIVE_KEY_SHUFFLE_FILTER_FEED, false);
    }

    public static boolean isNativeKeyShuffleFilterBanner() {
        return getBooleanConfig(NATIVE_KEY_SHUFFLE_FILTER_BANNER, false);
    }

    public static boolean isEnableNativeAdCache() {
        return getBooleanConfig(ENABLE_NATIVE_AD_CACHE, false);
    }

    public static boolean isReleaseClickedNative() {
        return getBooleanConfig(RELEASE_CLICKED_NATIVE, false);
    }

    public static boolean isPopOutsizeAreaClickable() {
        return getBooleanConfig(POP_OUTSIZE_AREA_CLICKABLE, false);
    }

    public static boolean isEnableBannerCloseView() {
        return getBooleanConfig(ENABLE_BANNER_CLOSE_VIEW, false);
    }

    public static boolean isEnablePopClickUseDefault() {
        return getBooleanConfig(ENABLE_POP_CLICK_USE_DEFAULT, false);
    }

    public static boolean isEnableLoginDelay() {
        return getBooleanConfig(ENABLE_LOGIN_DELAY, false);
    }

    public static boolean isEnableBannerInterval() {
        return getBooleanConfig(ENABLE_BANNER_INTERVAL, false);
    }

    public static boolean isEnableRequestChannelInfo(android.content.Context context) {
        String value = suppIfContext.getConfigString(ENABLE_REQUEST_CHANNEL_INFO, context);
        return !TextUtils.isEmpty(value) && (Boolean.parseBoolean(value) || "1".equals(value));
    }

    public static int getBannerShowType() {
        return getIntegerConfig(BANNER_SHOW_TYPE, 0);
    }

    public static int getBannerLoadRetryTimes() {
        return getIntegerConfig(BANNER_LOAD_RETRY_TIMES, 3);
    }

    /** 横幅轮换间隔（秒） */
    public static float getBannerIntervalTime() {
        return getFloatConfig(BANNER_INTERVAL_TIME, 30f);
    }

    public static int getNativeAdBannerFreshMinInterval() {
        return getIntegerConfig(NATIVE_AD_BANNER_FRESH_MIN_INTERVAL, 30);
    }

    public static int getNativeAdBannerFreshMaxInterval() {
        return getIntegerConfig(NATIVE_AD_BANNER_FRESH_MAX_INTERVAL, 60);
    }

    public static int getMaxNativeAdSize() {
        return getIntegerConfig(MAX_NATIVE_AD_SIZE, 3);
    }

    public static double getPopCloseBtnSizeScale() {
        return getFloatConfig(POP_CLOSE_BTN_SIZE_SCALE, 1f);
    }

    public static double getDefaultPopClckCloseBtnSizeScale() {
        return getFloatConfig(DEFAULT_POP_CLICK_CLOSE_BTN_SIZE_SCALE, 1f);
    }

    /** 弹出广告点击间隔的随机下限（秒） */
    public static float getNatviePopClickUseDefaultMinIntervalTime() {
        return getFloatConfig(POP_CLICK_USE_DEFAULT_MIN_INTERVAL_TIME, 1f);
    }

    /** 弹出广告点击间隔的随机上限（秒） */
    public static float getNatviePopClickUseDefaultMaxIntervalTime() {
        return getFloatConfig(POP_CLICK_USE_DEFAULT_MAX_INTERVAL_TIME, 3f);
    }

    public static float getNativeBannerScale() {
        return getFloatConfig(NATIVE_BANNER_SCALE, 1.1f);
    }

    /** 弹出广告关闭按钮的延迟显示时间（毫秒） */
    public static long getPopCloseBtnShowDelayTime() {
        return getIntegerConfig(POP_CLOSE_BTN_SHOW_DELAY_TIME, 0);
    }

    /** 关闭按钮的延迟显示时间（毫秒） */
    public static long getCloseBtnShowDelayTime() {
        return getIntegerConfig(CLOSE_BTN_SHOW_DELAY_TIME, 0);
    }

    /** 用户关闭原生模板广告后的再次展示间隔（秒） */
    public static float getNatvieTemplateIntervalTime() {
        return getFloatConfig(NATIVE_TEMPLATE_INTERVAL_TIME, 30f);
    }
}
