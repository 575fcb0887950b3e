/*
 * Handles a banner show request. Before any checks, it reloads banners for modules whose load
 * count has reached their maximum try count. It then stops early if the show interval has not
 * passed, the start time has not been reached or a banner load is in progress. In dynamic or
 * independent mode it walks the ranked splash list and shows the banner on the first enabled
 * module that reports an ad showing, raising that item's count. In other modes it shows on the
 * first module in the map that reports an ad showing.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;
import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.liteProcedure;

/**
 * 显示Banner广告任务
 */
final class ShowBannerTask implements Runnable {
    /**
     * True when the request came from the Android side; it only decides whether the
     * last-banner-shown flag is recorded.
     */
    final boolean val$isFromAndroid;

    ShowBannerTask(boolean isFromAndroid) {
        val$isFromAndroid = isFromAndroid;
    }

    @Override
    public void run() {
        // 计数达到上限时重置计数并重新加载Banner
        for (BaseAdManager adManager : buiConcHyp.adModules.values()) {
            // Example: with a max try count of 3, a module whose count is 3 is reset to 0 and
            // reloads. This runs before any check, so the reload happens even if no banner is
            // shown afterwards.
            if (adManager.getBannerLoadCount() >= adManager.getMaxExitAdLoadingTryCount()) {
                adManager.setBannerLoadCount(0);
                adManager.loadBanner();
            }
        }

        AppLogger.info(commonConcLevel.TAG, StringFog.decrypt(""));

        // If the interval has not passed, the request is deferred: the delayed listener is armed
        // and this run ends.
        if (!AdBannerManager.isBannerIntervalCanShow()) {
            commonConcLevel.addShowBannerListener();
            AppLogger.info(commonConcLevel.TAG,
                    StringFog.decrypt(""));
            return;
        }

        // fullscreenBusy is set to true before the start-time and loading checks, so it stays true
        // even when the task returns early below.
        AdBannerManager.fullscreenBusy = true;
        if (!buiConcHyp.isStartTimeReached()) {
            return;
        }

        if (AdBannerManager.bannerLoading) {
            AppLogger.info(commonConcLevel.TAG,
                    StringFog.decrypt(""));
            return;
        }

        // Only a request not from Android records that a banner is meant to be shown.
        if (!val$isFromAndroid) {
            BaseAdManager.m_bLastBannerStatusShow = true;
            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt(""));
        } else {
            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt(""));
        }

        if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC ||
                equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt(""));
            ArrayList<RankedItem> splashAds = buiConcHyp.getSplashAds();

            if (!AdBannerManager.fullscreenBusy) {
                AppLogger.info(commonConcLevel.TAG,
                        StringFog.decrypt("") + AdBannerManager.fullscreenBusy);
                return;
            }

            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt("") + AdBannerManager.fullscreenBusy);
            // Splash list order is the priority. The first item whose module exists, is enabled
            // and reports an ad showing wins, and the method returns right after showing it.
            for (int i = 0; i < splashAds.size(); i++) {
                RankedItem item = splashAds.get(i);
                AppLogger.info(commonConcLevel.TAG, StringFog.decrypt("") + item.getName());

                // An exception for one item is logged, and the loop goes on to the next ranked
                // item.
                try {
                    BaseAdManager adManager = buiConcHyp.adModules.get(item.getName());
                    if (adManager != null && adManager.isAdShowing() && adManager.isEnabled()) {
                        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                        adManager.showBanner();
                        item.increaseCount();
                        liteProcedure.showMessage(StringFog.decrypt(""), item.getName());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.error(StringFog.decrypt(""), e.getMessage());
                }
            }
        } else {
            Iterator<BaseAdManager> iterator = buiConcHyp.adModules.values().iterator();
            while (iterator.hasNext()) {
                BaseAdManager adManager = iterator.next();
                // Only the first module that reports an ad showing is tried. The break follows
                // whether showBanner succeeded or one of the caught errors occurred, so no later
                // module is attempted.
                if (adManager.isAdShowing()) {
                    try {
                        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
                        adManager.showBanner();
                        liteProcedure.showMessage(StringFog.decrypt(""), adManager.getAdName());
                    } catch (NullPointerException e) {
                        AppLogger.error(commonConcLevel.TAG,
                                StringFog.decrypt(""));
                        e.printStackTrace();
                    } catch (NoClassDefFoundError e) {
                        AppLogger.error(commonConcLevel.TAG,
                                StringFog.decrypt(""));
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
}
