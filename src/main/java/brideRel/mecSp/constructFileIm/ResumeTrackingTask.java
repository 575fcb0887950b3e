/*
 * Runnable that resumes tracking for an activity in Umeng, TalkingData and AppLog under the same
 * gates PauseTrackingTask uses, and sets implementationDebugNat.hasResumed. When a referrer config
 * string is present, it configures and connects the GaldeliaSDK instance. It then requests a deep
 * link through a ReferrerCallback.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.seltenix.template.StringFog;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.galdelia.android.GaldeliaSDK;
import com.umeng.analytics.MobclickAgent;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

// 内部任务类：重新开始当前页面追踪
final class ResumeTrackingTask implements Runnable {
    final Activity activity;
    ResumeTrackingTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        MobclickAgent.onResume(activity);
        if (suppIfContext.enabledFlag) {
            TalkingDataSDK.onResume(activity);
        }
        
        // hasResumed only moves from false to true here and is never reset in this task.
        if (!implementationDebugNat.hasResumed) {
            implementationDebugNat.hasResumed = true;
        }
        
        if (implementationDebugNat.appLogInited) {
            AppLog.onResume(activity);
        }
        String referrer = suppIfContext.getConfigString(StringFog.decrypt(""));
        // A null or empty config value skips the whole Galdelia setup.
        if (!TextUtils.isEmpty(referrer)){
            GaldeliaSDK instance = GaldeliaSDK.getInstance(activity, referrer);
            instance.appendAppSubversion(suppIfContext.cloneDriverLibrary());
            instance.setAppStore(GaldeliaSDK.AppStoreType.other);
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            String[] optOutParams = new String[]{ StringFog.decrypt("")};
            instance.optOutParams(optOutParams);
            // The subversion, store type and opt-out parameters are all set before connect is
            // called, and the deep link is requested after it.
            instance.connect();
            
            // 获取深度链接
            instance.getDeeplink(new ReferrerCallback(this));
            // 确保广告事件追踪器实例已创建
            AdEventTracker.getInstance();
        } 
    }
}
