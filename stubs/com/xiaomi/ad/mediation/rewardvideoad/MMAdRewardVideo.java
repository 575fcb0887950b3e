// Stand-in for the Xiaomi ad mediation SDK's reward video loader (not served by any registry): load delivers a plain
// ad object to the code's listener; no real ad is fetched.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }


    public MMAdRewardVideo(Context context, String placementId) {
    }

    public void load(final RewardVideoAdListener listener) {
        final MMRewardVideoAd ad = new MMRewardVideoAd();
        StandInAdView.postMain(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoaded(ad);
            }
        });
    }
}
