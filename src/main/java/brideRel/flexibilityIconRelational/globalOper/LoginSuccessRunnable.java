/*
 * Runs the login-success handling at most once for a manager: it checks and then sets the
 * manager's shared m_bDoingLoginSuccess flag, and only on the first run sends an event and a user
 * operation report.
 */
package brideRel.flexibilityIconRelational.globalOper;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class LoginSuccessRunnable implements Runnable {
    final MiLoginManager loginManager;
    LoginSuccessRunnable(MiLoginManager manager) {
        loginManager = manager;
    }

    @Override
    public void run() {
        // While the flag is set, a repeat run only logs a warning and returns, so the event and
        // the report are not sent twice.
        if (loginManager.m_bDoingLoginSuccess) {
            AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        loginManager.m_bDoingLoginSuccess = true;
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
