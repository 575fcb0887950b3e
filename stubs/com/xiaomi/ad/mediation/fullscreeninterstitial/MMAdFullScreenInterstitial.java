// Stand-in for the Xiaomi ad mediation SDK's full-screen interstitial loader (not served by any registry): load
// delivers a plain ad object to the code's listener; no real ad is fetched.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    private final Context context;

    public MMAdFullScreenInterstitial(Context context, String placementId) {
        this.context = context;
    }

    public void load(final FullScreenInterstitialAdListener listener) {
        final MMFullScreenInterstitialAd ad = new MMFullScreenInterstitialAd(context);
        StandInAdView.postMain(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenInterstitialAdLoaded(ad);
            }
        });
    }
}
