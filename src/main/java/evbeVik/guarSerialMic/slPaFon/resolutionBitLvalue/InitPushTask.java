/*
 * Starts JPush: fills hyperlinkMesIn.appContext from operatorFra when unset, initialises and
 * resumes push, calls showNotice with "tag", then applies any value DeferredRegistration
 * parked earlier.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import cn.jpush.android.api.JPushInterface;

import elreDex.initializeProcess.binPerformance.operatorFra;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class InitPushTask
        implements Runnable {
    @Override
    public void run() {
        if (hyperlinkMesIn.appContext == null) {
            hyperlinkMesIn.appContext =
                    operatorFra.getContext();
        }
        AppLogger.error(hyperlinkMesIn.TAG, "极光初始化");
        JPushInterface.init(hyperlinkMesIn.appContext);
        JPushInterface.resumePush(hyperlinkMesIn.appContext);
        hyperlinkMesIn.showNotice("tag");
        if (hyperlinkMesIn.pendingAlias != null) {
            hyperlinkMesIn.postSetAlias(hyperlinkMesIn.pendingAlias);
            // Cleared after use so a later run does not apply the same pending value again.
            hyperlinkMesIn.pendingAlias = null;
        }
    }
}
