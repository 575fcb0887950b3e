/*
 * Opens one fixed-name SharedPreferences file in private mode (0), returning null for a null
 * context or when the lookup throws.
 */
package com.umeng.cconfig.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltenix.template.StringFog;

public final class c {
    public static SharedPreferences a(Context context) {
        if (context != null) {
            try {
                return context.getSharedPreferences(
                        StringFog.decrypt(""), 0);
            } catch (Exception e) {
            }
        }

        return null;
    }
}
