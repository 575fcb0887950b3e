/*
 * On click, closes the given dialog and then asks the privacy activity to finish and redirect, so
 * the dialog is dismissed before its activity goes away.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final PrivacyDialogActivity privacyDialogActivity;
    final AlertDialog dialog;

    DismissClickListener(PrivacyDialogActivity privacyDialogActivity, AlertDialog dialog) {
        this.privacyDialogActivity = privacyDialogActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        privacyDialogActivity.finishAndRedirect();
    }
}
