package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class AddBannerTask implements Runnable {
    final BaseAdManager ad;

    AddBannerTask(BaseAdManager ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (BannerManager.s_params == null) {
            BannerManager.s_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            BannerManager.s_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            BannerManager.s_params.addRule(BannerManager.bannerEnabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);

            AppLogger.info(BannerManager.TAG, StringFog.decrypt("") + BannerManager.bannerEnabled);
        }
        if (BaseAdManager.getM_bannerlayout() == null) {
            BaseAdManager.setM_bannerlayout(new RelativeLayout(AdManager.currentActivity));
            if (!BannerManager.isBannerLoaded) {
                BannerManager.isBannerLoaded = true;
                AdManager.currentActivity.addContentView(BaseAdManager.getM_bannerlayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (BannerManager.bannerEnabled) {
            BaseAdManager.getM_bannerlayout().setGravity(Gravity.TOP);
        } else {
            BaseAdManager.getM_bannerlayout().setGravity(Gravity.BOTTOM);
        }
        Activity curAct = AdManager.currentActivity;

        AppLogger.info(BannerManager.TAG, ad.getAdName() + StringFog.decrypt("") + ad.isEnabled());

        if (ad.isEnabled() || AdManagerBase.getAdMode() == AdMode.SEQUENCE) {
            ad.prepareBanner(curAct);
            try {

                AppLogger.info(BannerManager.TAG, ad.getAdName() + StringFog.decrypt(""));
                ad.addBannerView(BaseAdManager.getM_bannerlayout(), BannerManager.s_params);
            } catch (IllegalStateException e) {
                AppLogger.error(BannerManager.TAG, StringFog.decrypt(""));
            }
            ad.destroyAds();
        }
    }
}
