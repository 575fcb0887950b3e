/*
 * Stand-in for the Adjust IMEI plugin (not served by any registry): the call is written to the
 * Android log; nothing is read or sent.
 */
package com.adjust.sdk.imei;

import android.util.Log;

public class AdjustImei {
    public static void readImei() {
        Log.i("AdjustImei", "readImei");
    }
}
