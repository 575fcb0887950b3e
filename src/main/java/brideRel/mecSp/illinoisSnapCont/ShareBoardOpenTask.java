/*
 * Runnable that builds and opens the share board on the main thread. It creates a new ShareAction
 * on drCustLaser.activity, limited to the platforms in displayMedias and wired to the shared
 * result and board-click listeners. drCustLaser.statusCharacterDefault posts it, so it reads the
 * title and media list that are current when it runs.
 */
package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;
import com.umeng.socialize.ShareAction;

import brideRel.flexibilityIconRelational.logging.AppLogger;

//线程：执行分享弹窗
final class ShareBoardOpenTask implements Runnable {
    @Override
    public void run () {
        // beforeShare is an empty hook that runs just before the board is built.
        drCustLaser.beforeShare();
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt("") + drCustLaser.shareTitle);
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        // Replaces the previous ShareAction, so drCustLaser.shareAction always refers to the board
        // opened last.
        drCustLaser.shareAction = new ShareAction(drCustLaser.activity);
        drCustLaser.shareAction.setDisplayList(drCustLaser.displayMedias)
                .setCallback(drCustLaser.shareListener)
                .setShareboardclickCallback(drCustLaser.shareBoardListener).open();
    }
}
