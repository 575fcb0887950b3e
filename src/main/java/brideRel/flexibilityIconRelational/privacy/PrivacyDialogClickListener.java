/*
 * Click handler that showPrivacyDialog passes into showDialog. When clicked, it reports the action
 * through RequestInfoManager using the activity's application context. It then calls
 * ActivityTracker's finishAll with a null argument.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.view.View;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

class PrivacyDialogClickListener implements View.OnClickListener {
    final PrivacyDialogActivity privacyDialogActivity;

    PrivacyDialogClickListener(PrivacyDialogActivity privacyDialogActivity1) {
        privacyDialogActivity = privacyDialogActivity1;
    }

    @Override
    public void onClick(View v) {
        RequestInfoManager.getInstance().sendUserOperInfo(privacyDialogActivity.getApplicationContext(),
                StringFog.decrypt(""),
                StringFog.decrypt(""));
        ActivityTracker.getInstance().finishAll(null);
    }
}
