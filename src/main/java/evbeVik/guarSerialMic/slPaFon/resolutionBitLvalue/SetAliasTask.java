/*
 * Registers the given alias with JPush through the shared hyperlinkMesIn.appContext, with an
 * AliasCallback that holds this task. appContext has to be set already, as InitPushTask does.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import cn.jpush.android.api.JPushInterface;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class SetAliasTask
        implements Runnable {
    final String userAlias;

    SetAliasTask(String userAlias) {
        this.userAlias = userAlias;
    }

    @Override
    public void run() {
        AppLogger.error("Platform",
                "setAlias");
        JPushInterface.setAlias(hyperlinkMesIn.appContext, userAlias, new AliasCallback(this));
    }
}
