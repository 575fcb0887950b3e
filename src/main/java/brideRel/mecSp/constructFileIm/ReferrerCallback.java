/*
 * Receives the referral result for a ResumeTrackingTask and returns early unless the session
 * started and the referral HTTP request got a response.
 */
package brideRel.mecSp.constructFileIm;

import com.seltenix.template.StringFog;
import com.galdelia.android.Callback;

import java.util.Map;

class ReferrerCallback implements Callback {

    final ResumeTrackingTask owner;

    ReferrerCallback(ResumeTrackingTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(boolean sessionStarted, boolean referralHttpResponded,
                          Map<String, String> referralParams) {
        // If either flag is false, the referral parameters are never looked at.
        if (!sessionStarted || !referralHttpResponded) {
            return;
        }
        referralParams.containsKey(StringFog.decrypt(""));
    }
}
