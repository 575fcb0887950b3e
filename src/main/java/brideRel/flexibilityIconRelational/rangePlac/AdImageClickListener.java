/*
 * Handles a tap on the ad image. It tells the shared lockPlatformDriv to dismiss and reschedule,
 * preloads the ad url through AdDownloadHelper using the image view's context, and then records
 * the click with ClickTracker.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;
import android.widget.ImageView;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.rangePlac.download.AdDownloadHelper;
import adsdk.stats.tracking.ClickTracker;

class AdImageClickListener implements View.OnClickListener {
    final AdDialog adDialog;
    final ImageView imageView;
    final String url;

    AdImageClickListener(AdDialog adDialog2, ImageView imageView2, String url2) {
        adDialog = adDialog2;
        imageView = imageView2;
        url = url2;
    }

    @Override
    public void onClick(View v) {
        final lockPlatformDriv instance = lockPlatformDriv.getInstance();
        instance.dismissAndReschedule();
        AdDownloadHelper.preloadWebPage(imageView.getContext(), url);

        // 标记用户的主动点击信息
        ClickTracker.trackClick(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
