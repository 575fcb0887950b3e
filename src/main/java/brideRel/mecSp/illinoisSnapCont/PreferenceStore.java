/*
 * Lazily created singleton that opens a private SharedPreferences file and keeps it in a static
 * field. getPrefs returns that field, so it holds nothing useful until getInstance has built the
 * instance or setPrefs has stored a value. This is why drCustLaser.saveFlag calls getInstance
 * first and ignores its result.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltenix.template.StringFog;

public class PreferenceStore {

    /**
     * Static so getPrefs works without an instance; building the singleton for the first time
     * overwrites whatever setPrefs stored.
     */
    private static SharedPreferences prefs;
    private static PreferenceStore instance;
    Context context;

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static void setPrefs(SharedPreferences prefs) {
        PreferenceStore.prefs = prefs;
    }

    private PreferenceStore(Context context) {
        super();
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app's user ID.
        prefs = this.context.getSharedPreferences(
                StringFog.decrypt(""), Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        // Only the context passed on the first call is kept; later calls return the same instance
        // and ignore their argument.
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }
}
