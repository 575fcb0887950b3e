/*
 * Runnable that shows a stored ad in the driver's image dialog. It builds the dialog once and
 * caches it on the driver, then picks which of the ad's two images to show. Only when both an
 * image and a URL exist does it load them into the dialog and show it, with a countdown for
 * app-start shows and plainly otherwise. After a successful show it sends an event and passes the
 * ad id to AdPushManager.postRetry.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.StringUtil;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.suppIfContext;

class AdShowTask implements Runnable {
    final lockPlatformDriv driver;
    final solSnapCompiler activity;
    final AdData data;
    /**
     * True for an app-start show, which uses the countdown display.
     */
    final boolean startAppShow;

    AdShowTask(lockPlatformDriv driver, solSnapCompiler solSnapCompiler, AdData data, boolean z) {
        this.driver = driver;
        this.activity = solSnapCompiler;
        this.data = data;
        this.startAppShow = z;
    }

    public void run() {
        Bitmap bitmap = null;
        Bitmap bitmap2;
        // The dialog is created once and reused by later runs, so its buttons and listener come
        // from the first build.
        if (this.driver.imageDialog == null) {
            DialogBuilder builder = new DialogBuilder(this.activity);
            Resources resources = this.activity.getResources();
            String packageName = this.activity.getPackageName();
            builder.setNegativeButton(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
            builder.setPositiveButton(resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
            builder.setAdpushListener(this.driver.adpushListener);
            this.driver.imageDialog = builder.create();
        }
        boolean isLandscapeImage = lockPlatformDriv.getInstance().refreshVideoReady();
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + isLandscapeImage);
        // The horizontal image is tried first only when the flag is false and the ad has a
        // non-blank cache key; otherwise both variables start as null.
        if (!isLandscapeImage && !StringUtil.isBlank(this.data.getCacheKey())) {
            bitmap = this.data.getHorizontalBitmap();
            bitmap2 = bitmap;
            AppLogger.error(StringFog.decrypt(""), new StringBuilder().append(StringFog.decrypt("")).append(bitmap == null).toString());
        } else {
            bitmap = null;
            bitmap2 = null;
        }
        // Fall back to the regular image, then to the horizontal one
        if (bitmap == null) {
            bitmap = this.data.getBitmap();
            bitmap2 = bitmap;
            AppLogger.error(StringFog.decrypt(""), new StringBuilder().append(StringFog.decrypt("")).append(bitmap == null).toString());
            if (bitmap == null) {
                bitmap = this.data.getHorizontalBitmap();
                bitmap2 = bitmap;
                AppLogger.error(StringFog.decrypt(""), new StringBuilder().append(StringFog.decrypt("")).append(bitmap == null).toString());
            }
        }
        String url = this.data.getUrl();
        // bitmap2 always tracks bitmap, so this tests the final choice; with no image or no URL,
        // nothing is shown and no event is sent.
        if (bitmap2 != null && url != null) {
            this.driver.imageDialog.showImage(bitmap2, url);
            try {
                // Showing on a finishing activity can fail, so nothing happens in that case, and
                // any exception thrown by the show calls is caught and logged.
                if (!this.activity.isFinishing()) {
                    if (this.startAppShow) {
                        // Stays at 5000 when the config value is absent or not a whole number,
                        // since any parse failure is caught and printed.
                        long showSeconds = 5000;
                        try {
                            showSeconds = Long.parseLong(suppIfContext.getConfigString(StringFog.decrypt("")));
                        } catch (Exception x) {
                            x.printStackTrace();
                        }
                        this.driver.imageDialog.showWithCountdown(showSeconds);
                    } else {
                        this.driver.imageDialog.show();
                    }
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(this.startAppShow ? "" : ""));
                    // Reached only after the show call returned without throwing.
                    AdPushManager.getInstance().postRetry(this.data.getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
        }
    }
}
