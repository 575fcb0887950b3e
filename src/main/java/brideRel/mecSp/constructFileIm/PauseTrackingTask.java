/*
 * Runnable that pauses tracking for an activity in Umeng, in TalkingData when enabledFlag is set,
 * and in AppLog once it is initialised. It also pushes to Reyun the time elapsed since InitSdkTask
 * recorded appStartTime.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.os.SystemClock;

import com.bytedance.applog.AppLog;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import brideRel.placementMe.attributeAs.suppIfContext;

// 内部任务类：停止当前页面追踪
final class PauseTrackingTask implements Runnable {
    final Activity activity;
    PauseTrackingTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        MobclickAgent.onPause(activity);
        if (suppIfContext.enabledFlag) {
            TalkingDataSDK.onPause(activity);
        }
        if (implementationDebugNat.appLogInited) {
            AppLog.onPause(activity);
        }
        
        if (implementationDebugNat.reyunInited) {
            // Example: an appStartTime of 5000 and a current elapsedRealtime of 65000 report 60000
            // ms.
            Tracking.setAppDuration(SystemClock.elapsedRealtime() - implementationDebugNat.appStartTime);
        }
    }
}
