/*
 * Static checks of the device's network: whether the active network reports internet capability,
 * and whether traffic may pass through a system HTTP proxy or an up tunnel-style interface.
 */
package brideRel.placementMe.attributeAs.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

/**
 * 网络环境检测：是否联网、VPN 与代理
 */
public class NetworkMonitor {

    /**
     * 存在已启用的 VPN 隧道接口（tun/ppp/pptp）时返回 true
     */
    public static boolean isVPNConnected() {
        try {
            // NetworkInterface.getNetworkInterfaces can return null, which makes Collections.list
            // throw NullPointerException; that case, like a SocketException, falls through to
            // false.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                // Only interfaces that are up count, so a configured but down tunnel gives false;
                // matching is by name prefix, e.g. tun0 or ppp0.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 网络经过代理或 VPN 时返回 true
     */
    public static boolean checkEnvironment() {
        String proxyHost = System.getProperty("http.proxyHost");
        return (proxyHost != null && !proxyHost.isEmpty()) || isVPNConnected();
    }

    /**
     * 当前有可用的网络连接时返回 true
     */
    public static boolean isEnabled() {
        Context context = ActivityTracker.getInstance().getContext();
        // Without a context from ActivityTracker there is nothing to query, so the answer is false
        // rather than an exception.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // The network must advertise NET_CAPABILITY_INTERNET; a missing manager or missing
        // capabilities both give false.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
