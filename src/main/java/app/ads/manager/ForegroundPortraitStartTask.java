/*
 * Starts the portrait foreground splash load only if the manager's
 * m_bIsHasChangeToForegroundInitPortrait flag is set.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class ForegroundPortraitStartTask implements Runnable {
    final BaseAdManager adManager;

    ForegroundPortraitStartTask(BaseAdManager adTools) {
        adManager = adTools;
    }

    @Override
    public void run() {
        // The flag is read when the task runs, not when it is created. When it is set, the
        // load-start notice comes before the load.
        if (adManager.m_bIsHasChangeToForegroundInitPortrait) {
            adManager.onForegoundLoadStartPortrait(adManager.getAdName());
            adManager.loadForegroundSplashPortrait();
            return;
        }
        // When the flag is false nothing is loaded, and only the false value is logged with the ad
        // name.
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + adManager.m_bIsHasChangeToForegroundInitPortrait);
    }
}
