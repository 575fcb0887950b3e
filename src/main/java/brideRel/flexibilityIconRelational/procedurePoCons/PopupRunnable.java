/*
 * Logs, then asks lockPlatformDriv's shared instance to try showing its popup, passing true; the
 * stored activity is not used when it runs.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.rangePlac.lockPlatformDriv;

class PopupRunnable implements Runnable {
    final GameActivity activity;

    PopupRunnable(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""),
                StringFog.decrypt(""));
        lockPlatformDriv.getInstance().tryShowPopup(true);
    }
}
