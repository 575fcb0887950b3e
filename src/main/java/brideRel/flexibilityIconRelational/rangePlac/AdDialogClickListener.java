/*
 * Handles a click on the ad image in AdDialog2. It first asks the driver to dismiss its dialogs,
 * then preloads the ad URL as a web page using the dialog's context, and then records a click
 * event.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.rangePlac.download.AdDownloadHelper;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class AdDialogClickListener implements View.OnClickListener {
    final AdDialog2 owner;
    final String url;

    AdDialogClickListener(AdDialog2 adDialog2, String str) {
        this.owner = adDialog2;
        this.url = str;
    }

    public void onClick(View v) {
        lockPlatformDriv.getInstance().dismissDialogs();
        AdDownloadHelper.preloadWebPage(this.owner.context, this.url);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
    }
}
