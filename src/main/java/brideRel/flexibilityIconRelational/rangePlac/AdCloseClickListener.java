/*
 * Closes an ad dialog on click. It dismisses the dialog first, then sends an analytics event with
 * no extra value, and finally tells the shared ActivityTracker that the dialog closed, passing the
 * context of the SimpleDialogBuilder that owns the dialog.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class AdCloseClickListener implements View.OnClickListener {
    final SimpleDialogBuilder owner;
    final AdDialog2 dialog;

    AdCloseClickListener(SimpleDialogBuilder owner2, AdDialog2 adDialog2) {
        this.owner = owner2;
        this.dialog = adDialog2;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        ActivityTracker.getInstance().onDialogClosed(this.owner.context);
    }
}
