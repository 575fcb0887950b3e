/*
 * Runnable that logs its argument and stores it in drCustLaser.cachedUserId; despite the name
 * appTitle, the value goes to that field and not to a title.
 */
package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShareTitleSetter implements Runnable {
    final String appTitle;
    ShareTitleSetter(String appTitle) {this.appTitle=appTitle;
    }

    @Override
    public void run() {
        drCustLaser.cachedUserId=appTitle;
        AppLogger.debug(drCustLaser.TAG,StringFog.decrypt("")+appTitle);
    }
}
