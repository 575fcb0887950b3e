/*
 * Runnable built with an AdController and an Activity. When run, it logs under AdController.TAG
 * and asks each ad module in the shared equivalenceBitmap.adModules map to load a full-picture ad
 * for that activity, in the map's iteration order.
 */
package brideRel.flexibilityIconRelational.serialEnd.control;

import android.app.Activity;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import java.util.Map;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;

class AdResumeRunnable implements Runnable {
   final AdController outer;
   final Activity activity;

   AdResumeRunnable(AdController outer, Activity activity) {
      this.outer = outer;
      this.activity = activity;
   }

   @Override
   public void run() {
      AppLogger.info(AdController.TAG, StringFog.decrypt(""));
      Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
      for (BaseAdManager manager : adModules.values()) {
         manager.loadFullPicture(this.activity);
      }
   }
}
