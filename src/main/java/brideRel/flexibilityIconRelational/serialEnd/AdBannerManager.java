/*
 * Tracks when a banner was last closed and compares that moment with the interval setting from
 * AdAppCustomHelper. refreshBannerCloseTime records the close time. isBannerIntervalCanShow and
 * getDelayShowTime both measure against that recorded time, so they only give meaningful answers
 * once it has been refreshed.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 横幅广告管理类
 */
public class AdBannerManager {
    private static String logTag = StringFog.decrypt("");
    //横幅广告关闭时间
    protected static long s_bannerCloseTime = 0L;

    public static boolean bannerLoading = false;
    public static boolean fullscreenBusy = false;

    public static void refreshBannerCloseTime() {
        AppLogger.info(StringFog.decrypt(""));
        s_bannerCloseTime = System.currentTimeMillis();
    }

    /**
     * 判断间隔时间是否可展示banner
     */
    public static boolean isBannerIntervalCanShow() {
        AppLogger.info(logTag, StringFog.decrypt(""));
        if (AdAppCustomHelper.isEnableBannerInterval()) {
            // The setting is scaled by 1000 into milliseconds; e.g. 30 becomes 30000.
            long intervalTime = (long) (AdAppCustomHelper.getBannerIntervalTime() * 1000);
            AppLogger.info(StringFog.decrypt("") + (System.currentTimeMillis() - s_bannerCloseTime));
            // Strictly greater: with a close at t=10000 and a 30000 ms interval, showing is
            // allowed only from t=40001.
            return System.currentTimeMillis() - s_bannerCloseTime > intervalTime;
        }
        // With interval gating disabled, banners are never held back.
        return true;
    }

    /**
     * 获取下一次显示时间
     */
    protected static long getDelayShowTime() {
        // Goes negative once the interval has passed; e.g. interval 30000, close at 10000 and now
        // 50000 give -10000.
        return (long) (AdAppCustomHelper.getBannerIntervalTime() * 1000) + s_bannerCloseTime - System.currentTimeMillis();
    }
}
