/*
 * Thread that retries the launch report that depends on the OAID, using state kept in the shared
 * stlPartialImag. It gives up once m_iOaidTryNum exceeds 10. Otherwise it creates the upload task
 * when getLaunchRetryReportInfo already yields data, and if not, it schedules tryGetIDFA on the
 * partialImag handler after 200 ms.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.Context;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 获取OAID重试
 */
class OaidRetryThread extends Thread {
    final stlPartialImag partialImag;
    private final Context pContext;

    OaidRetryThread(stlPartialImag localPartialImag, Context context) {
        partialImag = localPartialImag;
        pContext = context;
    }

    @Override
    public void run() {
        // The counter is only read here, never changed: with a count of 11 the thread just logs an
        // error, while a count of 10 still takes the retry path.
        if (partialImag.m_iOaidTryNum > 10) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + partialImag.m_iOaidTryNum);
        } else {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + partialImag.m_iOaidTryNum);
            if (partialImag.getLaunchRetryReportInfo(pContext) != null) {
                partialImag.createUploadTask(pContext);
            } else {
                partialImag.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        partialImag.tryGetIDFA(pContext, true);
                    }
                }, 200L);
            }
        }
    }
}
