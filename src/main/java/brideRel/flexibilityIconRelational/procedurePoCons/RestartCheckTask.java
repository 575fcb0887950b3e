/*
 * Posted from GameActivity.onStop with a 200 ms delay to record whether the app is still in the
 * foreground after stopping. It writes restartCheckPassed only while isStopped is still true; if
 * onRestart has already cleared isStopped, it only logs and leaves the flag as it was.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class RestartCheckTask implements Runnable {
    final GameActivity baseGameActivity;

    RestartCheckTask(GameActivity baseGameActivity) {
        this.baseGameActivity = baseGameActivity;
    }

    @Override
    public void run() {
        if (baseGameActivity.isStopped) {
            baseGameActivity.restartCheckPassed = DeviceUtils.isAppInForeground(baseGameActivity);

            // 检查app是否在前台
            if (!baseGameActivity.restartCheckPassed) {
                // A background result also sends a tracking event before the debug log.
                implementationDebugNat.sendEvent(decrypt(""), null);
            }
            AppLogger.debug(decrypt(""),
                    decrypt("") + baseGameActivity.restartCheckPassed);
        } else {
            AppLogger.debug(decrypt(""), decrypt(""));
        }
    }
}
