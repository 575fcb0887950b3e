/*
 * Answers the exit dialog's show, confirm and cancel callbacks in the same way: each sends an
 * event through implementationDebugNat.sendEvent with an empty second argument and then shows a
 * message through liteProcedure.
 */
package brideRel.mecSp.constructFileIm;

import com.seltenix.template.StringFog;

import brideRel.placementMe.attributeAs.ExitListener;
import brideRel.placementMe.attributeAs.liteProcedure;

final class ExitDialogCallback implements ExitListener {

    @Override
    public void showDialog() {
        // The event is sent before the message, so it is recorded even if showing the message
        // fails.
        implementationDebugNat.sendEvent(StringFog.decrypt(""), "");
        liteProcedure.showMessage(StringFog.decrypt(""));
    }

    @Override
    public void confirmExit() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), "");
        liteProcedure.showMessage(StringFog.decrypt(""));
    }

    @Override
    public void cancelExit() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""), "");
        liteProcedure.showMessage(StringFog.decrypt(""));
    }
}
