/*
 * OptionsListener callback that runs a one-time setup and applies the native ad size limit. It
 * logs four shared flags, and only when all four are false does it call
 * buiConcHyp.initOaidAndSetup. It then sets isDebugMode, so this callback does not repeat the
 * setup.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.impProc.OptionsListener;

final class OptionsSetupListener implements OptionsListener {
    @Override
    public void setAppCustomOptions() {
        AppLogger.info(buiConcHyp.logTag, StringFog.decrypt("") + buiConcHyp.isDebugMode + StringFog.decrypt("") + FullscreenAdManager.prepareEnabled + StringFog.decrypt("") + statementBorDe.smartRegistered + StringFog.decrypt("") + commonConcLevel.shouldRegister);
        if (!buiConcHyp.isDebugMode && !FullscreenAdManager.prepareEnabled && !statementBorDe.smartRegistered && !commonConcLevel.shouldRegister) {
            buiConcHyp.initOaidAndSetup();
            buiConcHyp.isDebugMode = true;
        }

        int maxNativeAdSize = AdAppCustomHelper.getMaxNativeAdSize();
        // Zero or negative values leave BaseAdManager's current limit unchanged.
        if (maxNativeAdSize > 0) {
            BaseAdManager.setMaxNativeAdSize(maxNativeAdSize);
        }

    }
}
