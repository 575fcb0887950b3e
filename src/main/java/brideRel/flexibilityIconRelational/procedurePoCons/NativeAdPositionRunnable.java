/*
 * Posted on the ad container by AdDialog, it reads the container's current width and height when
 * run and hands them to the NativeAdManager. The exit-window template ad is placed at offset 0,0,
 * sized to the whole container, then shown.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.control.NativeAdManager;
import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;

class NativeAdPositionRunnable implements Runnable {
    final AdDialog dialog;
    final NativeAdManager val$manager;
    final RelativeLayout val$llNativeAd;

    NativeAdPositionRunnable(AdDialog adDialog, RelativeLayout layout, NativeAdManager adManager) {
        dialog = adDialog;
        val$llNativeAd = layout;
        val$manager = adManager;
    }

    @Override
    public void run() {
        int width = val$llNativeAd.getWidth();
        int height = val$llNativeAd.getHeight();
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        AppLogger.error(StringFog.decrypt(""),
                StringFog.decrypt("") + width
                        + StringFog.decrypt("") + height);

        // Positioned before show, so the ad is shown with this size; a container that still
        // measures 0 passes 0 here.
        val$manager.setPosition(val$llNativeAd, 0, 0, false, AdConfigKeys.NATIVE_AD_EXIT_APP_WINDOW, BaseAdManager.NATIVE_AD_TEMPLATE, width, height);
        // dialog.context must be an Activity, or this cast throws.
        val$manager.show((Activity) dialog.context, AdConfigKeys.NATIVE_AD_EXIT_APP_WINDOW, BaseAdManager.NATIVE_AD_TEMPLATE, null, true);
    }
}
