/*
 * Runs on the UI thread after a failed login, posted by doLoginFail, and opens the retry dialog
 * once per attempt. The m_bDoingLoginFail flag guards the dialog, and startLogin clears it just
 * before each new miLogin call.
 */
package brideRel.flexibilityIconRelational.globalOper;

import android.app.Activity;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class LoginFailRunnable implements Runnable {
    final MiLoginManager loginManager;
    final Activity activity;
    LoginFailRunnable(MiLoginManager manager, Activity sActivity) {
        loginManager = manager;
        activity = sActivity;
    }

    @Override
    public void run() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        // A second failure report for the same attempt only logs and reports, so no second dialog
        // opens on top of the first.
        if (loginManager.m_bDoingLoginFail) {
            AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            loginManager.m_bDoingLoginFail = true;
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
            loginManager.showLoginDialog(activity);
        }
    }
}
