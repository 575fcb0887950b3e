/*
 * Runnable that logs the given text and stores it as drCustLaser.shareTitle, which
 * ShareBoardClickListener uses as the title of the share content it builds.
 */
package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class SetShareTextTask implements Runnable {
    final String text;
    SetShareTextTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt("") + text);
        drCustLaser.shareTitle = text;
    }
}
