/*
 * Converts accelerometer readings into a tilt angle from 0 to 359, or -1 when the device lies too
 * flat. It posts that angle, with the rotation flag, to the handler as message 888.
 */
package brideRel.placementMe.attributeAs.equalityHoOv;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;

public class OrientationSensorListener implements SensorEventListener {

	private static final String TAG = "uldsmlipv";

	public static final int UNKNOWN_ANGLE = -1;

	private static final int ROTATION_0 = 0;

	private static final int ROTATION_1 = 1;

	private static final int ROTATION_2 = 2;

	private Handler callbackHandler;

	private boolean isRotationEnabled;

	public OrientationSensorListener(final Handler callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	public void setRotationEnabled(final boolean enabled) {
		isRotationEnabled = enabled;
	}

	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
	}

	@Override
	public void onSensorChanged(final SensorEvent event) {
		int rawRotation;

		final float[] acceleratorValues = event.values;
		final float x = -acceleratorValues[0];
		final float y = -acceleratorValues[1];
		final float z = -acceleratorValues[2];

		// an angle is only derived when the device is not lying too flat
		if ((x * x + y * y) * 4.0f >= z * z) {
			final float oneEightyOverPi = 57.29578f;
			// Example: held upright with y reading +9.8 and x 0, atan2(9.8, 0) is 90 degrees,
			// giving an angle of 0; with x reading +9.8 the result is 90 - 180 = -90, which the
			// loop below turns into 270.
			rawRotation = 90 - Math.round((float) Math.atan2(-y, x) * oneEightyOverPi);

			while (rawRotation >= 360) {
				rawRotation -= 360;
			}

			while (rawRotation < 0) {
				rawRotation += 360;
			}
		} else {
			rawRotation = UNKNOWN_ANGLE;
		}

		if (callbackHandler != null) {
			final Message msg = callbackHandler.obtainMessage(888, rawRotation, (isRotationEnabled ? 0 : 1));
			msg.sendToTarget();
		}
	}

}
