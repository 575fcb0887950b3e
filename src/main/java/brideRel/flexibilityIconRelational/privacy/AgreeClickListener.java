/*
 * Handles the positive button of a dialog built by AppInfoDialogTask. It reports the choice
 * through RequestInfoManager, closes the dialog, sends two events through implementationDebugNat,
 * shows a message through liteProcedure and then calls suppIfContext.exitGame. It reaches the
 * activity's application context through the task's privacyDialogActivity field.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.content.DialogInterface;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

class AgreeClickListener implements DialogInterface.OnClickListener {
    final AppInfoDialogTask appInfoDialogTask;

    AgreeClickListener(AppInfoDialogTask appInfoDialogTask1) {
        appInfoDialogTask = appInfoDialogTask1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RequestInfoManager.getInstance().sendUserOperInfo(appInfoDialogTask.
                privacyDialogActivity.getApplicationContext(),
                StringFog.decrypt(""),
                StringFog.decrypt(""));
        dialog.dismiss();
        implementationDebugNat
                .sendEvent(StringFog.decrypt(""),
                        "");
        implementationDebugNat
                .sendEvent(StringFog.decrypt(""),
                        "");
        liteProcedure.showMessage(StringFog
                .decrypt(""));
        // Called last, after the report, the dismissal, both events and the message have all been
        // issued.
        suppIfContext.exitGame();
    }
}
