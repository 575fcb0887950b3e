/*
 * Forwards activity results to the share API held in drCustLaser, after logging the request code,
 * result code and intent. drCustLaser.init registers one instance of this handler with
 * operatorFra. Results reach shareApi only once init has created it; before that the call does
 * nothing and still returns true. Any exception while forwarding is logged and makes the method
 * return false.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

final class ActivityResultHandler implements PreferenceManager.OnActivityResultListener {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.info(StringFog.decrypt(""),
                StringFog.decrypt("") + requestCode +
                        StringFog.decrypt("") + resultCode +
                        StringFog.decrypt("") + data + StringFog.decrypt(""));
        try {
            // The configured value is only checked and logged; it does not change whether the
            // result is forwarded.
            if (!TextUtils.isEmpty(suppIfContext.getConfigString(StringFog.decrypt("")))) {
                AppLogger.error(drCustLaser.TAG, StringFog.decrypt(""));
            }
            // shareApi stays null if UMShareAPI.get threw in init, so this check keeps forwarding
            // from failing before the API exists.
            if (drCustLaser.shareApi != null) {
                drCustLaser.shareApi.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
            // Returning false reports that the result was not handled because forwarding threw.
            return false;
        }
        return true;
    }
}
