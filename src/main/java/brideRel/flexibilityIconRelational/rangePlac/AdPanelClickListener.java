/*
 * Handles a panel click in AdDialog. It calls the driver's dismissAndReschedule, preloads the ad
 * URL as a web page using the dialog's context, then sends an analytics event with two values; the
 * AdDialog2 image click calls dismissDialogs instead.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.rangePlac.download.AdDownloadHelper;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class AdPanelClickListener implements View.OnClickListener {
    final AdDialog owner;
    final String url;

    AdPanelClickListener(AdDialog dialog, String str) {
        this.owner = dialog;
        this.url = str;
    }

    public void onClick(View v) {
        lockPlatformDriv.getInstance().dismissAndReschedule();
        AdDownloadHelper.preloadWebPage(this.owner.context, this.url);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
