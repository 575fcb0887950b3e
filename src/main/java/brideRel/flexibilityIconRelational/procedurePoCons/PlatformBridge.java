/*
 * Static bridge whose methods do nothing or return a fixed value; only checkFlag writes a log
 * entry, so callers always see false for the flag, for ad blocking and for VIP status.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import android.content.Context;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class PlatformBridge {


    public static boolean checkFlag() {
        AppLogger.info(decrypt(""),
                decrypt(""));
        return false;
    }

    public static void initAds() {
    }

    public static void showSplash() {
    }

    /**
     * The arguments are accepted but not read, as in every void method of this class.
     */
    public static void setRatio(String adG, float ratio) {
    }

    public static boolean isAdBlocked(Context context) {
        return false;
    }

    public static void setUserId(String userID) {
    }

    /**
     * Returns false for every call, so no VIP path is taken through this bridge.
     */
    public static boolean isVip() {
        return false;
    }

    public static void logMessage(String message) {
    }

    public static void reportError(int Key, String resError) {

    }

    public static void clearSession() {
    }

    public static void trackEvent(String Key, int resError, int Value) {

    }

    public static void preloadInterstitial() {

    }

}
