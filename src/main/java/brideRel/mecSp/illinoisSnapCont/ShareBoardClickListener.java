/*
 * Reacts to a platform picked on the share board. It first checks that an activity is set and the
 * network is up. It then fills drCustLaser.shareAction with content suited to the chosen
 * SHARE_MEDIA. Finally it launches a new ShareAction for that platform with that content and
 * drCustLaser.shareListener as the callback. The fields activity, shareTitle, shareText, imageName
 * and thumbName must be set beforehand, by tasks such as SetShareTextTask and ShareUrlUpdater.
 */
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
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt(""));
        // With no activity no image can be built and no share started, so the click is dropped;
        // ShareContextClearer is what sets this to null.
        if (drCustLaser.activity == null) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        // When offline, a toast task is posted to the main thread and nothing is shared.
        if (!drCustLaser.isNetworkConnected(drCustLaser.appContext)) {
            drCustLaser.postToMain(new ToastTask(this));
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + drCustLaser.shareAction.getPlatform());

        switch (share_media) {
            case EMAIL:
                // Email content carries the user id, the title and the image named by imageName.
                drCustLaser.shareAction.setShareContent(ShareContentFactory.createShareContent(drCustLaser.getUserId(), drCustLaser.shareTitle, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.imageName)));
                break;

            case WEIXIN:
            case WEIXIN_CIRCLE:
                AppLogger.error(drCustLaser.TAG, StringFog.decrypt(""));
                // WEIXIN and WEIXIN_CIRCLE get web media built from the user id, shareText, image
                // and title. If buildWebMedia returns null, only an error is logged, and whatever
                // content shareAction already holds is shared.
                UMWeb umWeb = drCustLaser.buildWebMedia(drCustLaser.getUserId(), drCustLaser.shareText, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.imageName), drCustLaser.shareTitle);
                if (umWeb != null) {
                    drCustLaser.shareAction.withMedia(umWeb);
                } else {
                    AppLogger.error(drCustLaser.TAG, StringFog.decrypt(""));

                }
                break;
            case QQ:
            case QZONE:
                AppLogger.error(drCustLaser.TAG, StringFog.decrypt(""));
                // QQ and QZONE take the same web-media path as WEIXIN, including the null case.
                UMWeb umWebQQ = drCustLaser.buildWebMedia(drCustLaser.getUserId(), drCustLaser.shareText, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.imageName), drCustLaser.shareTitle);

                if (umWebQQ != null) {
                    drCustLaser.shareAction.withMedia(umWebQQ);
                } else {
                    AppLogger.error(drCustLaser.TAG, StringFog.decrypt(""));

                }

                break;
            case TWITTER:
                // Authorization starts only when the stored preference is false or absent. Content
                // is set right after without waiting, so this click still shares below, and
                // ShareAuthListener shares again if authorization succeeds.
                if (!PreferenceStore.getPrefs().getBoolean(StringFog.decrypt(""),
                        false)) {
                    drCustLaser.shareApi.doOauthVerify(drCustLaser.activity, SHARE_MEDIA.TWITTER, drCustLaser.authListener);
                }
                drCustLaser.shareAction.setShareContent(ShareContentFactory.createShareContent(drCustLaser.getUserId(), drCustLaser.shareTitle, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.imageName)));
                break;
            case SMS:
                // Without a SIM the SMS share ends here with a notice toast and no share call.
                if (!drCustLaser.hasSim(drCustLaser.appContext)) {
                    drCustLaser.postToMain(new NoticeToastTask(this));
                    return;
                }
                drCustLaser.shareAction.setShareContent(ShareContentFactory.createShareContent(drCustLaser.getUserId(), drCustLaser.shareTitle, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.imageName)));
                break;

            case INSTAGRAM:
                // Instagram gets an image with no user id or title, preferring thumbName over
                // imageName; with neither set, shareAction keeps whatever content it already had.
                if (!TextUtils.isEmpty(drCustLaser.thumbName)) {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    drCustLaser.shareAction.setShareContent(ShareContentFactory.createShareContent(null, null, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.thumbName)));
                } else if (!TextUtils.isEmpty(drCustLaser.imageName)) {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    drCustLaser.shareAction.setShareContent(ShareContentFactory.createShareContent(null, null, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.imageName)));
                } else {
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                break;
            default:
                // Any other platform gets the same user id, title and image content as email.
                drCustLaser.shareAction.setShareContent(ShareContentFactory.createShareContent(drCustLaser.getUserId(), drCustLaser.shareTitle, ShareContentFactory.createImage(drCustLaser.activity, drCustLaser.imageName)));
                break;
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        // A new ShareAction is built for each click and copies only the content from
        // drCustLaser.shareAction, so the platform set on that shared action is not used here.
        new ShareAction(drCustLaser.activity)
                .setPlatform(share_media)
                .setShareContent(drCustLaser.shareAction.getShareContent())
                .setCallback(drCustLaser.shareListener)
                .share();
    }
}
