/*
 * Shows at most one foreground splash ad. In DYNAMIC and INDEPENDENT modes it walks the ranked
 * splash list in order. It shows the first module that is enabled, initialised and showable in the
 * current orientation, and increments that item's count. Other modes take the first module in
 * adModules that can show in the orientation, with no check for enabled or initialised.
 * shouldAutoRotate being true selects the landscape checks.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;

/**
 * Runnable showing foreground splash ads.
 */
class ShowSplashAdTask implements Runnable {
    final ForegroundSplashManager outer;

    ShowSplashAdTask(ForegroundSplashManager outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt(""));

        if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC || equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
            AppLogger.info(ForegroundSplashManager.TAG, StringFog.decrypt(""));
            // List order sets priority. Each entry is looked up by name in adModules, and a name
            // with no module gives a null bam, which is skipped.
            ArrayList<RankedItem> list = equivalenceBitmap.getSplashAdList(); // dynamic ad show, use ranked list
            for(int i=0; i< list.size(); i++){
                RankedItem show = list.get(i);
                // The try covers each item on its own, so an exception from one module is logged
                // and the loop moves on to the next entry.
                try{
                    BaseAdManager bam = equivalenceBitmap.adModules.get(show.getName());

                    if(OrientationManager.shouldAutoRotate()){
                        if(bam != null && bam.isChangeToForegoundSplashAdHasInitLandscape() && bam.isForegroundSplashAdcanShowLandscape() && bam.isEnabled()){
                            outer.doShowSplashAd(bam, true);
                            // The count rises only after a show, and the return then ends the run,
                            // leaving later entries untouched.
                            show.increaseCount();
                            return;
                        }
                    }else {
                        if(bam != null && bam.isChangeToForegoundSplashAdHasInitPortrait() && bam.isForegroundSplashAdcanShowPortrait() && bam.isEnabled()){
                            outer.doShowSplashAd(bam, false);
                            show.increaseCount();
                            return;
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.error(ForegroundSplashManager.TAG, e.getMessage());
                }
            }

            // An error is logged when the ranked list is empty. A non-empty list in which no item
            // qualified logs nothing here.
            if(list == null || list.size() == 0){
                AppLogger.error(ForegroundSplashManager.TAG, StringFog.decrypt(""));
            }
        }else {
            // This fallback shows from the first module that can show in the current orientation,
            // without checking isEnabled or initialisation.
            for (BaseAdManager bam : equivalenceBitmap.adModules.values()) {
                if (OrientationManager.shouldAutoRotate()) {
                    if (bam != null && bam.isForegroundSplashAdcanShowLandscape()) {
                        outer.doShowSplashAd(bam, true);
                        break;
                    }
                } else {
                    if (bam != null && bam.isForegroundSplashAdcanShowPortrait()) {
                        outer.doShowSplashAd(bam, false);
                        break;
                    }
                }
            }
        }
    }
}
