/*
 * A Runnable that adds up the activity's online time through implementationDebugNat and passes the
 * returned duration straight to checkExitTimer, so the exit check always sees the value just
 * computed.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;

final class SessionDurationTask implements Runnable {

    final Activity activity;

    SessionDurationTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long duration = implementationDebugNat.accumulateOnlineTime(activity);
        implementationDebugNat.checkExitTimer(activity, duration);
    }
}
