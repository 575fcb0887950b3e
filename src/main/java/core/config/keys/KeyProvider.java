/*
 * getKey returns a per-install hex string. It reads the string from private preferences named
 * after this class. On the first call, when none is stored, it fills 16 bytes from SecureRandom,
 * hex-encodes them and saves the result. The method is synchronized, so two threads making that
 * first call cannot make two keys. It needs ActivityTracker to already hold a context.
 */
package core.config.keys;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.logging.StringUtil;

// This install's own key for the ad-push cache: made once at random and kept.
public class KeyProvider {
    private static final String PREFS = KeyProvider.class.getName();
    private static final String KEY = "key";

    public static synchronized String getKey() {
        SharedPreferences prefs = ActivityTracker.getInstance().getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = prefs.getString(KEY, null);
        if (key == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = StringUtil.bytesToHex(bytes);
            // apply updates the in-memory preferences at once, so the next call reads this key
            // before the disk write ends.
            prefs.edit().putString(KEY, key).apply();
        }
        return key;
    }
}
