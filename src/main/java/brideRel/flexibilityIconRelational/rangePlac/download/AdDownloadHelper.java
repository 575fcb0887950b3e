/*
 * Hands a URL to the system as an ACTION_VIEW intent so an app that handles it can open it. A null
 * context or an empty URL is ignored.
 */
package brideRel.flexibilityIconRelational.rangePlac.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class AdDownloadHelper {
    private static final String TAG = AdDownloadHelper.class.getSimpleName();

    // Opens the ad's landing page (or download link) in the browser.
    public static void preloadWebPage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the activity start from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(TAG, url);
        }
    }
}
