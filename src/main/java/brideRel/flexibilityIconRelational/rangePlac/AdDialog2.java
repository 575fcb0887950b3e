/*
 * Shows one ad image in a dialog and sizes its layout to the screen. showAd looks up the image
 * view by resource name, scales the bitmap by screen density, displays it and wires a click that
 * opens the ad URL. Only when a current activity exists does it choose a width-led or a height-led
 * layout from the driver's flag. Both layout paths end in applyLayoutSizes, which sets the image
 * and two panels to the same width and hides two other views. The looked-up views must already be
 * in the dialog's content, or the casts and calls hit null.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.common.image.util.BitmapScaler;
import brideRel.flexibilityIconRelational.common.image.ImageDisplayer;

public class AdDialog2 extends Dialog {
    Context context;

    public AdDialog2(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void showAd(Bitmap bitmap, String url) {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        Resources resources = this.context.getResources();
        String packageName = this.context.getPackageName();
        ImageView adImg = (ImageView) findViewById(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        // Scaling happens before sizing, so the layout math below works on the density-scaled
        // width and height.
        bitmap = BitmapScaler.scaleByDensity(bitmap, this.context.getResources().getDisplayMetrics().density);
        ImageDisplayer.getInstance().display(adImg, bitmap);
        adImg.setOnClickListener(new AdDialogClickListener(this ,url));
        solSnapCompiler activity = (solSnapCompiler) operatorFra.getCurrentActivity();
        // With no current activity, the image stays at its default layout size and no sizing is
        // done.
        if (activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;
            int maxWidth = displayMetrics.widthPixels;
            // This flag picks the layout: true sizes by screen width, false by screen height.
            boolean isHorizontal = lockPlatformDriv.getInstance().refreshVideoReady();
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + isHorizontal);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (isHorizontal) {
                setLayoutSizeByWidth(maxWidth, screenHeight, width, height);
                return;
            } else {
                setLayoutSizeByHeight(maxWidth, screenHeight, width, height);
                return;
            }
        }
    }

    private void setLayoutSizeByWidth(int maxWidth, int maxHeight, int oriWidth, int oriHeight) {
        // The image takes 80% of the screen width and keeps its aspect ratio. E.g. a 1080 px wide
        // screen and a 600x400 image give 864x576, and the panels get 576/9 = 64 and 576/8 = 72.
        // oriWidth must be non-zero.
        int width = (int) (((double) maxWidth) * 0.8d);
        int height = ((oriHeight * width) / oriWidth);
        applyLayoutSizes(width, height, height / 9, height / 8);
    }

    private void setLayoutSizeByHeight(int maxWidth, int maxHeight, int oriWidth, int oriHeight) {
        // The image takes 70% of the screen height and its width follows the ratio; the panel
        // height and spacing come from the screen, not the image. E.g. a 1920 px tall screen and a
        // 600x400 image give 1344 high and 2016 wide, a panel of 172 and a space of 134.
        int height = (int) (((double) maxHeight) * 0.7d);
        int width = (oriWidth * height) / oriHeight;
        applyLayoutSizes(width, height, (int) (((double) maxHeight) * 0.09d), (int) (((double) maxHeight) * 0.07d));
    }

    private void applyLayoutSizes(int adWidth, int adHeight, int panelHeight, int space) {
        Resources resources = this.context.getResources();
        String packageName = this.context.getPackageName();
        ImageView adImg = (ImageView) findViewById(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        ViewGroup.LayoutParams params = adImg.getLayoutParams();
        params.height = adHeight;
        params.width = adWidth;
        adImg.setLayoutParams(params);
        LinearLayout clickPanel = (LinearLayout) findViewById(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        params = clickPanel.getLayoutParams();
        // The clickable panel gets the space value and the close panel gets the panel height, and
        // both are set to the image width.
        params.height = space;
        params.width = adWidth;
        clickPanel.setLayoutParams(params);
        LinearLayout closePanel = (LinearLayout) findViewById(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        params = closePanel.getLayoutParams();
        params.height = panelHeight;
        params.width = adWidth;
        closePanel.setLayoutParams(params);
        findViewById(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName)).setVisibility(View.GONE);
        findViewById(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName)).setVisibility(View.GONE);
    }

    /**
     * Makes one LinearLayout, found by resource name at runtime, visible; the cast fails if that
     * id names another view type.
     */
    public void showLayout() {
        Resources resources = this.context.getResources();
        String packageName = this.context.getPackageName();
        ((LinearLayout) findViewById(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName))).setVisibility(View.VISIBLE);
    }
}
