/*
 * Show hook for dialogs built by SimpleDialogBuilder. It logs, then calls onAdShown on the
 * builder's listener when one is set; the field is read at show time, so a listener set later is
 * still seen.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.content.DialogInterface;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class DialogShowListener implements DialogInterface.OnShowListener {
    final SimpleDialogBuilder owner;

    DialogShowListener(SimpleDialogBuilder owner2) {
        this.owner = owner2;
    }

    public void onShow(DialogInterface dialog) {
        AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        if (this.owner.adpushListener != null) {
            this.owner.adpushListener.onAdShown();
        }
    }
}
