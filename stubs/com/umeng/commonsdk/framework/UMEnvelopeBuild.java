// Stand-in for the Umeng common SDK's UMEnvelopeBuild (not served by any registry).
// No imprint is ever received here, so each property read answers its default; the call is logged.
package com.umeng.commonsdk.framework;

import android.content.Context;
import android.util.Log;

public class UMEnvelopeBuild {
    public static String imprintProperty(Context context, String key, String defValue) {
        Log.i("UMEnvelopeBuild", "imprintProperty " + key + " " + defValue);
        return defValue;
    }
}
