// Stand-in for the Xiaomi ad mediation SDK's native feed loader (not served by any registry): load delivers one plain
// feed ad to the code's listener; no real ad is fetched.
package com.xiaomi.ad.mediation.feedad;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class MMAdFeed {
    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }

    private static int s_count = 0;

    public MMAdFeed(Context context, String placementId) {
    }

    public void load(final FeedAdListener listener) {
        final MMFeedAd ad = new MMFeedAd(String.valueOf(++s_count));
        StandInAdView.postMain(new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoaded(Collections.singletonList(ad));
            }
        });
    }
}
