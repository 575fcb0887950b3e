/*
 * Each run resets every registered ad module's interstitial fail count, starts loading its
 * full-screen ad, and then tries to show one interstitial. When the equivalenceBitmap return flag
 * is set, the interval check is skipped; otherwise AdController.checkInterval decides whether to
 * go on. In DYNAMIC or INDEPENDENT mode, modules are tried in the order of the ranked list from
 * getNativeAds; in any other mode, in the iteration order of adModules. The first module that
 * shows an ad ends the run after counters are raised and, when AdController.verified is false, the
 * exit interval time is recorded.
 */
package brideRel.flexibilityIconRelational.serialEnd.control;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.flexibilityIconRelational.serialEnd.AdMode;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

/**
 * 广告加载任务
 * 处理各广告模块的加载与展示逻辑，支持动态/独立模式和传统模式
 */
class AdLoadTask implements Runnable {
    // 外部类引用
    final AdController adController;

    // 构造函数
    AdLoadTask(AdController adController) {
        this.adController = adController;
    }

    @Override
    public void run() {
        // 遍历所有广告模块，重置状态并预加载
        for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
            AppLogger.error(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
            // The fail count goes back to zero before each preload, so counts from an earlier run
            // are not carried into this one.
            adManager.setInterstitialFailNum(0);
            adManager.loadFullPicture(equivalenceBitmap.currentActivity);
        }

        if (equivalenceBitmap.s_bReturnAppEventLabelTag) {
            AppLogger.info(AdController.TAG, StringFog.decrypt(""));
        } else {
            // A failed interval check ends the run here, after the preload only, with no show
            // attempt and none of the later events sent.
            if (!AdController.checkInterval()) {
                return;
            }
        }

        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

        if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC ||
                equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
            AppLogger.info(AdController.TAG, StringFog.decrypt(""));
            ArrayList<RankedItem> rList = equivalenceBitmap.getNativeAds();

            // 按排序依次尝试展示
            for (int i = 0; i < rList.size(); i++) {
                RankedItem ii = rList.get(i);
                AppLogger.info(AdController.TAG, StringFog.decrypt("") + ii.getName());
                try {
                    BaseAdManager adManager = equivalenceBitmap.adModules.get(ii.getName());
                    if (adManager != null) {
                        if (adManager.initSplashAd(equivalenceBitmap.currentActivity)) {
                            if (adManager.isAdReady()) {
                                implementationDebugNat.sendEvent(StringFog.decrypt(""), adManager.getAdName());
                                implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                                adManager.showInterstitialAd(equivalenceBitmap.currentActivity);

                                // The item's count and the shared retry count rise only after a
                                // show call, so items that were skipped keep their counts.
                                ii.increaseCount();
                                equivalenceBitmap.incrementRetryCount();

                                if (!AdController.verified) {
                                    BaseAdManager.recordExitIntervalTime();
                                }

                                // Returning here also skips the events sent after the loop and at
                                // the end of run.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.error(AdController.TAG, e.getMessage());
                }
            }

            // An empty list ends the run with no further events; a non-empty list with no ad shown
            // goes on to send two more events.
            if (rList == null || rList.size() == 0) {
                return;
            }
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        } else {

            // Here initSplashAd alone decides, with no isAdReady check, and the order is the
            // iteration order of adModules.
            for (BaseAdManager adManager : equivalenceBitmap.adModules.values()) {
                boolean bSuc = adManager.initSplashAd(equivalenceBitmap.currentActivity);
                if (bSuc) {
                    AppLogger.info(AdController.TAG, StringFog.decrypt("") + adManager.getAdName());
                    adManager.showInterstitialAd(equivalenceBitmap.currentActivity);

                    equivalenceBitmap.incrementRetryCount();
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), adManager.getAdName());

                    if (!AdController.verified) {
                        BaseAdManager.recordExitIntervalTime();
                    }

                    return;
                }
            }
            // Sent only when no module initialised.
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        }

        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

    }
}
