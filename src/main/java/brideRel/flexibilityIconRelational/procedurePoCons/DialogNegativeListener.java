/*
 * Handles the negative exit-dialog button: it closes the dialog, reports an event with no value,
 * then exits the game.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.suppIfContext;

class DialogNegativeListener implements View.OnClickListener {
    final AdDialogBuilder builder;
    final AdDialog val$dialog;

    DialogNegativeListener(AdDialogBuilder adDialogBuilder, AdDialog adDialog) {
        builder = adDialogBuilder;
        val$dialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog's dismiss listener runs before exitGame is called.
        val$dialog.dismiss();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        suppIfContext.exitGame();
    }

}
