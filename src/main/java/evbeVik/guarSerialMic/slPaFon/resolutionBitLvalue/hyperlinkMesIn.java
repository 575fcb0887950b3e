/*
 * The game's push helper: the engine starts push and sets the alias and tags through it. Each
 * request runs on the main thread. An alias set before the app has a context is parked by
 * DeferredRegistration and applied once InitPushTask has run.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class hyperlinkMesIn {
    static final String TAG = "Platform";
    /** JPush's error code for a request that timed out; such a request is sent again. */
    static final int TIMEOUT_CODE = 6002;
    static final long RETRY_DELAY_MS = 60 * 1000L;

    static Context appContext;
    static Context hostContext;
    static String pendingAlias;
    static Handler handler;
    private static hyperlinkMesIn instance;

    public hyperlinkMesIn(Context hostContext) {
        instance = this;
        hyperlinkMesIn.hostContext = hostContext;
        handler = new Handler(Looper.getMainLooper());
    }

    public static void initPush() {
        handler.post(new InitPushTask());
    }

    public static void setAlias(String alias) {
        handler.post(new DeferredRegistration(instance, alias));
    }

    public static void setTags(String userTags) {
        handler.post(new SetTagsTask(userTags));
    }

    static void postSetAlias(String alias) {
        handler.post(new SetAliasTask(alias));
    }

    /** Writes a push notice to the log; a debuggable build also shows it as a toast. */
    static void showNotice(String notice) {
        AppLogger.info(TAG, notice);
        if (appContext != null
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            new Thread(new ToastOnLooperTask(appContext, notice)).start();
        }
    }

    /** Handles a tag or alias result: success is logged, a timeout retried, a failure noticed. */
    static void onResult(Runnable request, int responseCode, String what) {
        if (responseCode == 0) {
            AppLogger.info(TAG, what + " ok");
        } else if (responseCode == TIMEOUT_CODE) {
            handler.postDelayed(request, RETRY_DELAY_MS);
        } else {
            showNotice(what + " failed: " + responseCode);
        }
    }
}
