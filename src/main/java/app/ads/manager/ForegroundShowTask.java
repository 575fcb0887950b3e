/*
 * Deferred task that starts the landscape foreground splash load only when the manager's landscape
 * foreground init flag is set; otherwise it just logs that flag.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class ForegroundShowTask implements Runnable {
    final BaseAdManager manager;

    ForegroundShowTask(BaseAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The flag is read when the task runs, not when it is created.
        if (manager.m_bIsHasChangeToForegroundInitLandscape) {
            manager.onForegoundLoadStartLandscape(manager.getAdName());
            manager.loadForegroundSplashLandscape();
        } else {
            AppLogger.info(StringFog.decrypt(""), manager.getAdName() + StringFog.decrypt("") + manager.m_bIsHasChangeToForegroundInitLandscape);
        }
    }
}
