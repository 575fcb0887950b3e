// Stand-in for the Xiaomi ad mediation SDK's entry point (not served by any registry): init completes locally and
// answers the code's config listener on the main thread. Nothing is sent anywhere.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public final class MMAdSdk {
    private static final String TAG = "MMAdSdk";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MMAdSdk() {
    }

    public static void init(Context context, String appId, final IMediationConfigInitListener listener) {
        Log.i(TAG, "init appId=" + appId);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }
}
