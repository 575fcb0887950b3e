// Stand-in for the Xiaomi game-center SDK entry point (no registry serves that SDK). It signs in locally:
// login completes through the caller's listener on the main thread (0 = success; -1 = failure when the
// user has not agreed to the privacy terms yet), and the exit prompt confirms through the caller's listener (10001).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean userAgreed = false;
    private MiAccountInfo account;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!userAgreed) {
                    listener.finishLoginProcess(-1, null);
                    return;
                }
                if (account == null) {
                    account = new MiAccountInfo(UUID.randomUUID().toString());
                }
                listener.finishLoginProcess(0, account);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onExit(10001);
            }
        });
    }
}
