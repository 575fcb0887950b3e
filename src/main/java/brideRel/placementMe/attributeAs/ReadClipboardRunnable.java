/*
 * Reads the first item of the primary clip as text and posts it through liteProcedure.post inside
 * a ClipTextRunnable, so projectInstPalette always receives a non-null string.
 */
package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.seltenix.template.StringFog;

final class ReadClipboardRunnable implements Runnable {
    final Activity activity;

    ReadClipboardRunnable(Activity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public void run() {
        ClipboardManager e = (ClipboardManager) this.activity.getSystemService(StringFog.decrypt(""));
        String lastClipText = "";
        // With no primary clip, an empty string is sent.
        if (e.hasPrimaryClip()) {
            ClipData cd = e.getPrimaryClip();
            // Only the first item is read; any further items in a multi-item clip are ignored.
            ClipData.Item item = cd.getItemAt(0);

            CharSequence t = item.getText();
            // non-text clips have no text
            lastClipText = t != null ? t.toString() : "";
        }
        if (lastClipText == null) {
            lastClipText = "";
        }
        liteProcedure.post(new ClipTextRunnable(this, lastClipText));
    }
}
