/*
 * Runnable that places one module's banner into a shared full-screen RelativeLayout on
 * buiConcHyp.currentActivity. The layout params and the container are created lazily in shared
 * static fields, so the first run builds them and later runs reuse them.
 * commonConcLevel.bannerEnabled picks top or bottom placement for both the params and the
 * container's gravity.
 */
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
        // Params are built only once, so a later change to bannerEnabled does not move the rule
        // already added, though the gravity below is applied again on every run.
        if (commonConcLevel.s_params == null) {
            commonConcLevel.s_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            commonConcLevel.s_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            commonConcLevel.s_params.addRule(commonConcLevel.bannerEnabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);

            AppLogger.info(commonConcLevel.TAG, StringFog.decrypt("") + commonConcLevel.bannerEnabled);
        }
        if (BaseAdManager.getM_bannerlayout() == null) {
            BaseAdManager.setM_bannerlayout(new RelativeLayout(buiConcHyp.currentActivity));
            // isBannerLoaded stops the container from being attached to the activity a second
            // time, even if the layout field is later reset to null.
            if (!commonConcLevel.isBannerLoaded) {
                commonConcLevel.isBannerLoaded = true;
                buiConcHyp.currentActivity.addContentView(BaseAdManager.getM_bannerlayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (commonConcLevel.bannerEnabled) {
            BaseAdManager.getM_bannerlayout().setGravity(Gravity.TOP);
        } else {
            BaseAdManager.getM_bannerlayout().setGravity(Gravity.BOTTOM);
        }
        Activity curAct = buiConcHyp.currentActivity;

        AppLogger.info(commonConcLevel.TAG, ad.getAdName() + StringFog.decrypt("") + ad.isEnabled());

        // In SEQUENCE mode a disabled module still gets its banner initialised and added.
        if (ad.isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE) {
            ad.initBannerNativeAd(curAct);
            try {

                AppLogger.info(commonConcLevel.TAG, ad.getAdName() + StringFog.decrypt(""));
                ad.addBannerView(BaseAdManager.getM_bannerlayout(), commonConcLevel.s_params);
            } catch (IllegalStateException e) {
                AppLogger.error(commonConcLevel.TAG, StringFog.decrypt(""));
            }
            ad.destroyAds();
        }
    }
}
