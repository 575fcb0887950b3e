/*
 * Passes feed ad load results for a native slot to the adapter. Success hands the ad over; failure
 * reports the SDK error code and message.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class NativeFeedLoadListener extends FeedAdListener {
    final MiMoAdAdapter adapter;

    NativeFeedLoadListener(MiMoAdAdapter adapter, int i) {
        super(adapter, i);
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdLoaded(int iIndex, int type, MMFeedAd ad) {
        // onNatvieAdLoadSuccess runs inside try, so an exception there is logged instead of
        // escaping into the SDK callback.
        try {
            AppLogger.info(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + type);
            adapter.onNatvieAdLoadSuccess(iIndex, type, ad);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), adapter.getAdName() + StringFog.decrypt("") + e.getMessage());
            // Clears the waiting flag for this type so it is not left set after a failed
            // hand-over.
            adapter.setIsNativeHasWaitLoading(type, false);
        }
    }

    @Override
    public void onNativeAdLoadFailed(MMAdError e, int iIndex, int type) {
        // The log uses the type's display name from BaseAdManager rather than the adapter name.
        AppLogger.info(StringFog.decrypt(""), BaseAdManager.getNativeAdTypeName(type) + StringFog.decrypt("") + e.errorCode + " " + e.errorMessage);
        adapter.onNatvieAdLoadFail(iIndex, type, e.errorCode, e.errorMessage);
    }
}
