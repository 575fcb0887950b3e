/*
 * Copies a string to the system clipboard as a plain-text clip with no label, using the given
 * activity to reach the clipboard service.
 */
package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.seltenix.template.StringFog;

final class CopyToClipboardRunnable implements Runnable {
    final Activity activity;
    final String copyStr;

    CopyToClipboardRunnable(Activity activity, String copyStr) {
        this.activity = activity;
        this.copyStr = copyStr;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(StringFog.decrypt(""));
        ClipData clip = ClipData.newPlainText(null, this.copyStr);

        // Replaces any clip previously on the clipboard.
        clipboard.setPrimaryClip(clip);
    }
}
