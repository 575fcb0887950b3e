/*
 * Runnable that tops up the preloaded native-ad queue for one type. It reads the manager's keeper
 * queue for that type and starts a load at the given index only when there is room. Banner natives
 * load only into an empty queue, while other types fill up to maxNativeAdSize. Any exception is
 * caught, clears that type's waiting-to-load flag, and is logged with the type and index.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import java.util.Queue;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 原生广告加载Runnable
 */
class NativeAdLoadRunnable implements Runnable {

    final BaseAdManager adManager;
    final int type;
    final int index;

    NativeAdLoadRunnable(BaseAdManager adManager, int type, int index) {
        this.adManager = adManager;
        this.type = type;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + type);

            // 获取对应类型的原生广告队列
            Queue preloadQueue = adManager.getNativeKeeper(type).mNativeAdQueues;

            // 类型3需要队列为空才加载
            if (type == BaseAdManager.NATIVE_AD_BANNER) {
                if (preloadQueue.isEmpty()) {
                    adManager.loadNativeAd(index, type);
                }
            } else {
                // 检查队列是否有空位
                if (preloadQueue.size() < BaseAdManager.maxNativeAdSize) {
                    adManager.loadNativeAd(index, type);
                }
            }
        } catch (Exception e) {
            // The flag is reset and the error logged only on an exception; a skipped load because
            // the queue is full leaves the flag as it was.
            e.printStackTrace();
            // 加载失败时清除等待加载标记
            adManager.setIsNativeHasWaitLoading(type, false);
            AppLogger.error(StringFog.decrypt(""),
                StringFog.decrypt("") + type + StringFog.decrypt("") + index + "\n" + e.getMessage());
        }
    }
}
