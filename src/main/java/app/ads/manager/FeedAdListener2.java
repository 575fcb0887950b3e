/*
 * Relays the interaction events of one native feed ad to its MiMoAdAdapter. The ad is identified
 * by the index and type captured at construction.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class FeedAdListener2 implements MMFeedAd.FeedAdInteractionListener {
    final MiMoAdAdapter adManager;
    /**
     * Index and type together select the ad record through getNativeAdBean, and both are passed
     * unchanged to the show and click callbacks.
     */
    final int val$index;
    final int val$type;

    FeedAdListener2(MiMoAdAdapter adTools, int i, int i2) {
        adManager = adTools;
        val$index = i;
        val$type = i2;
    }

    @Override
    public void onAdShown(MMFeedAd mMFeedAd) {
        // The third argument is true when no record is found or its show event has not been sent
        // yet. For example, a record whose isNativeAdSendedShowEvent returns true yields false.
        AdInfo<MMFeedAd> nativeAdBean = adManager.getNativeAdBean(val$index, val$type);
        adManager.onNativeAdShow(val$index, val$type, nativeAdBean == null || !nativeAdBean.isNativeAdSendedShowEvent(), true);
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + mMFeedAd.toString());
    }

    @Override
    public void onAdClicked(MMFeedAd mMFeedAd) {
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + mMFeedAd.toString());
        adManager.onNatvieAdClick(val$index, val$type, "");
    }

    @Override
    public void onAdError(MMFeedAd mMFeedAd, MMAdError mMAdError) {
        // Errors are only logged, and nothing is reported to the adapter.
        AppLogger.info(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt("") + mMAdError.errorMessage);
    }
}
