/*
 * Writes info-level log lines under a fixed tag; the constructor is private, so instances can only
 * be created inside this class.
 */
package elreDex.initializeProcess.binPerformance;

import android.util.Log;

import com.seltenix.template.StringFog;

class WebLogger {
    private static final String TAG = StringFog.decrypt("");
    final ManagedWebView host;

    private WebLogger(ManagedWebView host) {
        this.host = host;
    }

    public void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
