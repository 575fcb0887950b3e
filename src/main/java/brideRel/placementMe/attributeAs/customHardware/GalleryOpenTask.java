/*
 * compFielTemp.getterPost posts this task to the UI thread. It stores the requested output size in
 * compFielTemp's shared static fields and then starts an image picker with REQUEST_PICK_IMAGE.
 * After the pick returns, ImageDeliveryTask reads that size to choose between cropping and a
 * direct save.
 */
package brideRel.placementMe.attributeAs.customHardware;

import android.app.Activity;
import android.content.Intent;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class GalleryOpenTask implements Runnable {

    final int val$width;
    final int val$height;
    final Activity activity;

    GalleryOpenTask(int i, int j, Activity activity) {
        val$width = i;
        val$height = j;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Stored before the picker starts, because the result is handled later and reads only
            // these fields.
            compFielTemp.outputWidth = val$width;
            compFielTemp.outputHeight = val$height;
            AppLogger.error(compFielTemp.logTag, "" + val$width);  
            AppLogger.error(compFielTemp.logTag, "" + val$height);  
            // 打开图库
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.setType(StringFog.decrypt(""));
            activity.startActivityForResult(intent, compFielTemp.REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(compFielTemp.logTag, e.getMessage());  
        }
    }

}
