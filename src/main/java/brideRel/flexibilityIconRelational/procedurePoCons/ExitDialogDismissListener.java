/*
 * Runs when the exit ad dialog closes: after a debug log it asks the static AdDialog.manager, if
 * set, to destroy ads for the current activity, then forwards the close to the LockCallback stored
 * on the builder.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import android.content.DialogInterface;

import elreDex.initializeProcess.binPerformance.operatorFra;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    final AdDialogBuilder builder;

    ExitDialogDismissListener(AdDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppLogger.debug(decrypt(""), decrypt(""));
        // Both calls are null-guarded, because the manager is a static field and the listener is
        // optional on the builder.
        if (AdDialog.manager != null) {
            AdDialog.manager.destroyAds(operatorFra.getCurrentActivity(), 4, 0);
        }
        if (builder.adpushListener != null) {
            builder.adpushListener.onAdDismissed();
        }
    }
}
