/*
 * When the feed flag is on, each run destroys the native feed ads at the first hidePopFeedsNum
 * positions of NativeAdManager.m_IPopFeeds, in the activity the tracker currently reports. All
 * three settings are fixed when the task is built, so every run of one instance repeats the same
 * work.
 */
package brideRel.flexibilityIconRelational.serialEnd.control;

import android.app.Activity;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

/**
 * 弹窗信息流任务
 * 处理广告弹窗信息流，按配置数量逐个处理
 */
class PopFeedsTask implements Runnable {
    // 外部类引用，用于控制信息流显示
    final NativeAdManager nativeAdManager;

    // 控制信息流是否启用的标志
    final boolean isEnableFeed;

    // 要隐藏的信息流数量
    final int hidePopFeedsNum;

    // 构造函数，初始化参数
    PopFeedsTask(NativeAdManager nativeAdManager, boolean isEnableFeed, int hidePopFeedsNum) {
        this.nativeAdManager = nativeAdManager;
        this.isEnableFeed = isEnableFeed;
        this.hidePopFeedsNum = hidePopFeedsNum;
    }

    @Override
    public void run() {
        // 只有在启用信息流的情况下才执行
        if (isEnableFeed) {
            // 获取当前活动
            Activity activity = ActivityTracker.getCurrentActivity();
            // A count of zero or less only writes a log line; with 3, positions m_IPopFeeds[0]
            // through [2] are destroyed, so the array must hold at least that many entries or an
            // ArrayIndexOutOfBoundsException is thrown.
            if (0 < hidePopFeedsNum) {
                // 遍历需要隐藏的信息流位置数组，销毁对应信息流
                for (int i = 0; i < hidePopFeedsNum; i++) {
                    AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + NativeAdManager.m_IPopFeeds[i]);
                    // 销毁指定位置的信息流
                    nativeAdManager.destroyAds(activity, NativeAdManager.m_IPopFeeds[i], BaseAdManager.NATIVE_AD_FEED);
                }
            } else {
                AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        }
    }
}
