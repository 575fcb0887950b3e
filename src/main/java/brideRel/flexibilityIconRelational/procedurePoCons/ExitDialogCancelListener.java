/*
 * Handles cancellation of the exit ad dialog, such as a back-key press while it is cancelable, by
 * dismissing the dialog and then sending a tracking event through implementationDebugNat.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import android.content.DialogInterface;

import brideRel.mecSp.constructFileIm.implementationDebugNat;

class ExitDialogCancelListener implements DialogInterface.OnCancelListener {
    final AdDialogBuilder builder;

    ExitDialogCancelListener(AdDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        implementationDebugNat.sendEvent(decrypt(""),
                decrypt(""));
    }
}
