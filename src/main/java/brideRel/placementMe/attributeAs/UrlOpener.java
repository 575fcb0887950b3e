/*
 * Opens a URL by starting an intent with the URL as its data from liteProcedure.getActivity().
 * Null or empty input is ignored, and a scheme prefix is added when the URL lacks one.
 */
package brideRel.placementMe.attributeAs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class UrlOpener {
    public static void openUrl(String url) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + url);


        // TextUtils.isEmpty covers both null and zero-length input.
        if (true == TextUtils.isEmpty(url)) {
            return;
        }

        // add a scheme prefix when none is given
        if ((!url.startsWith(StringFog.decrypt(""))) && (!url.startsWith(StringFog.decrypt(""))))
            url = StringFog.decrypt("") + url;
        Context context = liteProcedure.getActivity();
        try {
            AppLogger.debug(UrlOpener.class.getName(), StringFog.decrypt("") + url);

            Intent intent = new Intent(StringFog.decrypt(""));
            intent.setData(Uri.parse(url));
            // startActivity fails, for instance, when no app handles the intent; the exception is
            // logged and swallowed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }
}
