/*
 * Click handler that only dismisses the dialog it belongs to, whichever button was pressed.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    ConfirmClickListener(AppInfoDialogTask appInfoDialogTask1) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
