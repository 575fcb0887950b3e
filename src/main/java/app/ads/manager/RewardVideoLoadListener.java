/*
 * Receives reward video load results. Success stores the ad on the adapter and notifies it;
 * failure passes the error code to the adapter and logs both code and message.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class RewardVideoLoadListener implements MMAdRewardVideo.RewardVideoAdListener {
    final MiMoAdAdapter adapter;

    RewardVideoLoadListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo.RewardVideoAdListener
    public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
        // Stored before notifying, so the adapter's success handler can find the ad in
        // rewardVideoAd.
        adapter.rewardVideoAd = ad;
        // Success is reported through onFullToSplashLoadSuccessInit rather than a video-specific
        // callback.
        adapter.onFullToSplashLoadSuccessInit(adapter.getAdName());
        // Logs the current thread, showing which thread the SDK delivers this callback on.
        AppLogger.info(StringFog.decrypt(""),
                adapter.getAdName() + StringFog.decrypt("") + Thread.currentThread());
    }

    @Override // com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo.RewardVideoAdListener
    public void onRewardVideoAdLoadError(MMAdError e) {
        // The adapter is notified before logging, and only the error code is passed to it.
        adapter.onVideoLoadFail(adapter.getAdName(), e.errorCode);
        AppLogger.info(StringFog.decrypt(""),
                adapter.getAdName() + StringFog.decrypt("") + e.errorCode + StringFog.decrypt("") + e.errorMessage);
    }
}
