/*
 * Prepares and launches a camera capture: stores the requested size in compFielTemp for the later
 * crop step, recreates an empty target file in the external cache directory, turns it into a
 * shareable Uri saved as compFielTemp.pendingUri with its path in cameraFilePath, then starts the
 * capture activity for REQUEST_TAKE_PHOTO.
 */
package brideRel.placementMe.attributeAs.customHardware;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.IOException;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

final class TakePhotoTask implements Runnable {
    final int width;
    final int height;
    final Activity activity;

    TakePhotoTask(int width, int height, Activity activity) {
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public void run() {
        compFielTemp.outputWidth = width;
        compFielTemp.outputHeight = height;

        AppLogger.error(compFielTemp.logTag, "" + width);
        AppLogger.error(compFielTemp.logTag, "" + height);

        //声明file的uri
        File outputImage = new File(activity.getExternalCacheDir(), StringFog.decrypt(""));
        try {
            // An old file is deleted and a new empty one created so each capture starts fresh; an
            // IOException is only printed and the flow continues.
            if (outputImage.exists()) {
                AppLogger.error(compFielTemp.logTag, StringFog.decrypt(""));
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android N a file Uri passed to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used, with an authority derived from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String authority = suppIfContext.getPackageName() + StringFog.decrypt("");
                //通过FileProvider创建一个content类型的Uri
                AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + authority);
                compFielTemp.pendingUri = FileProvider.getUriForFile(activity, authority, outputImage);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            compFielTemp.pendingUri = Uri.fromFile(outputImage);
        }
        AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + outputImage.getAbsolutePath());
        compFielTemp.cameraFilePath = outputImage.getPath();
        AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + compFielTemp.cameraFilePath);
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.putExtra(StringFog.decrypt(""), compFielTemp.pendingUri);
        try {
            activity.startActivityForResult(intent, compFielTemp.REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            Toast.makeText(activity, StringFog.decrypt(""), Toast.LENGTH_SHORT).show();
        }
    }
}
