package brideRel.flexibilityIconRelational.serialEnd;

import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * BannerPositionTask
 *
 * Runnable used to update the layout position of the banner ad view.
 * This task constructs RelativeLayout parameters based on the given
 * margins and alignment rule (top or bottom), and applies them
 * to all registered ad modules.
 */
final class BannerPositionTask implements Runnable {

    final int left;
    final int top;
    final boolean rule; // true = top, false = bottom

    BannerPositionTask(int left, int top, boolean rule) {
        this.left = left;
        this.top = top;
        this.rule = rule;
    }

    @Override
    public void run() {
        AppLogger.error(
                StringFog.decrypt(""),
                StringFog.decrypt("")
                        + left
                        + StringFog.decrypt("")
                        + top
                        + StringFog.decrypt("")
                        + rule
        );
        if (BaseAdManager.getM_bannerlayout() == null) {
            return;
        }
        commonConcLevel.s_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        commonConcLevel.bannerEnabled = rule;
        commonConcLevel.s_params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        if (rule) {
            commonConcLevel.s_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            commonConcLevel.s_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        commonConcLevel.s_params.leftMargin = left;
        commonConcLevel.s_params.topMargin = top;

        // Apply layout params to all ad modules
        for (BaseAdManager mv : buiConcHyp.adModules.values()) {
            mv.setBannerSetPosition(
                    BaseAdManager.getM_bannerlayout(),
                    commonConcLevel.s_params);
        }
    }
}
