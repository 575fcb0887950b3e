/*
 * Keeps a small record of device identifier, launch count, install count, channel and version code
 * in a text file under the app's external files directory. init stores the activity as the context
 * and calls loadConfig, which reads the file, fills a StoredConfig from its marked entries, and
 * then updates the counters. Those updates use a first-launch flag held in SharedPreferences and
 * the current version code, and saveConfig writes the file back when something changes. init must
 * run before the file methods, because with a null context their file access throws inside their
 * catch blocks and nothing is read or stored. getConfig returns whatever the last init loaded, or
 * null before any init.
 */
package brideRel.placementMe.attributeAs.configstore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.seltenix.template.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.placementMe.attributeAs.suppIfContext;

public class ConfigManager {

	/**
	 * Set by init; readConfigFile and writeConfigFile resolve the external files directory through
	 * it.
	 */
	private static Context context;
	private static StoredConfig config;

	public static void init(Activity activity, Bundle savedInstanceState) {
		context = activity;
		config = loadConfig();
	}

	public static StoredConfig getConfig() {
		return config;
	}

	/**
	 * Reads the stored config file and updates its counters, saving it when they change.
	 */
	public static StoredConfig loadConfig() {
		StoredConfig config = new StoredConfig();
		String data = readConfigFile();
		// Each entry is matched by testing whether it contains a field's marker and then stripping
		// that marker out, so an entry holding several markers sets several fields, and a later
		// entry overwrites an earlier one.
		String[] stored = data.split(StringFog.decrypt(""));
		for (int i = 0; i < stored.length; i++) {
			if (stored[i].contains(StringFog.decrypt(""))) {
				config.setDeviceId(stored[i].replace(StringFog.decrypt(""), ""));
			}
			if (stored[i].contains(StringFog.decrypt(""))) {
				config.setLaunchCount(stored[i].replace(StringFog.decrypt(""), ""));
			}
			if (stored[i].contains(StringFog.decrypt(""))) {
				config.setInstallCount(stored[i].replace(StringFog.decrypt(""), ""));
			}
			if (stored[i].contains(StringFog.decrypt(""))) {
				config.setChannel(stored[i].replace(StringFog.decrypt(""), ""));
			}
			if (stored[i].contains(StringFog.decrypt(""))) {
				config.setVersionCode(stored[i].replace(StringFog.decrypt(""), ""));
			}
		}
		//deviceId
		boolean isFirstAppLaunch = isFirstLaunch();
		if (isFirstAppLaunch) {
			if (TextUtils.isEmpty(config.getDeviceId())) {
				config.setDeviceId(suppIfContext.getCurrentTimeString());
			}
			// On a first launch the channel is reset to the current time string even when a device
			// id was already read from the file.
			config.setChannel(suppIfContext.getCurrentTimeString());
		}
		//launchCount
		if (isFirstAppLaunch) {
			// With no stored count the initial value is set but not saved here; with a stored
			// count, for example "4", it becomes "5" and is saved at once.
			if (TextUtils.isEmpty(config.getLaunchCount())) {
				config.setLaunchCount(StringFog.decrypt(""));
			} else {
				// A stored count that does not parse, such as the text "null", leaves count at 0,
				// so "0" is written.
				int count = 0;
				try {
					count = Integer.valueOf(config.getLaunchCount()) + 1;
				} catch (Exception e) {

				}
				config.setLaunchCount(count + "");
				saveConfig(config);
			}
		}
		//installCount
		if (!TextUtils.isEmpty(config.getVersionCode())) {
			try {
				int lastVersion = Integer.valueOf(config.getVersionCode());
				int currentVersion = suppIfContext.getVersionCode();
				if (currentVersion > lastVersion) {
					if (!isFirstAppLaunch) {
						int count = 0;
						try {
							count = Integer.valueOf(config.getInstallCount()) + 1;
						} catch (Exception e) {

						}
						config.setInstallCount(count + "");
					}
					config.setVersionCode(suppIfContext.getVersionCode() + "");
					config.setChannel(suppIfContext.getCurrentTimeString());
					saveConfig(config);
				}
			} catch (Exception e) {

			}
		} else {
			// With no stored version, the install count and version are initialised, and this save
			// also persists the device id and launch count set above.
			config.setInstallCount(StringFog.decrypt(""));
			config.setVersionCode(suppIfContext.getVersionCode() + "");
			saveConfig(config);
		}
		return config;
	}

	/**
	 * Reads a boolean that defaults to true and writes false with commit, so the write finishes
	 * before returning; only the first call after install or a data clear returns true, and any
	 * exception gives false.
	 */
	public static boolean isFirstLaunch() {
		boolean is=false;
		try {
			Context ctx = ActivityTracker.getInstance().getContext().getApplicationContext();
			Context shareContext = ctx.createPackageContext(ctx.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
			SharedPreferences sp = shareContext.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
			 is = sp.getBoolean(StringFog.decrypt(""), true);
			if (is) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean(StringFog.decrypt(""), false);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * The file is read only when the storage state equals the expected value; lines are joined
	 * without line breaks, and a missing file or an error gives whatever was gathered, usually an
	 * empty string.
	 */
	public static String readConfigFile() {
		StringBuffer sb = new StringBuffer();
		File file;
		String state = Environment.getExternalStorageState();
		try {
			if (state.equals(StringFog.decrypt(""))) {
				file = new File(context.getExternalFilesDir(null), StringFog.decrypt(""));
				if (file.exists()) {
					FileInputStream fis = new FileInputStream(file);
					BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
					String line;
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
					fis.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Writes each field after its marker, in the order loadConfig checks them; a null field is
	 * concatenated as the text "null" and is read back as that text.
	 */
	private static void saveConfig(StoredConfig config) {
		String data = StringFog.decrypt("") + config.getDeviceId() + StringFog.decrypt("") +
				config.getLaunchCount() + StringFog.decrypt("") +
				config.getInstallCount() + StringFog.decrypt("") +
				config.getChannel() + StringFog.decrypt("") +
				config.getVersionCode();
		writeConfigFile(data);
	}

	private static final String TAG = "";

	/**
	 * FileOutputStream opens without append, so the whole file is replaced each time, using the
	 * platform default charset; if mkdirs fails the open still runs, throws, and the error is only
	 * printed.
	 */
	public static void writeConfigFile(String data) {
		try {
			String state = Environment.getExternalStorageState();
			if (state.equals(StringFog.decrypt(""))) {
				File directory = context.getExternalFilesDir(null);
				if (!directory.exists()) {
					boolean res = directory.mkdirs();
					if (res) {
						Log.e(TAG, StringFog.decrypt(""));
					} else {
						Log.e(TAG, StringFog.decrypt(""));
					}
				} else {
					Log.e(TAG, StringFog.decrypt(""));
				}
				String path = directory.getCanonicalPath();
				FileOutputStream fos = new FileOutputStream(path + File.separator + StringFog.decrypt(""));
				byte[] bytes = data.getBytes();
				fos.write(bytes);
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
