/*
 * Static helpers that build a share payload and its image for the social share library.
 */
package brideRel.mecSp;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareContentFactory {

    public static ShareContent createShareContent(String text, String title, UMImage image) {
        ShareContent content = new ShareContent();
        // Fields are set as given, so a null text, title or image stays null.
        content.text = text;
        content.title = title;
        content.image = image;
        return content;
    }

    // The share image from its file path; none when there is no such file.
    public static UMImage createImage(Activity activity, String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return null;
        }
        // The name is used as a full file path; an empty name or a missing file gives null, so
        // callers must handle a share without an image.
        File file = new File(imageName);
        if (!file.exists()) {
            return null;
        }
        return new UMImage(activity, file);
    }
}
