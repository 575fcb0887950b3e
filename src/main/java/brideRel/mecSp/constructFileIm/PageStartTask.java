/*
 * Marks the start of a named page for analytics. It logs the page, tells Umeng the page began,
 * also tells TalkingData when suppIfContext.enabledFlag is set, and finally reports the page name
 * through RequestInfoManager.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

final class PageStartTask implements Runnable {

    final String pageName;

    final Activity activity;

    PageStartTask(String pageName, Activity activity) {
        this.pageName = pageName;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + pageName);

        // This call is unconditional and outside any try, so a Umeng failure skips both the
        // TalkingData and RequestInfoManager steps.
        MobclickAgent.onPageStart(pageName);

        if (suppIfContext.enabledFlag) {
            TalkingDataSDK.onPageBegin(activity, pageName);
        }

        // Failures here are caught and logged so the task itself finishes without throwing.
        try {
            RequestInfoManager.sendCustomUmengKeyInfo(
                    pageName, StringFog.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
