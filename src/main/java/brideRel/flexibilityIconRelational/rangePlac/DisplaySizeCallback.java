package brideRel.flexibilityIconRelational.rangePlac;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class DisplaySizeCallback implements DisplayListener {
    final AdDialog adDialog;
    final int imgWidth;
    final int imgHeight;

    DisplaySizeCallback(AdDialog adDialog, int imgWidth, int imgHeight) {
        this.adDialog = adDialog;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onLayoutReady() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        boolean videoReady = lockPlatformDriv.getInstance().refreshVideoReady();
        WindowManager windowManager = (WindowManager) adDialog.context.getSystemService(StringFog.decrypt(""));
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        if (videoReady){
            // 竖屏，设置竖屏布局
            adDialog.layoutPortrait(screenWidth, screenHeight, imgWidth, imgHeight);
        } else {
            adDialog.layoutLandscape(screenWidth, screenHeight, imgWidth, imgHeight);
        }
    }

    @Override
    public void onDismissed() {
    }
}
