/*
 * Keeps the one loading dialog in a static field and takes it down. dismiss closes it directly,
 * while dismissLoading and fraPointer post a DelayedDismissRunnable to the main looper, fraPointer
 * after a 500 ms delay.
 */
package brideRel.flexibilityIconRelational.logging;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.seltenix.template.StringFog;

/**
 * Holds the loading dialog shown while an ad loads, and takes it down.
 */
public final class LoadingDialogUtils {

    public static final String TAG = StringFog.decrypt("");
    private static final long DISMISS_DELAY_MS = 500;
    private static Dialog loadingDialog;

    private LoadingDialogUtils() {
    }

    public static void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is dropped even when the dialog was not showing.
        loadingDialog = null;
    }

    public static void dismissLoading() {
        new Handler(Looper.getMainLooper()).post(new DelayedDismissRunnable());
    }

    public static void fraPointer() {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedDismissRunnable(), DISMISS_DELAY_MS);
    }
}
