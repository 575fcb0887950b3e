/*
 * Keeps app-wide orientation state in static fields and applies it to the activity tracked by
 * ActivityTracker. initOrientation restores saved flags, records the screen size, applies the
 * starting orientation and wires an accelerometer listener to an OrientationHandler.
 * startListening and stopListening register and unregister that listener, so they rely on
 * initOrientation running first. Switch requests enter through dispDocSolu, which defers them
 * while recording is flagged and otherwise hands them to OrientationApplier on the UI thread,
 * which ends in applyOrientation.
 */
package brideRel.placementMe.attributeAs.equalityHoOv;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.seltenix.template.StringFog;

import java.util.Locale;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

public class OrientationManager {

	/**
	 * Set by dispDocSolu once a request passes the recording check.
	 */
	public static boolean isPendingOrientation = false;

	/**
	 * Display rotation captured before leaving landscape; applyOrientation reads it to choose
	 * between landscape and reverse landscape.
	 */
	static int displayRotation;

	/**
	 * When true, shouldAutoRotate returns savedHorizontal instead of consulting the manifest
	 * orientation.
	 */
	static boolean hasSavedOrientation = false;

	static boolean savedHorizontal = false;

	static final String TAG = "haRoutineFr";

	/**
	 * Created in initOrientation and null before that, which OrientationApplier checks for.
	 */
	static OrientationSensorListener orientationListener;

	/**
	 * While isNeedRecordOritention is set, dispDocSolu stores its request in lastRecordOritention
	 * and raises isNeedDealayRoateScreen instead of rotating.
	 */
	private static boolean isNeedDealayRoateScreen = false;
	private static boolean lastRecordOritention = false;
	private static boolean isNeedRecordOritention = false;

	public static boolean getLastRecordOritention() {
		return lastRecordOritention;
	}

	public static void setLastRecordOritention(boolean lastRecordOritention) {
		OrientationManager.lastRecordOritention = lastRecordOritention;
	}

	public static boolean isIsNeedRecordOritention() {
		return isNeedRecordOritention;
	}

	public static void setIsNeedRecordOritention(boolean isNeedRecordOritention) {
		OrientationManager.isNeedRecordOritention = isNeedRecordOritention;
	}

	public static boolean isIsNeedDealayRoateScreen() {
		return isNeedDealayRoateScreen;
	}

	public static void setIsNeedDealayRoateScreen(boolean isNeedDealayRoateScreen) {
		OrientationManager.isNeedDealayRoateScreen = isNeedDealayRoateScreen;
	}

	public static void initOrientation(final Activity currentActivity, final Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			hasSavedOrientation = savedInstanceState.getBoolean(StringFog.decrypt(""));
			savedHorizontal = savedInstanceState.getBoolean(StringFog.decrypt(""));
			AppLogger.debug(TAG, StringFog.decrypt("") + hasSavedOrientation);
			AppLogger.debug(TAG, StringFog.decrypt("") + savedHorizontal);
		}

		final DisplayMetrics metrics = new DisplayMetrics();
		// This is the initial size as the display reports it; setScreenSize later swaps it to
		// match the wanted orientation.
		currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		final boolean shouldAutoRotate = shouldAutoRotate();

		// The starting orientation is the saved choice if there is one, else whether the manifest
		// asks for a landscape-family mode.
		applyOrientation(shouldAutoRotate);

