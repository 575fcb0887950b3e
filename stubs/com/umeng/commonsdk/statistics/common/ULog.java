// Stand-in for the Umeng common SDK's ULog (not served by any registry): writes to the Android log.
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class ULog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
