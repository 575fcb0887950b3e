/*
 * Handles the result of the Twitter authorization that ShareBoardClickListener starts. Every
 * outcome shows a short toast. Only a successful authorization calls saveFlag and then shares on
 * Twitter through drCustLaser.shareAction.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.widget.Toast;

import com.seltenix.template.StringFog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

final class ShareAuthListener implements UMAuthListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
        Toast.makeText(drCustLaser.activity.getApplicationContext(), StringFog.decrypt(""), Toast.LENGTH_SHORT).show();
        drCustLaser.saveFlag();
        // Sharing here waits for successful authorization; the error and cancel paths below only
        // show a toast.
        drCustLaser.shareAction.setPlatform(SHARE_MEDIA.TWITTER).share();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
        Toast.makeText(drCustLaser.activity.getApplicationContext(), StringFog.decrypt(""), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int i) {
        Toast.makeText(drCustLaser.activity.getApplicationContext(), StringFog.decrypt(""), Toast.LENGTH_SHORT).show();

    }
}
