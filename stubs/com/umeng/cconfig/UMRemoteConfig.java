// Stand-in for the Umeng remote-config SDK's UMRemoteConfig (not served by any registry).
// Only the members called by com/umeng/cconfig: each message is written to the Android log, nothing is applied.
package com.umeng.cconfig;

import android.util.Log;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void handlerMessage(int what, String result, String body) {
        Log.i("UMRemoteConfig", "handlerMessage " + what + " " + result + " " + body);
    }
}
