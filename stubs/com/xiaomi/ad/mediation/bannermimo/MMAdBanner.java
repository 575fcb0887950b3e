// Stand-in for the Xiaomi ad mediation SDK's banner loader (not served by any registry): load delivers one plain
// banner ad to the code's listener; no real ad is fetched.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    private final Context context;

    public MMAdBanner(Context context, String placementId) {
        this.context = context;
    }

    public void load(final BannerAdListener listener) {
        final MMBannerAd ad = new MMBannerAd(context);
        StandInAdView.postMain(new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoaded(Collections.singletonList(ad));
            }
        });
    }
}
