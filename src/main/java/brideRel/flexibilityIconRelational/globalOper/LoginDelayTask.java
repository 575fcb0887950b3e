/*
 * Delayed retry posted by MiLoginManager.startLogin on its main-looper handler: it adds one second
 * to the login wait counter and calls startLogin again.
 */
package brideRel.flexibilityIconRelational.globalOper;

import android.app.Activity;

class LoginDelayTask implements Runnable {
    final MiLoginManager loginManager;
    final Activity activity;

    LoginDelayTask(MiLoginManager manager, Activity sActivity) {
        loginManager = manager;
        activity = sActivity;
    }

    @Override
    public void run() {
        loginManager.m_lLoginCountTime = loginManager.m_lLoginCountTime + 1000L;
        loginManager.startLogin(activity);
    }
}
