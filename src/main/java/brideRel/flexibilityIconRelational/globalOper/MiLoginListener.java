/*
 * Receives the result of the game center login flow and moves the manager to its next state: it
 * logs and reports the result code, clears the in-progress flag, and then on code 0 marks the user
 * as logged in and calls doLoginSuccess, otherwise calls doLoginFail, each with the activity given
 * at construction.
 */
package brideRel.flexibilityIconRelational.globalOper;

import android.app.Activity;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class MiLoginListener implements OnLoginProcessListener {
    final MiLoginManager loginManager;
    final Activity activity;
    MiLoginListener(MiLoginManager manager, Activity sActivity) {
        loginManager = manager;
        activity = sActivity;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo account) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + code);
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt("") + code);
        // The in-progress flag is cleared for success and failure alike, before either handler
        // runs.
        loginManager.m_bInLogining = false;
        if (code == 0) {
            loginManager.m_bLogin = true;
            loginManager.doLoginSuccess(activity);
        } else {
            loginManager.doLoginFail(activity);
        }
    }
}
