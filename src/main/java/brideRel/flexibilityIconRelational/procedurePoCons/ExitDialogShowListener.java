/*
 * Reacts to the exit ad dialog becoming visible by writing a debug log entry and, when the builder
 * carries a LockCallback, calling its onAdShown so the shown event reaches that listener.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import android.content.DialogInterface;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class ExitDialogShowListener implements DialogInterface.OnShowListener {
    final AdDialogBuilder builder;

    ExitDialogShowListener(AdDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        AppLogger.debug(decrypt(""), decrypt(""));
        if (builder.adpushListener != null) {
            builder.adpushListener.onAdShown();
        }
    }
}
