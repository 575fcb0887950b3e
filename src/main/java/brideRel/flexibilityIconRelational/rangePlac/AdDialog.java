/*
 * Shows an image ad in a dialog and sizes the window, the image and two close buttons from the
 * screen size and the density-scaled bitmap. showImage finds the views, installs the click
 * listeners and, only when BizServiceProvider returns a service, registers a DisplaySizeCallback
 * and picks a layout. Both layoutLandscape and layoutPortrait scale the ad to a share of the
 * screen, derive button geometry from fixed reference ratios, and hand the result to applyLayout.
 * showWithCountdown shows a seconds label, shows the dialog, and schedules two tasks on the shared
 * handler.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltenix.adpush.R;
import com.seltenix.template.StringFog;

import platform.biz.api.BizServiceProvider;
import platform.biz.api.BizService;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.common.image.util.BitmapScaler;
import brideRel.flexibilityIconRelational.common.image.ImageDisplayer;

public class AdDialog extends Dialog {
    Context context;
    /**
     * Handler() binds to the Looper of the thread that builds the dialog, and the countdown tasks
     * run there, so the dialog must be built on a thread with a Looper.
     */
    Handler handler = new Handler();
    int closeCounter = 0;
    public AdDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Every view is found by name through getIdentifier in the app's package, and each result is
     * used at once, so the content view must already hold these views.
     */
    public void showImage(Bitmap bitmap, final String url) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        Resources activityRes = context.getResources();
        String packageName = context.getPackageName();
        ImageView imageView = (ImageView) findViewById(activityRes.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        // 根据设备密度缩放位图
        float density = context.getResources().getDisplayMetrics().density;
        // The scaled bitmap is what gets displayed, and its size, not the original's, feeds both
        // the registered callback and the layout below.
        Bitmap targetMap = BitmapScaler.scaleByDensity(bitmap, density);
        ImageDisplayer.getInstance().display(imageView, targetMap);
        imageView.setOnClickListener(new AdImageClickListener(this, imageView, url));
        View btnCloseView = findViewById(activityRes.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        btnCloseView.setOnClickListener(new AdPanelClickListener(this, url));

        BizService BizApi = (BizService) BizServiceProvider.getService();
        // 执行重新布局
        if (BizApi != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringFog.decrypt(""));  // 为获取屏幕宽、高
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            int adHeight = targetMap.getHeight();
            int adWidth = targetMap.getWidth();
            ScreenReceiverManager.getInstance(context).registerListener(new DisplaySizeCallback(this, adWidth, adHeight));
            final lockPlatformDriv controller = lockPlatformDriv.getInstance();
            // The layout is chosen from the controller's refreshVideoReady flag, not by comparing
            // the screen's width and height.
            if (controller.refreshVideoReady()) {
                layoutLandscape(width, height, adWidth, adHeight);
            } else {
                layoutPortrait(width, height, adWidth, adHeight);
            }
        }
    }

    final void layoutLandscape(int width, int height, int adWidth, int adHeight) {
        AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), width, height, adWidth, adHeight));
        int w = adWidth, h = adHeight;
        // Both ratios are height over width, so a larger ad ratio means the ad is relatively
        // taller than the screen and its height is capped instead of its width. Example: a
        // 1920x1080 screen gives 0.5625, and a 640x960 ad gives 1.5, so h = 864 and w =
        // 640*864/960 = 576.
        float whScreen = (float) height / width;
        float wh = (float) h / w;  // 图片的宽高比
        if (wh > whScreen) { // 图片很瘦长
            h = (int) (height * 0.8);
            w = w * h / adHeight;
            AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), wh, whScreen));
        } else {
            w = (int) (width * 0.8);
            h = h * w / adWidth;
            AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), wh, whScreen));
        }
        // Button geometry scales a 640x960 reference to the ad size, with each product taken
        // before the division and then truncated. For the 576x864 case this gives rightMgn 3,
        // closeSize 124 and closeY 734.
        int rightMgn = w * 4 / 640;
        int closeSize = w * 138 / 640;
        int closeY = h * 816 / 960;

        AppLogger.info(StringFog.decrypt(""),
                String.format(StringFog.decrypt(""), w, h, rightMgn, closeSize, closeY));
        applyLayout(w, h, rightMgn, closeSize, closeY);
    }

    final void layoutPortrait(int screenW, int screenH, int adW, int adH) {
        AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), screenW, screenH, adW, adH));
        int w = adW, h = adH;
        float whScreen = (float) screenH / screenW;
        float whAd = (float) h / w;
        int rightMgn, closeSize, closeY;
        // A tall ad is capped at 80% of the screen height and uses a 395x592 reference. A wide or
        // square ad uses a 960x640 reference.
        if (h > w) {
            AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), h, w));
            // 竖版图片
            h = (int) (screenH * 0.8);
            w = w * h / adH;
            rightMgn = w * 3 / 395;
            closeSize = w * 86 / 395;
            closeY = h * 503 / 592;
        } else {
            // Example: on a 1080x1920 screen, a 960x640 ad has a ratio of 0.667 against 1.778, so
            // w = 864, h = 576, rightMgn = 18, closeSize = 124 and closeY = 432.
            if (whAd > whScreen) {
                h = (int) (screenH * 0.7);
                w = w * h / adH;
                AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), whAd, whScreen));
            } else {
                w = (int) (screenW * 0.8);
                h = h * w / adW;
                AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), whAd, whScreen));
            }
            rightMgn = w * 20 / 960;
            closeSize = w * 138 / 960;
            closeY = h * 481 / 640;
        }
        AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), w, h, rightMgn, closeSize, closeY));
        applyLayout(w, h, rightMgn, closeSize, closeY);
    }

    private void applyLayout(int adWidth, int adHeight, int rightMgn, int closeSize, int closeY) {
        Resources activityRes = this.context.getResources();
        String packageName = this.context.getPackageName();
        Window dialogWindow = getWindow();  // 修改尺寸

        int ignoreWidth = 0, ignoreHeight = 0;
        // The ignore sizes hold the screen size only when a service is returned. Otherwise they
        // stay 0, and the min calls below give the window a width and height of 0.
        BizService BizApi = (BizService) BizServiceProvider.getService();
        if (BizApi != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringFog.decrypt(""));  // 为获取屏幕宽、高
            DisplayMetrics metrics2 = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics2);
            ignoreHeight = metrics2.heightPixels;
            ignoreWidth = metrics2.widthPixels;
        }
        AppLogger.error(StringFog.decrypt(""), adWidth + StringFog.decrypt(""));
        AppLogger.error(StringFog.decrypt(""), adHeight + StringFog.decrypt(""));
        AppLogger.error(StringFog.decrypt(""), rightMgn + StringFog.decrypt(""));
        AppLogger.error(StringFog.decrypt(""), closeSize + StringFog.decrypt(""));
        AppLogger.error(StringFog.decrypt(""), closeY + StringFog.decrypt(""));

        AppLogger.error(StringFog.decrypt(""), ignoreHeight + StringFog.decrypt(""));
        AppLogger.error(StringFog.decrypt(""), ignoreWidth + StringFog.decrypt(""));
        WindowManager.LayoutParams lpW = dialogWindow.getAttributes();
        // The window is capped at the screen size, while the image keeps the full computed size.
        lpW.height = Math.min(adHeight, ignoreHeight);
        lpW.width = Math.min(adWidth, ignoreWidth);
        dialogWindow.setAttributes(lpW);

        ImageView imageView = (ImageView) findViewById(activityRes.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.height = adHeight;
        lp.width = adWidth;
        imageView.setLayoutParams(lp);
        // This turns the button's top offset from the image top into a bottom margin, floored at
        // 0. The 864-high example gives 864 - 734 - 124 = 6.
        closeY = adHeight - closeY - closeSize;
        if (closeY < 0) {
            closeY = 0;
        }
        if (rightMgn < 0) {
            rightMgn = 0;
        }
        // Both buttons get the same size and bottom margin. One is placed with leftMargin and the
        // other with rightMargin.
        Button close = (Button) findViewById(activityRes.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        lp = (RelativeLayout.LayoutParams) close.getLayoutParams();
        lp.height = closeSize;
        lp.width = closeSize;
        lp.leftMargin = rightMgn;
        lp.bottomMargin = closeY;
        close.setLayoutParams(lp);

        Button closeTop = (Button) findViewById(activityRes.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        lp = (RelativeLayout.LayoutParams) closeTop.getLayoutParams();
        lp.height = closeSize;
        lp.width = closeSize;
        lp.rightMargin = rightMgn;
        lp.bottomMargin = closeY;
        closeTop.setLayoutParams(lp);
    }

    /**
     * closeCounter restarts at 0 on each call.
     */
    public void showWithCountdown(final long delay) {
        try {
            closeCounter = 0;
            final TextView CloseClockView = (TextView) findViewById(R.id.close_clock);
            CloseClockView.setVisibility(View.VISIBLE);
            // The label shows whole seconds truncated, so a delay of 5500 shows "5".
            CloseClockView.setText(String.valueOf(delay / 1000));
            // The first tick runs after 1 s, and the second task runs after the full delay. Both
            // are posted on the handler.
            handler.postDelayed(new CountdownTickTask(this, delay, CloseClockView), 1000);
            show();
            handler.postDelayed(new DismissCloseClockTask(this, CloseClockView), delay);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
