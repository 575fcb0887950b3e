/*
 * Runnable that sets drCustLaser.activity to null, after which ShareBoardClickListener ignores
 * board clicks.
 */
package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShareContextClearer implements Runnable {
    @Override
    public void run() {
        drCustLaser.activity=null;
        AppLogger.debug(drCustLaser.TAG,StringFog.decrypt(""));
    }
}
