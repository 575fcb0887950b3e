package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.impProc.OptionsListener;

final class OptionsSetupListener implements OptionsListener {
    @Override
    public void setAppCustomOptions() {
        AppLogger.info(AdCoreManager.logTag, StringFog.decrypt("") + AdCoreManager.isDebugMode + StringFog.decrypt("") + SmartSplashManager.smartConsEnabled + StringFog.decrypt("") + AdErrorReporter.smartRegistered + StringFog.decrypt("") + BannerSettings.shouldRegister);
        if (!AdCoreManager.isDebugMode && !SmartSplashManager.smartConsEnabled && !AdErrorReporter.smartRegistered && !BannerSettings.shouldRegister) {
            AdCoreManager.initOaidAndSetup();
            AdCoreManager.isDebugMode = true;
        }

        int maxNativeAdSize = AdAppCustomHelper.getMaxNativeAdSize();
        if (maxNativeAdSize > 0) {
            BaseAdManager.setMaxNativeAdSize(maxNativeAdSize);
        }

    }
}
