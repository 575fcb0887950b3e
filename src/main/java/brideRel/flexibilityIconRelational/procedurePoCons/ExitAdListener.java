/*
 * Implements the LockCallback contract for the game activity by writing an error-level log entry
 * when an ad is shown and again when it is dismissed.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.rangePlac.LockCallback;

/**
 * 退出广告回调
 */
class ExitAdListener implements LockCallback {
    final GameActivity baseGameActivity;

    ExitAdListener(GameActivity baseGameActivity) {
        this.baseGameActivity = baseGameActivity;
    }

    @Override
    public void onAdShown() {
        // Only a log entry is written here; no game state is paused or resumed by either callback.
        AppLogger.error(decrypt(""), decrypt(""));
    }

    @Override
    public void onAdDismissed() {
        AppLogger.error(decrypt(""), decrypt(""));
    }
}
