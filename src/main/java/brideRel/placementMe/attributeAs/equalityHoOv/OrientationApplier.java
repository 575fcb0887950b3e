/*
 * Carries out a portrait or landscape switch on the UI thread for OrientationManager.dispDocSolu:
 * it stores the choice as the saved orientation, updates the sensor listener's rotation flag and
 * then requests the new orientation.
 */
package brideRel.placementMe.attributeAs.equalityHoOv;

import android.app.Activity;
import android.view.WindowManager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class OrientationApplier implements Runnable {

	final boolean horizontal;

	final Activity activity;

	OrientationApplier(final boolean horizontal, final Activity activity) {
		this.horizontal = horizontal;
		this.activity = activity;
	}

	@Override
	public void run() {
		OrientationManager.hasSavedOrientation = true;
		OrientationManager.savedHorizontal = this.horizontal;

		if (OrientationManager.orientationListener != null) {
			OrientationManager.orientationListener.setRotationEnabled(this.horizontal);
		}

		// When leaving a landscape-family mode, the current display rotation is kept so that a
		// later switch back picks the same side: 0 or 1 gives landscape, and any other value gives
		// reverse landscape.
		if (!this.horizontal) {
			final int requestedOrientation = this.activity.getRequestedOrientation();
			if (OrientationManager.isAutoRotateOrientation(requestedOrientation)) {
				OrientationManager.displayRotation = ((WindowManager) this.activity.getSystemService(StringFog.decrypt(""))).getDefaultDisplay().getRotation();
				AppLogger.info(OrientationManager.TAG, StringFog.decrypt("") + OrientationManager.displayRotation);
			}
		}

		OrientationManager.applyOrientation(this.horizontal);
	}
}
