package brideRel.flexibilityIconRelational.serialEnd;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.ActivityTracker;
import elreDex.initializeProcess.binPerformance.HostActivity;

import app.ads.manager.BaseAdManager;

import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class BannerSetupTask implements Runnable {
    @Override
    public void run() {
        if (!AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
            AdBannerManager.refreshBannerCloseTime();
        }
        BannerSettings.shouldRegister = true;
        AdCoreManager.currentActivity = (HostActivity) ActivityTracker.getCurrentActivity();
        BaseAdManager.setM_bannerEventLister(new BannerListenerAdapter(this));
        if (BaseAdManager.getM_bannerlayout() == null) {
            BaseAdManager.setM_bannerlayout(new RelativeLayout(AdCoreManager.currentActivity));
            if (!BannerSettings.isBannerLoaded) {
                BannerSettings.isBannerLoaded = true;
                AdCoreManager.currentActivity.addContentView(BaseAdManager.getM_bannerlayout(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerSettings.s_params == null) {
            BannerSettings.s_params = new RelativeLayout.LayoutParams(-2, -2);
            BannerSettings.s_params.addRule(14);
            BannerSettings.s_params.addRule(BannerSettings.bannerEnabled ? 10 : 12);
            AppLogger.error(BannerSettings.TAG, StringFog.decrypt("") + BannerSettings.bannerEnabled);
            if (BannerSettings.bannerEnabled) {
                BaseAdManager.getM_bannerlayout().setGravity(48);
            } else {
                BaseAdManager.getM_bannerlayout().setGravity(80);
            }

            Iterator<BaseAdManager> moduleIterator = AdCoreManager.adModules.values().iterator();

            while (true) {
                BaseAdManager adManager;
                do {
                    if (!moduleIterator.hasNext()) {
                        return;
                    }

                    adManager = moduleIterator.next();
                } while (!adManager.canShowFullscreenSplash() && AdConfig.getAdMode() != AdMode.SEQUENCE);

                AppLogger.error(BannerSettings.TAG, adManager.getAdName() + StringFog.decrypt(""));
                adManager.attachToActivity(AdCoreManager.currentActivity);

                try {
                    adManager.addBannerView(BaseAdManager.getM_bannerlayout(), BannerSettings.s_params);
                } catch (IllegalStateException e) {
                    AppLogger.error(BannerSettings.TAG, StringFog.decrypt(""));
                }
            }
        }
    }
}
