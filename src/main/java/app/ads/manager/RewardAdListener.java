/*
 * Forwards reward video interaction callbacks to its MiMoAdAdapter and logs each one. Show events
 * are throttled through the adapter's shared lastRewardShowTime field. An ad error goes to
 * onFullscreenAdDismiss, a close goes to onRewardAdClosed, and the reward callback calls
 * onNetworkAdFail.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class RewardAdListener implements MMRewardVideoAd.RewardVideoAdInteractionListener {
    final MiMoAdAdapter adapter;

    RewardAdListener(MiMoAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));
        // report the open at most once every 5 seconds
        if ((System.currentTimeMillis() - adapter.lastRewardShowTime) > 5000) {
            // The timestamp is updated before onRewardAdOpen runs. A second show 3 s after a
            // reported one is only logged, while a show 6 s after it is reported again.
            adapter.lastRewardShowTime = System.currentTimeMillis();
            adapter.onRewardAdOpen();
        }
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        adapter.onRewardAdClicked();
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt("") + mmAdError.toString());
        // An error while the ad is showing goes down the dismiss path, and only the error's text
        // is logged.
        adapter.onFullscreenAdDismiss();
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
        // Completion is only logged and changes no adapter state, the same as a skip below.
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        adapter.onRewardAdClosed();
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));
        adapter.onNetworkAdFail();
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        AppLogger.info(StringFog.decrypt(""),adapter.getAdName()+StringFog.decrypt(""));

    }
}
