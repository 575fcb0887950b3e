/*
 * Handles the result of the Xiaomi SDK exit dialog for MiLoginManager. Each result code is logged
 * and reported through RequestInfoManager. Only code 10001 ends the exit flow, by calling the
 * manager's stored FinishCallback with true.
 */
package brideRel.flexibilityIconRelational.globalOper;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class ExitListener implements OnExitListner {
    final MiLoginManager loginManager;

    ExitListener(MiLoginManager manager) {
        loginManager = manager;
    }

    @Override
    public void onExit(int code) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + code);
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt("") + code);
        switch (code) {
            case 10001:
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                // m_callback is set by showExit. If it is still null, the exit result is only
                // logged as a warning, and any other code stops after reporting.
                if (loginManager.m_callback != null) {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    loginManager.m_callback.onFinish(true);
                } else {
                    AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                break;
            default:
                break;
        }
    }
}