		final OrientationHandler orientationHandler = new OrientationHandler(currentActivity);
		sensorManager = (SensorManager) currentActivity.getSystemService(StringFog.decrypt(""));
		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		orientationListener = new OrientationSensorListener(orientationHandler);
		orientationListener.setRotationEnabled(shouldAutoRotate);
	}

	public static void startListening(final Activity currentActivity) {
		sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_UI);
	}

	public static void stopListening(final Activity currentActivity) {
		AppLogger.info(TAG, StringFog.decrypt(""));
		final int requestedOrientation = currentActivity.getRequestedOrientation();
		// The rotation is captured before unregistering so that the next horizontal switch keeps
		// the current landscape side.
		if (OrientationManager.isAutoRotateOrientation(requestedOrientation)) {
			displayRotation = ((WindowManager) currentActivity.getSystemService(StringFog.decrypt(""))).getDefaultDisplay().getRotation();
			AppLogger.info(TAG, StringFog.decrypt("") + OrientationManager.displayRotation);
		}
		sensorManager.unregisterListener(orientationListener);
	}

	private static SensorManager sensorManager;

	private static Sensor orientationSensor;

	public static void dispDocSolu(final boolean horizontal) {
		AppLogger.debug(TAG, StringFog.decrypt(""));

		// while recording, the requested orientation is only remembered and applied later
		if (isNeedRecordOritention) {
			lastRecordOritention = horizontal;
			isNeedDealayRoateScreen = true;
			AppLogger.warn(TAG, StringFog.decrypt(""));
			return;
		}
		// Reaching here means the request is applied now, so any earlier deferral is cleared.
		isNeedDealayRoateScreen = false;

		isPendingOrientation = true;
		AppLogger.debug(TAG, StringFog.decrypt("") + horizontal);

		final Activity currentActivity = ActivityTracker.getCurrentActivity();
		// With no current activity the request is dropped, though isPendingOrientation stays set.
		if (currentActivity == null) {
			return;
		}

		currentActivity.runOnUiThread(new OrientationApplier(horizontal, currentActivity));
	}

	public static boolean shouldAutoRotate() {
		final Activity currentActivity = ActivityTracker.getCurrentActivity();
		if (currentActivity == null) {
			return false;
		}

		if (hasSavedOrientation) {
			return savedHorizontal;
		} else {
			try {
				// With no saved choice, this falls back to the activity's declared
				// screenOrientation; a lookup failure or a missing activity returns false, which
				// applyOrientation treats as portrait.
				final ActivityInfo info = currentActivity.getPackageManager().getActivityInfo(currentActivity.getComponentName(), PackageManager.GET_META_DATA);
				return isAutoRotateOrientation(info.screenOrientation);
			} catch (final PackageManager.NameNotFoundException e) {
				AppLogger.info(TAG, StringFog.decrypt("") + e.getMessage());
				return false;
			}
		}
	}

	public static void setSavedOrientation(final boolean hasSaved, final boolean horizontal) {
		hasSavedOrientation = hasSaved;
		savedHorizontal = horizontal;
		AppLogger.info(TAG, StringFog.decrypt("") + hasSavedOrientation);
		AppLogger.info(TAG, StringFog.decrypt("") + savedHorizontal);
	}

	private static int screenWidth;

	private static int screenHeight;

	public static void setScreenSize(int width, int height) {
		final boolean shouldAutoRotate = shouldAutoRotate();

		// Equal sides count as landscape. Example: wanting landscape with 1080 by 2340 swaps the
		// size to 2340 by 1080.
		final boolean isLandscape = width >= height;

		// make the stored size match the orientation that is wanted
		if (shouldAutoRotate != isLandscape) {
			final Integer tmpValue = width;
			width = height;
			height = tmpValue;
		}

		// Read before the stored size changes and compared with the new size below.
		final boolean currentOrientationIsLandscape = isAutoRotateOrientation(ActivityTracker.getCurrentActivity().getRequestedOrientation());
		AppLogger.debug(TAG, StringFog.decrypt("") + currentOrientationIsLandscape);

		screenWidth = width;
		screenHeight = height;
		AppLogger.debug(TAG, StringFog.decrypt("") + screenWidth + StringFog.decrypt("") + screenHeight);

		final boolean newOrientationIsLandscape = width >= height;
		// Except for square sizes, the swapped size always matches shouldAutoRotate, so this
		// reapplies only when the activity's requested orientation is on the other side.
		if (newOrientationIsLandscape != currentOrientationIsLandscape) {
			applyOrientation(shouldAutoRotate);
		}
	}

	public static void applyOrientation(final boolean horizontal) {
		final Activity currentActivity = ActivityTracker.getCurrentActivity();
		AppLogger.debug(TAG, StringFog.decrypt("") + displayRotation);
		AppLogger.debug(TAG, StringFog.decrypt("") + horizontal);

		int newOrientation;
		// Example: horizontal with displayRotation 0 or 1 requests landscape, and any other
		// rotation requests reverse landscape; false always requests portrait.
		if (horizontal) {
			if (displayRotation == 0 || displayRotation == 1) {
				newOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else {
				newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			}
		} else {
			newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		}

		// Acts on ActivityTracker's current activity rather than any passed activity, so that
		// activity must not be null here.
		currentActivity.setRequestedOrientation(newOrientation);

		AppLogger.debug(TAG, StringFog.decrypt("") + horizontal);
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static boolean isRtl() {
		// True when the default locale lays text out right to left.
		return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
	}

	// true for the landscape family of requested orientations
	public static boolean isAutoRotateOrientation(final int requestedOrientation) {
		// Any other value, including unspecified, portrait and full-sensor modes, returns false.
		switch (requestedOrientation) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
				return true;

			default:
				break;
		}

		return false;
	}

}
