/*
 * Dismiss hook for dialogs built by SimpleDialogBuilder. After logging, it forwards onAdDismissed
 * to the builder's listener, but only when the driver's isDismissed check is false and a listener
 * is set.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.content.DialogInterface;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final SimpleDialogBuilder owner;

    DialogDismissListener(SimpleDialogBuilder owner2) {
        this.owner = owner2;
    }

    public void onDismiss(DialogInterface dialog) {
        AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        if (!lockPlatformDriv.getInstance().isDismissed()) {
            if (this.owner.adpushListener != null) {
                this.owner.adpushListener.onAdDismissed();
            }
        }
    }
}
