/*
 * Parses a JSON options string into a shared static JSONObject, saves selected fields and the raw
 * string to shared preferences, then calls a registered options listener. Typed getters look
 * values up by key in that parsed object. They return an empty string, null or zero when no
 * options are loaded, the key is absent or the value cannot be read as the requested type. cuIcon
 * must run successfully before the getters return anything; an empty or unparseable string clears
 * the options.
 */
package brideRel.placementMe.attributeAs.impProc;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seltenix.template.StringFog;

import org.json.JSONArray;
import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.liteProcedure;

public class imageCle {
    private static final String logTag;
    private static OptionsListener s_cppSetOptionListener;
    /**
     * Stays null until cuIcon parses a string, and goes back to null on empty or invalid input;
     * every getter checks it first.
     */
    private static JSONObject options;
    private static CallbackRegistry registry;

    static {
        logTag = "imageCle";
        registry = new CallbackRegistry();
    }

    public static CallbackRegistry getRegistry() {
        return registry;
    }

    public static JSONObject getOptions() {
        return options;
    }

    public static void setCppSetOptionListener(OptionsListener listener) {
        s_cppSetOptionListener = listener;
    }

    public static void cuIcon(String optionStr) {
        if (!liteProcedure.isIsS_bIsHideLoading()) {
            liteProcedure.setIsS_bIsHideLoading(true, 500);
        }
        // Called only for its side effect before getPrefs; its return value is discarded.
        PrefsHelper.getInstance(liteProcedure.getActivity());
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        // TextUtils.isEmpty is true for both null and "", so either one blanks a single stored
        // key, commits, clears options and returns without calling the listener.
        if (TextUtils.isEmpty(optionStr)) {
            editor.putString(StringFog.decrypt(""), "");
            editor.commit();
            AppLogger.error(logTag, StringFog.decrypt(""));
            options = null;
            return;
        }
        try {
            AppLogger.error(logTag, StringFog.decrypt("") + optionStr);
            options = new JSONObject(optionStr);
            // Each of these four lines copies a field from the parsed object when it is present
            // and otherwise stores "". This overwrites values left by an earlier call instead of
            // keeping them.
            editor.putString(StringFog.decrypt(""), options.has(StringFog.decrypt("")) ? options.optString(StringFog.decrypt("")) : "");
            editor.putString(StringFog.decrypt(""), options.has(StringFog.decrypt("")) ? options.optString(StringFog.decrypt("")) : "");
            editor.putString(StringFog.decrypt(""), options.has(StringFog.decrypt("")) ? options.optString(StringFog.decrypt("")) : "");
            editor.putString(StringFog.decrypt(""), options.has(StringFog.decrypt("")) ? options.optString(StringFog.decrypt("")) : "");
            // The raw string is saved as well, and commit writes synchronously, so all values are
            // stored before the listener is called.
            editor.putString(StringFog.decrypt(""), optionStr);
            editor.commit();
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + optionStr + StringFog.decrypt(""));
            // The listener is optional; without one, the options are only parsed and stored.
            if (s_cppSetOptionListener != null) {
                AppLogger.error(logTag, StringFog.decrypt(""));
                s_cppSetOptionListener.setAppCustomOptions();
            }
        } catch (Exception e) {
            // Malformed input such as "{bad" ends up here: options is nulled, one key is blanked
            // and committed, and the listener is not called.
            e.printStackTrace();
            AppLogger.error(logTag, StringFog.decrypt(""));
            options = null;
            editor.putString(StringFog.decrypt(""), "");
            editor.commit();
        }
    }

    /**
     * Returns "" when options is null, the key is missing or the lookup throws; each of these
     * cases is only logged.
     */
    public static String getString(String key) {
        String value = "";
        if (options != null) {
            try {
                if (options.has(key)) {
                    value = options.getString(key);
                } else {
                    AppLogger.error(logTag, StringFog.decrypt("") + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.info(logTag, e.getMessage());
            }
        }
        return value;
    }

    /**
     * Returns null unless options holds an array under the key; for example, with {"a":1} and key
     * "a", getJSONArray throws and the method returns null.
     */
    public static JSONArray getJsonArray(String key) {
        JSONArray jArr = null;
        if (options != null) {
            try {
                if (options.has(key)) {
                    jArr = options.getJSONArray(key);
                } else {
                    AppLogger.error(logTag, StringFog.decrypt("") + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.info(logTag, e.getMessage());
            }
        }
        return jArr;
    }

    /**
     * Follows the same pattern as getJsonArray, but also logs when no options are loaded; every
     * failure path returns null.
     */
    public static JSONObject getJsonObject(String key) {
        if (options != null) {
            JSONObject jObj = null;
            try {
                if (options.has(key)) {
                    jObj = options.getJSONObject(key);
                    return jObj;
                }
                AppLogger.error(logTag, StringFog.decrypt("") + key);
                return jObj;
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.info(logTag, e.getMessage());
                return jObj;
            }
        }
        AppLogger.info(logTag, StringFog.decrypt(""));
        return null;
    }

    /**
     * Looks the key up in the stored options, so with options {"n":3} a call with key "n" returns
     * 3. A null options object, a missing key or an unreadable value gives 0.
     */
    public static int getInt(JSONObject json, String key) {
        int value = 0;
        if (options != null) {
            try {
                if (options.has(key)) {
                    value = options.getInt(key);
                } else {
                    AppLogger.error(logTag, StringFog.decrypt("") + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.info(logTag, e.getMessage());
            }
        } else {
            AppLogger.info(logTag, StringFog.decrypt(""));
        }
        return value;
    }
}
