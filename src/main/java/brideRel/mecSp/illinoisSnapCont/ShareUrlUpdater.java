/*
 * Runnable that replaces drCustLaser.shareText with the given value and then logs the current
 * shareText.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.text.TextUtils;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShareUrlUpdater implements Runnable {
    final String targetUrl;

    ShareUrlUpdater(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public void run() {
        // A null or empty argument keeps the earlier shareText, which the WEIXIN and QQ shares
        // use.
        if (!TextUtils.isEmpty(targetUrl)) {
            drCustLaser.shareText = targetUrl;
        }
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt("") + drCustLaser.shareText);

    }
}
