/*
 * Runnable that writes an error-level log entry and then asks implementationDebugNat to start its
 * exit timer for the activity captured at construction.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// 内部任务类：启动退出计时器
final class BackgroundCheckTask implements Runnable {
    final Activity activity;

    BackgroundCheckTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        implementationDebugNat.startExitTimer(activity);
    }
}
