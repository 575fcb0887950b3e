/*
 * Inserts an image file into the device gallery under a title from
 * suppIfContext.getCurrentTimeString, then broadcasts the file's URI and shows a message. Any
 * failure shows a different message and skips the broadcast.
 */
package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.seltenix.template.StringFog;

final class SaveImageRunnable implements Runnable {
    final Activity activity;
    final String sourceImagePath;

    SaveImageRunnable(Activity activity, String sourceImagePath) {
        this.activity = activity;
        this.sourceImagePath = sourceImagePath;
    }

    @Override
    public void run() {
        try {
            String t = suppIfContext.getCurrentTimeString();

            // insertImage copies the file at sourceImagePath into MediaStore; the null argument is
            // the description.
            MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), this.sourceImagePath, t, null);
        } catch (Exception e) {
            e.printStackTrace();

            liteProcedure.showMessage(StringFog.decrypt(""));
            return;
        }
        // tell the media scanner about the new file
        this.activity.sendBroadcast(new Intent(StringFog.decrypt(""), Uri.parse(StringFog.decrypt("") + this.sourceImagePath)));


        liteProcedure.showMessage(StringFog.decrypt(""));
    }
}
