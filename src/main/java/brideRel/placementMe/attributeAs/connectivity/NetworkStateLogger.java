/*
 * Registers, once per process, a default-network callback that logs when a network becomes
 * available or is lost.
 */
package brideRel.placementMe.attributeAs.connectivity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 网络状态监听：网络连上或断开时写日志
 */
public class NetworkStateLogger {
    static final String TAG = "NetworkStateLogger";
    /**
     * Shared across calls; a non-null value means registration already happened, so later
     * activities do not register again.
     */
    static ConnectivityManager.NetworkCallback networkCallback;

    public static void registerNetworkCallback(Activity activity, Bundle savedInstanceState) {
        if (networkCallback != null) {
            return;
        }
        // The application context is used, and the callback refers to nothing from the activity,
        // so no reference to the activity is kept.
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                AppLogger.info(TAG, "network available " + network);
            }

            @Override
            public void onLost(Network network) {
                AppLogger.info(TAG, "network lost " + network);
            }
        };
        cm.registerDefaultNetworkCallback(networkCallback);
    }
}
