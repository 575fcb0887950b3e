/*
 * Runnable that prepares the shared banner container and attaches each eligible ad manager's
 * banner to it. It refreshes the banner close time when needed, sets
 * commonConcLevel.shouldRegister, captures the current activity and installs a banner listener on
 * BaseAdManager. The container RelativeLayout and the layout params are each built once and then
 * kept in static fields. All per-manager banner setup sits inside the params block, so it happens
 * only on the run that first creates s_params; later runs stop after the listener and container
 * checks.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.view.Gravity;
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
        // The close time is refreshed here only when the banner interval is not handled by hiding
        // the view.
        if (!AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
            AdBannerManager.refreshBannerCloseTime();
        }
        commonConcLevel.shouldRegister = true;
        buiConcHyp.currentActivity = (solSnapCompiler) ActivityTracker.getCurrentActivity();
        BaseAdManager.setM_bannerEventLister(new BannerListenerAdapter(this));
        // A container is created only when none exists. isBannerLoaded keeps it from being added
        // to the activity's content view more than once.
        if (BaseAdManager.getM_bannerlayout() == null) {
            BaseAdManager.setM_bannerlayout(new RelativeLayout(buiConcHyp.currentActivity));
            if (!commonConcLevel.isBannerLoaded) {
                commonConcLevel.isBannerLoaded = true;
                buiConcHyp.currentActivity.addContentView(BaseAdManager.getM_bannerlayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (commonConcLevel.s_params == null) {
            commonConcLevel.s_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            commonConcLevel.s_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // bannerEnabled true pins the banner to the top of the container and false to the
            // bottom. The container gravity set below matches that choice.
            commonConcLevel.s_params.addRule(commonConcLevel.bannerEnabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            AppLogger.error(commonConcLevel.TAG, StringFog.decrypt("") + commonConcLevel.bannerEnabled);
            if (commonConcLevel.bannerEnabled) {
                BaseAdManager.getM_bannerlayout().setGravity(Gravity.TOP);
            } else {
                BaseAdManager.getM_bannerlayout().setGravity(Gravity.BOTTOM);
            }

            Iterator<BaseAdManager> moduleIterator = buiConcHyp.adModules.values().iterator();

            // The inner do-while skips disabled managers, except in SEQUENCE mode, where every
            // manager is used. The method returns once the iterator is exhausted.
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

                // If adding the view throws IllegalStateException, it is logged and the loop goes
                // on with the next manager.
                try {
                    adManager.addBannerView(BaseAdManager.getM_bannerlayout(), commonConcLevel.s_params);
                } catch (IllegalStateException e) {
                    AppLogger.error(commonConcLevel.TAG, StringFog.decrypt(""));
                }
            }
        }
    }
}
