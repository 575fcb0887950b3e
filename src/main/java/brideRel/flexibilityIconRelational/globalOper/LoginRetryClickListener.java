/*
 * Positive button of the non-cancelable login-failed dialog: it marks the dialog closed, dismisses
 * it, reports the click and starts a fresh login for the same activity.
 */
package brideRel.flexibilityIconRelational.globalOper;

import android.app.Activity;
import android.content.DialogInterface;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

class LoginRetryClickListener implements DialogInterface.OnClickListener {
    final MiLoginManager loginManager;
    final Activity activity;

    LoginRetryClickListener(MiLoginManager manager, Activity val) {
        loginManager = manager;
        activity = val;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared first so the flag already matches the dismissed dialog when startLogin runs.
        loginManager.m_bIsLoginDialogShowing = false;
        dialog.dismiss();
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        loginManager.startLogin(activity);
    }
}
