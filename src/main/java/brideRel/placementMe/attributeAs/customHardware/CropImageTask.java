/*
 * Starts a crop activity for a source Uri: logs the output size held in compFielTemp (set by
 * TakePhotoTask.run), creates the output directory under external storage, records the output
 * file's path in compFielTemp.lastFilePath, and sends an intent carrying the crop options and
 * output Uri, expecting a result with REQUEST_CROP.
 */
package brideRel.placementMe.attributeAs.customHardware;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.seltenix.template.StringFog;

import java.io.File;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class CropImageTask implements Runnable {
    final Uri uri;
    final Activity activity;

    CropImageTask(Uri uri, Activity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A null source Uri is only skipped in logging; the intent is still built with it.
            if (uri != null)
                AppLogger.error(compFielTemp.logTag, uri + StringFog.decrypt(""));
            AppLogger.error(compFielTemp.logTag, compFielTemp.outputWidth + StringFog.decrypt(""));
            AppLogger.error(compFielTemp.logTag, compFielTemp.outputHeight + StringFog.decrypt(""));

            // basePath is appended directly, so it must start with a separator to form a child
            // path.
            File f = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + compFielTemp.basePath);
            if (!f.exists()) {
                f.mkdirs();
            }
            File imageFile = new File(f.getCanonicalPath() + File.separator + StringFog.decrypt("")
            );

            // Recorded before the intent is sent, so it holds the expected output path while the
            // crop activity runs.
            compFielTemp.lastFilePath = imageFile.getCanonicalPath();
            Uri cropUri = Uri.fromFile(imageFile);

            AppLogger.error(compFielTemp.logTag, cropUri.toString());

            Intent intent = new Intent(StringFog.decrypt(""));
            // On Android N and later the receiving app needs a read grant for the source Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), 1);
            intent.putExtra(StringFog.decrypt(""), 1);
            intent.putExtra(StringFog.decrypt(""), true);
            intent.putExtra(StringFog.decrypt(""), false);
            intent.putExtra(StringFog.decrypt(""), cropUri);
            intent.putExtra(StringFog.decrypt(""), Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra(StringFog.decrypt(""), compFielTemp.outputWidth);
            intent.putExtra(StringFog.decrypt(""), compFielTemp.outputHeight);
            intent.putExtra(StringFog.decrypt(""), true);
            activity.startActivityForResult(intent, compFielTemp.REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(compFielTemp.logTag, StringFog.decrypt("") + e.getMessage());
        }
    }
}
