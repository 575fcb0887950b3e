/*
 * Records launch state, then installs the event listener. A missing log directory from
 * AppLogger.getLogDirectory is taken as a first launch: the flag is saved as true and the
 * first-launch time recorded. When the directory exists, the flag is saved as the result of
 * isTimeIntervalElapsed. Any Throwable is logged and reported as an event instead of propagating.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import com.seltenix.app.EventListenerIml;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;

import java.io.File;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class SplashCheckRunnable implements Runnable {
    final GameActivity activity;

    SplashCheckRunnable(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void run() {
        try {
            if (!new File(AppLogger.getLogDirectory(activity)).exists()) {
                AppLogger.error(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                implementationDebugNat.saveBoolean(activity, true);
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
                implementationDebugNat.recordFirstLaunchTime(activity);
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                AppLogger.error(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                if (implementationDebugNat.isTimeIntervalElapsed()) {
                    implementationDebugNat.saveBoolean(activity, true);
                    AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    implementationDebugNat.saveBoolean(activity, false);
                    AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger.error(GameActivity.TAG, StringFog.decrypt("") + e.getMessage());
            implementationDebugNat.sendEvent(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.getMessage());
        }
        // Outside the try, so the event listener is installed even when the check above failed.
        operatorFra.setEventListener(new EventListenerIml());
    }
}
