/*
 * compFielTemp.deliverPath runs this task on the UI thread to take a chosen or photographed file
 * path to its next step. If both shared output sizes are 0, it decodes the image at screen size,
 * saves it through CropActivity.saveBitmap and passes the saved path to enTemporary. Otherwise it
 * starts CropActivity with the size, the path and the photo flag, and the crop result comes back
 * through compFielTemp.onActivityResult.
 */
package brideRel.placementMe.attributeAs.customHardware;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.seltenix.template.StringFog;

import java.io.File;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.imagezoom.CropActivity;

final class ImageDeliveryTask implements Runnable {

    final String val$filePath;
    final Activity activity;
    final boolean val$isTakePhoto;

    ImageDeliveryTask(String path, Activity activity, boolean b) {
        this.val$filePath = path;
        this.activity = activity;
        this.val$isTakePhoto = b;
    }

    @Override
    public void run() {

        try {
            AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + compFielTemp.outputWidth);
            AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + compFielTemp.outputHeight);
            // Cropping is skipped only when both sizes are 0; for example, 0 by 200 still goes to
            // CropActivity.
            if (compFielTemp.outputWidth == 0 && compFielTemp.outputHeight == 0) {
                AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + val$filePath);

                int compWidth = OrientationManager.getScreenWidth();
                int compHeight = OrientationManager.getScreenHeight();

                AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + compWidth);
                AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + compHeight);
                // Screen size is the sampling target, so a 4000 by 3000 file on a 1080 by 1920
                // screen decodes with inSampleSize 3.
                Bitmap photo = compFielTemp.decodeSampledBitmap(val$filePath, compWidth, compHeight);
                if (photo == null) {
                    // A decode failure still reports back to enTemporary, with an empty path.
                    compFielTemp.enTemporary("");
                } else {
                    String enTem = CropActivity.saveBitmap(
                            activity, photo, 100);
                    // Caught on its own so the saved path is still delivered even if new File or
                    // MediaScanHelper throws.
                    try {
                        File file = new File(enTem);
                        MediaScanHelper msh = new MediaScanHelper(activity, file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + enTem);
                    if (enTem == null) {
                        enTem = "";
                    }
                    compFielTemp.enTemporary(enTem);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra(StringFog.decrypt(""), compFielTemp.outputWidth);
                intent.putExtra(StringFog.decrypt(""), compFielTemp.outputHeight);
                intent.putExtra(StringFog.decrypt(""), val$filePath);
                intent.putExtra(StringFog.decrypt(""), val$isTakePhoto);
                intent.setClass(activity, CropActivity.class);
                // The request code sends the result to the REQUEST_CROP branch of
                // compFielTemp.onActivityResult.
                activity.startActivityForResult(intent, compFielTemp.REQUEST_CROP);
            }
        } catch (Exception e) {
            // On any exception the task only logs, and nothing reaches enTemporary or
            // CropActivity.
            e.printStackTrace();
            AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + e.getMessage());
        }
    }


}
