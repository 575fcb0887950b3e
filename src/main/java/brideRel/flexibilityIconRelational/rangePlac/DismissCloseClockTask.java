/*
 * Runnable that ends an ad dialog: it hides the close-countdown text, dismisses the AdDialog and
 * then logs and sends an event. It touches views, so it has to run on the UI thread.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;
import android.widget.TextView;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class DismissCloseClockTask implements Runnable {
    final AdDialog adDialog;
    final TextView tvCloseClock;

    DismissCloseClockTask(AdDialog adDialog, TextView tvCloseClock) {
        this.adDialog = adDialog;
        this.tvCloseClock = tvCloseClock;
    }

    @Override
    public void run() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        tvCloseClock.setVisibility(View.GONE);
        adDialog.dismiss();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
