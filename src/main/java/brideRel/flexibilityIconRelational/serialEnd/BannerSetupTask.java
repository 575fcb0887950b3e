package brideRel.flexibilityIconRelational.serialEnd;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import app.ads.manager.BaseAdManager;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class BannerSetupTask implements Runnable {
    @Override
    public void run() {
        if (!AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
            AdBannerManager.refreshBannerCloseTime();
        }
        commonConcLevel.shouldRegister = true;
        buiConcHyp.currentActivity = (solSnapCompiler) ActivityTracker.getCurrentActivity();
        BaseAdManager.setM_bannerEventLister(new BannerListenerAdapter(this));
        if (BaseAdManager.getM_bannerlayout() == null) {
            BaseAdManager.setM_bannerlayout(new RelativeLayout(buiConcHyp.currentActivity));
            if (!commonConcLevel.isBannerLoaded) {
                commonConcLevel.isBannerLoaded = true;
                buiConcHyp.currentActivity.addContentView(BaseAdManager.getM_bannerlayout(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (commonConcLevel.s_params == null) {
            commonConcLevel.s_params = new RelativeLayout.LayoutParams(-2, -2);
            commonConcLevel.s_params.addRule(14);
            commonConcLevel.s_params.addRule(commonConcLevel.bannerEnabled ? 10 : 12);
            AppLogger.error(commonConcLevel.TAG, StringFog.decrypt("") + commonConcLevel.bannerEnabled);
            if (commonConcLevel.bannerEnabled) {
                BaseAdManager.getM_bannerlayout().setGravity(48);
            } else {
                BaseAdManager.getM_bannerlayout().setGravity(80);
            }

            Iterator<BaseAdManager> moduleIterator = buiConcHyp.adModules.values().iterator();

            while (true) {
                BaseAdManager adManager;
                do {
                    if (!moduleIterator.hasNext()) {
                        return;
                    }

                    adManager = moduleIterator.next();
                } while (!adManager.isEnabled() && equivalenceBitmap.getAdMode() != AdMode.SEQUENCE);

                AppLogger.error(commonConcLevel.TAG, adManager.getAdName() + StringFog.decrypt(""));
                adManager.initBannerNativeAd(buiConcHyp.currentActivity);

                try {
                    adManager.addBannerView(BaseAdManager.getM_bannerlayout(), commonConcLevel.s_params);
                } catch (IllegalStateException e) {
                    AppLogger.error(commonConcLevel.TAG, StringFog.decrypt(""));
                }
            }
        }
    }
}
