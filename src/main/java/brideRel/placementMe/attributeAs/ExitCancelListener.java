/*
 * Handles the negative button of the exit dialog: it closes the dialog and, if an exit listener is
 * registered, calls its cancelExit.
 */
package brideRel.placementMe.attributeAs;

import android.content.DialogInterface;

class ExitCancelListener implements android.content.DialogInterface.OnClickListener {
    ExitCancelListener(ExitDialogRunnable paramExitDialogRunnable) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (suppIfContext.exitListener != null) {
            suppIfContext.exitListener.cancelExit();
        }
    }
}
