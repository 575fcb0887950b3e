package brideRel.mecSp.illinoisSnapCont;

import android.text.TextUtils;

import com.seltenix.template.StringFog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.ShareContentFactory;

final class ShareBoardClickListener implements ShareBoardlistener {
    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        AppLogger.debug(ShareManager.TAG, StringFog.decrypt(""));
        if (ShareManager.activity == null) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        if (!ShareManager.isNetworkConnected(ShareManager.appContext)) {
            ShareManager.postToMain(new ToastTask(this));
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + ShareManager.shareAction.getPlatform());

        switch (share_media) {
            case EMAIL:
                ShareManager.shareAction.setShareContent(ShareContentFactory.createShareContent(ShareManager.getUserId(), ShareManager.shareTitle, ShareContentFactory.createImage(ShareManager.activity, ShareManager.imageName)));
                break;

            case WEIXIN:
            case WEIXIN_CIRCLE:
                AppLogger.error(ShareManager.TAG, StringFog.decrypt(""));
                UMWeb umWeb = ShareManager.buildWebMedia(ShareManager.getUserId(), ShareManager.shareText, ShareContentFactory.createImage(ShareManager.activity, ShareManager.imageName), ShareManager.shareTitle);
                if (umWeb != null) {
                    ShareManager.shareAction.withMedia(umWeb);
                } else {
                    AppLogger.error(ShareManager.TAG, StringFog.decrypt(""));

                }
                break;
            case QQ:
            case QZONE:
                AppLogger.error(ShareManager.TAG, StringFog.decrypt(""));
                UMWeb umWebQQ = ShareManager.buildWebMedia(ShareManager.getUserId(), ShareManager.shareText, ShareContentFactory.createImage(ShareManager.activity, ShareManager.imageName), ShareManager.shareTitle);

                if (umWebQQ != null) {
                    ShareManager.shareAction.withMedia(umWebQQ);
                } else {
                    AppLogger.error(ShareManager.TAG, StringFog.decrypt(""));

                }

                break;
            case TWITTER:
                if (!PreferenceStore.getPrefs().getBoolean(StringFog.decrypt(""),
                        false)) {
                    ShareManager.shareApi.doOauthVerify(ShareManager.activity, SHARE_MEDIA.TWITTER, ShareManager.authListener);
                }
                ShareManager.shareAction.setShareContent(ShareContentFactory.createShareContent(ShareManager.getUserId(), ShareManager.shareTitle, ShareContentFactory.createImage(ShareManager.activity, ShareManager.imageName)));
                break;
            case SMS:
                if (!ShareManager.hasSim(ShareManager.appContext)) {
                    ShareManager.postToMain(new ShortToastTask(this));
                    return;
                }
                ShareManager.shareAction.setShareContent(ShareContentFactory.createShareContent(ShareManager.getUserId(), ShareManager.shareTitle, ShareContentFactory.createImage(ShareManager.activity, ShareManager.imageName)));
                break;

            case INSTAGRAM:
                if (!TextUtils.isEmpty(ShareManager.thumbName)) {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    ShareManager.shareAction.setShareContent(ShareContentFactory.createShareContent(null, null, ShareContentFactory.createImage(ShareManager.activity, ShareManager.thumbName)));
                } else if (!TextUtils.isEmpty(ShareManager.imageName)) {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    ShareManager.shareAction.setShareContent(ShareContentFactory.createShareContent(null, null, ShareContentFactory.createImage(ShareManager.activity, ShareManager.imageName)));
                } else {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                break;
            default:
                ShareManager.shareAction.setShareContent(ShareContentFactory.createShareContent(ShareManager.getUserId(), ShareManager.shareTitle, ShareContentFactory.createImage(ShareManager.activity, ShareManager.imageName)));
                break;
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        new ShareAction(ShareManager.activity)
                .setPlatform(share_media)
                .setShareContent(ShareManager.shareAction.getShareContent())
                .setCallback(ShareManager.shareListener)
                .share();
    }
}
