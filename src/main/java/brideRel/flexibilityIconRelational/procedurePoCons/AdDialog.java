/*
 * Shows a dialog whose body either hosts a native ad or is collapsed. display stores the given
 * NativeAdManager in a static field shared by every AdDialog, then changeDialogSize asks the
 * manager whether a template native ad is ready for the exit-app window. If one is ready, the body
 * is shown and placing the ad is deferred to a NativeAdPositionRunnable posted on the ad
 * container; if not, the body is hidden. Views are found by resource name, so the layout holding
 * those names must already be the content view, as AdDialogBuilder.create sets it.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.control.NativeAdManager;
import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;

public class AdDialog extends Dialog {
    private static final String TAG = StringFog.decrypt("");
    /**
     * Static, so the latest manager passed to display is kept for all instances and outlives any
     * single dialog.
     */
    static NativeAdManager manager;
    /**
     * Read by NativeAdPositionRunnable, which casts it to Activity, so the dialog must be built
     * with an Activity context.
     */
    Context context;

    public AdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void display(NativeAdManager adManager) {
        manager = adManager;
        AppLogger.info(TAG, StringFog.decrypt(""));
        changeDialogSize(adManager);
    }

    /**
     * Only logs when adManager is null. A name that is absent resolves to id 0 and a null view, so
     * every looked-up name must exist in the content layout.
     */
    @SuppressWarnings("ConstantConditions")
    private void changeDialogSize(NativeAdManager adManager) {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (adManager == null) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }

        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        if (adManager.hasAvailableAd(AdConfigKeys.NATIVE_AD_EXIT_APP_WINDOW, BaseAdManager.NATIVE_AD_TEMPLATE)) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            showBody();
            RelativeLayout llNativeAd =
                    findViewById(resources.getIdentifier(StringFog.decrypt(""),
                            StringFog.decrypt(""), packageName));

            // Posted rather than run now, so the container's width and height are read later
            // instead of now, when a freshly shown view may still report 0.
            llNativeAd.post(new NativeAdPositionRunnable(this, llNativeAd, adManager));

        } else {
            AppLogger.info(TAG, StringFog.decrypt(""));
            // GONE, not INVISIBLE, so the body takes no space when no ad is ready.
            hideBody();
        }
        ImageView gameImageView =
                findViewById(resources.getIdentifier(StringFog.decrypt(""),
                        StringFog.decrypt(""), packageName));
        // Setting a view's own layout params back on it requests a new layout pass; the info and
        // pop containers below get the same.
        gameImageView.setLayoutParams(gameImageView.getLayoutParams());

        LinearLayout llNativeAdInfo =
                findViewById(resources.getIdentifier(StringFog.decrypt(""),
                        StringFog.decrypt(""), packageName));
        llNativeAdInfo.setLayoutParams(llNativeAdInfo.getLayoutParams());

        LinearLayout llPop = findViewById(resources.getIdentifier(StringFog.decrypt(""),
                StringFog.decrypt(""), packageName));
        llPop.setLayoutParams(llPop.getLayoutParams());
    }

    public void showBody() {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        LinearLayout bodyLayout =
                findViewById(resources.getIdentifier(StringFog.decrypt(""),
                        StringFog.decrypt(""), packageName));
        bodyLayout.setVisibility(View.VISIBLE);
    }

    public void hideBody() {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        LinearLayout bodyLayout =
                findViewById(resources.getIdentifier(StringFog.decrypt(""),
                        StringFog.decrypt(""), packageName));
        bodyLayout.setVisibility(View.GONE);
    }
}
