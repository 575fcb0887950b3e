/*
 * Adapts the SDK feed-ad callback to two abstract hooks that also receive a slot index and an ad
 * type, and subclasses supply those hooks.
 */
package app.ads.manager;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

abstract class FeedAdListener implements MMAdFeed.FeedAdListener {
    /**
     * Slot index handed to the hooks. The constructor does not set it, so it stays 0 unless a
     * subclass assigns it before the callback fires.
     */
    protected int index;
    private final int type;
    final MiMoAdAdapter adapter;
    public FeedAdListener(MiMoAdAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> mmFeedAds) {
        // A null or empty list counts as a failure and carries a locally made error code of -100.
        // Otherwise only the first ad is used, and any others are ignored.
        if (mmFeedAds == null || mmFeedAds.size() == 0) {
            onNativeAdLoadFailed(new MMAdError(-100), index, type);
            return;
        }
        MMFeedAd mmFeedAd = mmFeedAds.get(0);
        onNativeAdLoaded(index, type, mmFeedAd);
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        onNativeAdLoadFailed(mmAdError, index, type);
    }

    public abstract void onNativeAdLoadFailed(MMAdError mmAdError, int index, int type);

    public abstract void onNativeAdLoaded(int index, int type, MMFeedAd mmFeedAd);
}
