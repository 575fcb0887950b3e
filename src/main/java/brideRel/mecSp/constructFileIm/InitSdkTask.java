/*
 * Runnable that sets up the analytics stack once. It checks and sets
 * implementationDebugNat.m_bIsHasInited, reads the session length from config and records the app
 * start time. It then initialises each SDK in a fixed order and registers the app-exit and exit
 * listeners. Finally it fires the session-start and resume hooks and attaches a ForegroundObserver
 * to the process lifecycle. Any run after the flag is set returns at once.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.seltenix.template.StringFog;
import com.umeng.analytics.MobclickAgent;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

// 内部任务类：initSDK
final class InitSdkTask implements Runnable {
    final Activity activity;
    InitSdkTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        
        // 避免重复初始化
        if (implementationDebugNat.m_bIsHasInited) {
            AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        // The flag is set before any SDK is initialised, so a run that throws later still counts
        // as done and is not retried.
        implementationDebugNat.m_bIsHasInited = true;
        
        // The default is 60000 ms, one minute. It is kept when the config value is missing or not
        // an integer, because Integer.valueOf then throws and the exception is caught.
        int sessionMillis = 1000 * 60;
        try {
            String temp = suppIfContext.getConfigString(StringFog.decrypt(""));
            sessionMillis = Integer.valueOf(temp);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + sessionMillis);
        
        // 记录应用启动时间用于应用内时长
        implementationDebugNat.appStartTime = SystemClock.elapsedRealtime();
        
        // 触发应用启动事件
        implementationDebugNat.onAppStart(activity);
        implementationDebugNat.initUmeng(activity);
        
        // 设置Session连续时间
        MobclickAgent.setSessionContinueMillis(sessionMillis);
        
        if (!suppIfContext.enabledFlag) {
            implementationDebugNat.initWelriTix(activity);
        }
        implementationDebugNat.initAppLog(activity);
        implementationDebugNat.initKochava(activity);
        implementationDebugNat.initReyun(activity);
        implementationDebugNat.initGameAnalytics(activity);
        implementationDebugNat.initHuaweiAnalytics(activity);
        
        // 初始化广告事件追踪器
        AdEventTracker.getInstance().init(activity);
        
        // 注册 ActivityTracker 的应用退出回调
        ActivityTracker.getInstance().addOnAppExitListener(implementationDebugNat.s_appExitListener);
        
        // 设置 suppIfContext 的退出监听器
        suppIfContext.setExitListener(implementationDebugNat.s_exitListener);
        
        // 触发会话开始事件
        implementationDebugNat.onSessionStart(activity);
        
        // 触发页面恢复
        implementationDebugNat.onResume(activity);
        // Registered last, so foreground changes are observed only after every SDK init and hook
        // above has run.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundObserver());
    }
}
