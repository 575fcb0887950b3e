/*
 * Runs on the main-thread handler to start the one-time device-info report. It checks the context
 * and a channel-info switch, stores the context in the shared singleton, and calls
 * initInfoToServer only while the singleton's m_bInitServerData flag is still false. The flag is
 * set only after that call returns normally, so a thrown exception leaves it false and a later run
 * tries again.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.Context;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class InitServerDataTask implements Runnable {

    final stlPartialImag outer;
    final Context context;

    InitServerDataTask(stlPartialImag outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public void run() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));

        Context pAppcontext = context;

        if (pAppcontext == null) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        if (!AdAppCustomHelper.isEnableRequestChannelInfo(pAppcontext)) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }

        // Stored before the report so that getBaseInfoMap can later build its parameters from this
        // context.
        outer.m_pAppContext = this.context;

        try {
            if (!outer.m_bInitServerData) {
                outer.initInfoToServer(this.context);
                outer.m_bInitServerData = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage() == null ? "" : e.getMessage());
        }
    }
}
