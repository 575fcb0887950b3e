/*
 * Reports app shutdown to the Reyun and Umeng analytics SDKs and then asks implementationDebugNat
 * to show any pending dialog. The current activity comes from operatorFra; if none is available
 * the handler logs an error and returns before either SDK call or the dialog step.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.os.SystemClock;

import com.reyun.tracking.sdk.Tracking;
import com.seltenix.template.StringFog;
import com.umeng.analytics.MobclickAgent;

import elreDex.initializeProcess.binPerformance.operatorFra;

import brideRel.flexibilityIconRelational.support.listener.AppExitListener;
import brideRel.flexibilityIconRelational.logging.AppLogger;

final class AppExitHandler implements AppExitListener {

    @Override
    public void onAppExit() {
        Activity curActivity = operatorFra.getCurrentActivity();
        if (curActivity == null) {
            AppLogger.error(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }

        try {
            AppLogger.info(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            Tracking.exitSdk();
            // The reported duration is elapsed realtime since implementationDebugNat.appStartTime,
            // so a start at 10000 ms and an exit at 70000 ms reports 60000.
            Tracking.setAppDuration(SystemClock.elapsedRealtime() - implementationDebugNat.appStartTime);
            MobclickAgent.onKillProcess(curActivity);

            AppLogger.info(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even when an SDK call above throws, because the catch only prints the trace.
        implementationDebugNat.showPendingDialog();
    }

}
