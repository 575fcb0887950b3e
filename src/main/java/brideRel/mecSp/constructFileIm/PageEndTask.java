/*
 * Runnable that closes tracking for a named page. It always ends the page in Umeng and ends it in
 * TalkingData only when suppIfContext.enabledFlag is set. It then sends a custom key report for
 * the page name.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

// 内部任务类：某个正常流程节点结束
final class PageEndTask implements Runnable {
    final String pageName;
    final Activity activity;
    PageEndTask(String pageName, Activity activity) {
        this.pageName = pageName;
        this.activity = activity;
    }
    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + pageName);
        MobclickAgent.onPageEnd(pageName);
        if (suppIfContext.enabledFlag) {
            TalkingDataSDK.onPageEnd(activity, pageName);
        }

        // Only this last report is guarded. An exception from the Umeng or TalkingData call above
        // propagates out of run.
        try {
            RequestInfoManager.sendCustomUmengKeyInfo(pageName, StringFog.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
