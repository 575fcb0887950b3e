/*
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (not served by any registry). There is no
 * device identifier service here, so it answers the listener at once with "not supported".
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        Log.i("MdidSdkHelper", "InitSdk " + logEnabled);
        listener.OnSupport(false, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        });
    }
}
