/*
 * Static wrapper around a single SharedPreferences instance. getInstance must be called first with
 * a non-null Context: the private constructor opens the preferences through AuthorityUtil and
 * stores them in the static prefs field that every put method reads. Each put method writes one
 * key and calls commit, which writes synchronously on the calling thread.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltenix.template.StringFog;

import brideRel.placementMe.attributeAs.remoteprefs.AuthorityUtil;

/**
 * 共享参数帮助类.
 * */
public class  PrefsHelper {
	private static PrefsHelper instance;
	private static SharedPreferences prefs;

	public static SharedPreferences getPrefs() {
		return prefs;
	}

	public static void setPrefs(SharedPreferences prefs) {
		PrefsHelper.prefs = prefs;
	}

	Context context;

	/**
	 * 私有的构造方法.
	 * 
	 * @param context
	 */
	private PrefsHelper(Context context) {
		if (context != null) {
			this.context = context;

			// prefs is static, so the preferences opened here are what every put method uses until
			// setPrefs replaces them.
			PrefsHelper.prefs = AuthorityUtil.getSharedPreferences(context,
					StringFog.decrypt(""));
		}

	}

	public static void putInt(String key, int value) {
		// If prefs was never set, getPrefs returns null and edit throws a NullPointerException;
		// the same holds for each put method below.
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(String key, long value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putString(String key, String value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void putBolean(String key, boolean value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 获取PrefsHelper单例.
	 * 
	 * @param context
	 * @return
	 */
	public static PrefsHelper getInstance(Context context) {
		// Only the first call creates the instance; later calls return it and ignore their context
		// argument.
		if (instance == null) {
			instance = new PrefsHelper(context.getApplicationContext());
		}
		return instance;
	}
}
