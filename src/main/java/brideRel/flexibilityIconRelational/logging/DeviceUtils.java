/*
 * Gathers independent, stateless checks of the device and the app. Each check reads directly from
 * a system service, a Build field, a global setting or the file system. No method calls another,
 * and the only stored data is the fixed list of su paths.
 */
package brideRel.flexibilityIconRelational.logging;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.List;

/**
 * Device and app state checks.
 */
public final class DeviceUtils {

    /**
     * Root counts as present when an su binary exists at any one of these three paths; other
     * locations are not looked at.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    private DeviceUtils() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity service and a null process list both count as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process whose name equals the package name is checked, and the answer comes
            // from the first match.
            if (context.getPackageName().equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isDebugMode(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // This reads the debuggable flag of the installed app, so it reflects how the app was
        // built rather than whether a debugger is attached.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSimulator(Context context) {
        // Any one of these build traits is enough to treat the device as an emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isUsb(Context context) {
        // The setting defaults to 0 when it is absent, so a missing value reads as adb being off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /** Puts a device id into one of {@code groupCount} stable groups; 0 when there are no groups. */
    public static int getGroupIndex(String id, int groupCount) {
        if (id == null || groupCount <= 0) {
            return 0;
        }
        // The sign is removed after taking the remainder, so the result stays in 0 to
        // groupCount-1: a hash of -7 with 3 groups gives -7 % 3 = -1, which becomes 1.
        return Math.abs(id.hashCode() % groupCount);
    }
}
