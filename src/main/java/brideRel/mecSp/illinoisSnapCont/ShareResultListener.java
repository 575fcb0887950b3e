/*
 * Turns the share SDK's callbacks into a pending state on drCustLaser: start sets 1, success 2,
 * error 3 and cancel 4. The three end states also store the platform name, a code (200, 500 or
 * 400) and a tag, then call dispatchPending. ResultReportTask passes these same three fields to
 * hashPlaGett.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.widget.Toast;

import com.seltenix.template.StringFog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShareResultListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA arg0) {
        AppLogger.info(drCustLaser.TAG, StringFog.decrypt(""));
        drCustLaser.pendingState = 1;
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt(""));
        drCustLaser.pendingState = 2;
        drCustLaser.pendingPath = platform.toString();
        drCustLaser.pendingCode = 200;
        drCustLaser.pendingTag = StringFog.decrypt("");
        drCustLaser.dispatchPending();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // An error also appends the throwable to the tag, and its toast is skipped when appContext
        // is null.
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt("") + t.getMessage());
        if (drCustLaser.appContext != null) {
            Toast.makeText(drCustLaser.appContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
        drCustLaser.pendingState = 3;
        drCustLaser.pendingPath = platform.toString();
        drCustLaser.pendingCode = 500;
        drCustLaser.pendingTag = StringFog.decrypt("") + t;
        drCustLaser.dispatchPending();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // The cancel toast uses the activity rather than appContext, and appends appLabelC to the
        // platform name.
        Toast.makeText(drCustLaser.activity, platform + drCustLaser.appLabelC, Toast.LENGTH_SHORT).show();
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt(""));
        drCustLaser.pendingState = 4;
        drCustLaser.pendingPath = platform.toString();
        drCustLaser.pendingCode = 400;
        drCustLaser.pendingTag = StringFog.decrypt("");
        drCustLaser.dispatchPending();
    }
}
