/*
 * Stand-in for the Adjust OAID plugin (not served by any registry): the call is written to the
 * Android log; nothing is read or sent.
 */
package com.adjust.sdk.oaid;

import android.util.Log;

public class AdjustOaid {
    public static void readOaid() {
        Log.i("AdjustOaid", "readOaid");
    }
}
