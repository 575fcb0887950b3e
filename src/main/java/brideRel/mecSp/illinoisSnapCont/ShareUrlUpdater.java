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
        if (!TextUtils.isEmpty(targetUrl)) {
            ShareManager.shareText = targetUrl;
        }
        AppLogger.debug(ShareManager.TAG, StringFog.decrypt("") + ShareManager.shareText);

    }
}
