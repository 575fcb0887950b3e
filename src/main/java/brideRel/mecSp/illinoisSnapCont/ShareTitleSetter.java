package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShareTitleSetter implements Runnable {
    final String appTitle;
    ShareTitleSetter(String appTitle) {this.appTitle=appTitle;
    }

    @Override
    public void run() {
        ShareManager.cachedUserId=appTitle;
        AppLogger.debug(ShareManager.TAG,StringFog.decrypt("")+appTitle);
    }
}
