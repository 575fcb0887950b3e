/*
 * Closes the banner and tears down ads. It removes the banner listener, may refresh the banner
 * close time, and records the closed status only when the close did not come from the Android
 * side. It then clears both AdBannerManager flags and calls destroyAds on every registered ad
 * module.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/** Hides the banner ad. */
final class CloseBannerTask implements Runnable {
    final boolean isFromAndroid;

    CloseBannerTask(boolean isFromAndroid) {
        this.isFromAndroid = isFromAndroid;
    }

    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        commonConcLevel.removeShowBannerListener();
        // The close time is refreshed only when both flags are set and interval-by-hide-view is
        // disabled. This check must come before the flags are cleared below, or its condition
        // could never hold.
        if (AdBannerManager.fullscreenBusy && AdBannerManager.bannerLoading && !AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
            AdBannerManager.refreshBannerCloseTime();
        }
        // Only a close that did not come from Android records in m_bLastBannerStatusShow that the
        // banner is no longer shown.
        if (!isFromAndroid) {
            BaseAdManager.m_bLastBannerStatusShow = false;
            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt(""));
        } else {
            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt(""));
        }
        AdBannerManager.fullscreenBusy = false;
        AdBannerManager.bannerLoading = false;

        // Every module is destroyed, whether enabled or not. run has no catch, so an exception
        // from one destroyAds stops the loop.
        for (BaseAdManager bam : equivalenceBitmap.adModules.values()) {
            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt("") + bam.getAdName());
            bam.destroyAds();
        }
    }
}
