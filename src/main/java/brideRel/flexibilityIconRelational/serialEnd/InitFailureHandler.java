/*
 * Callback that ignores its string argument, logs an error and then has equivalenceBitmap log its
 * cached items.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.impProc.StringCallback;

/**
 * InitFailureHandler
 *
 * Callback that logs an error and then calls
 * {@link brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap#logCachedItems()}.
 */
final class InitFailureHandler implements StringCallback {

    @Override
    public void onCallback(String s) {
        AppLogger.error(
                StringFog.decrypt(""),
                StringFog.decrypt("")
        );
        // Runs after the log call on every callback.
        equivalenceBitmap.logCachedItems();
    }
}
