/*
 * Runnable that logs an info entry and then calls liteProcedure.cancleViewByType; it holds no
 * state of its own.
 */
package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class CancelViewRunnable implements Runnable {
    @Override
    public void run() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));

        liteProcedure.cancleViewByType();
    }
}
