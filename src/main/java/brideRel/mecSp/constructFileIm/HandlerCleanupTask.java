/*
 * A Runnable that, for the given activity, adds up online time and then cancels the scheduled exit
 * runnable on implementationDebugNat's shared handler.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class HandlerCleanupTask implements Runnable {

    final Activity activity;

    HandlerCleanupTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));

        // Both shared fields must be set. If either is null the task only logs, and online time is
        // not accumulated either.
        if (implementationDebugNat.handler != null && implementationDebugNat.exitRunnable != null) {
            implementationDebugNat.accumulateOnlineTime(activity);
            implementationDebugNat.handler.removeCallbacks(implementationDebugNat.exitRunnable);
        }
    }
}
