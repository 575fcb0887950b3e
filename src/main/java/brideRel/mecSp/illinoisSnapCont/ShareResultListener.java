package brideRel.mecSp.illinoisSnapCont;

import android.widget.Toast;

import com.seltenix.template.StringFog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShareResultListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA arg0) {
        AppLogger.info(ShareManager.TAG, StringFog.decrypt(""));
        ShareManager.pendingState = 1;
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        AppLogger.debug(ShareManager.TAG, StringFog.decrypt(""));
        ShareManager.pendingState = 2;
        ShareManager.pendingPath = platform.toString();
        ShareManager.statusCode = 200;
        ShareManager.pendingTag = StringFog.decrypt("");
        ShareManager.dispatchPending();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        AppLogger.debug(ShareManager.TAG, StringFog.decrypt("") + t.getMessage());
        if (ShareManager.appContext != null) {
            Toast.makeText(ShareManager.appContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
        ShareManager.pendingState = 3;
        ShareManager.pendingPath = platform.toString();
        ShareManager.statusCode = 500;
        ShareManager.pendingTag = StringFog.decrypt("") + t;
        ShareManager.dispatchPending();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(ShareManager.activity, platform + ShareManager.appLabelC, Toast.LENGTH_SHORT).show();
        AppLogger.debug(ShareManager.TAG, StringFog.decrypt(""));
        ShareManager.pendingState = 4;
        ShareManager.pendingPath = platform.toString();
        ShareManager.statusCode = 400;
        ShareManager.pendingTag = StringFog.decrypt("");
        ShareManager.dispatchPending();
    }
}
