/*
 * Runnable that starts the portrait start-screen ad load only when the manager's portrait init
 * flag is set, reporting the load start before calling the loader. Otherwise it logs the ad name
 * with isHasVideoInit and loads nothing.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 启动屏加载Runnable
 */
class StartScreenLoadRunnable implements Runnable {

    final BaseAdManager adManager;

    StartScreenLoadRunnable(BaseAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        // Read when the task runs rather than when it was built, so a flag set after posting still
        // allows the load.
        if (adManager.bIsHasStartScreenPortraitInit) {
            AppLogger.debug(
                StringFog.decrypt(""),
                StringFog.decrypt("")
            );
            adManager.onStartScreenLoadStartPortrait(adManager.getAdName());
            adManager.loadStartScreenAdPortrait();
        } else {
            AppLogger.info(
                StringFog.decrypt(""),
                adManager.getAdName() + StringFog.decrypt("") + adManager.isHasVideoInit
            );
        }
    }
}
