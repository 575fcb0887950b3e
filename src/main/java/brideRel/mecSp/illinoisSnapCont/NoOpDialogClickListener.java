/*
 * Dialog click listener with an empty handler, so pressing the button runs no code.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
