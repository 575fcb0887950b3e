/*
 * Receives banner load results from the Xiaomi mediation SDK and passes them to the MiMoAdAdapter
 * it was built with. A successful load stores the first banner in the adapter's bannerAd field,
 * logs it and reports success under the ad name. An error is logged with its code and message and
 * reported as a failure carrying the error code.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class BannerAdListener implements MMAdBanner.BannerAdListener {
    final MiMoAdAdapter adManager;

    BannerAdListener(MiMoAdAdapter adTools) {
        adManager = adTools;
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> list) {
        // Only the first element is kept, and an empty list would throw IndexOutOfBoundsException
        // here before success is reported.
        adManager.bannerAd = list.get(0);
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + String.valueOf(adManager.bannerAd));
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
        // Runs after bannerAd is assigned, so the success handler can already read the stored
        // banner.
        adManager.onBannerLoadSuccess(adManager.getAdName());
    }

    @Override
    public void onBannerAdLoadError(MMAdError mMAdError) {
        AppLogger.info(StringFog.decrypt(""), adManager.adTagPrefix + StringFog.decrypt("") + mMAdError.errorCode + StringFog.decrypt("") + mMAdError.errorMessage);
        adManager.onBannerLoadFail(adManager.getAdName(), mMAdError.errorCode);
    }
}
