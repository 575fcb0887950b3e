/*
 * Writes a throwable's full stack trace to the Android error log under this class's simple name.
 */
package brideRel.placementMe.attributeAs.crash;

import android.util.Log;

public class ExceptionUtils {
    private static final String TAG = ExceptionUtils.class.getSimpleName();

    public static void reportThrowable(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}
