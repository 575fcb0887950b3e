/*
 * Turns tilt angles posted by OrientationSensorListener into requested landscape orientations on
 * the activity. A band must stay the same across messages for more than 500 ms before it takes
 * effect. Any angle outside both bands, or the rotation flag being off, clears the pending band.
 */
package brideRel.placementMe.attributeAs.equalityHoOv;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

public class OrientationHandler extends Handler {

	private static final String TAG = "zqxatn0j";

	private static final int ORIENTATION_DELAY_MS = 500;

	private static final int ORIENTATION_PORTRAIT = 0;

	private static final int ORIENTATION_LANDSCAPE = 1;

	private static final int NO_ORIENTATION = -1;

	/**
	 * Holds the band seen in the last message, paired with candidateSince, the time that band was
	 * entered.
	 */
	private int candidateOrientation = NO_ORIENTATION;

	private long candidateSince = 0;

	private Activity activity;

	public OrientationHandler(final Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (ActivityTracker.suspended) {
			return;
		}

		// arg1 carries the tilt angle in degrees, arg2 is 0 while rotation is allowed
		if (msg.what == 888) {
			final int degrees = msg.arg1;
			final boolean isOrientationLockEnabled = msg.arg2 == 0 ? true : false;

			if (isOrientationLockEnabled) {
				// Angles 46 to 134 ask for reverse landscape and 226 to 314 ask for landscape, and
				// the first message in a band only starts the timer. Example: 90 at t=0 and again
				// at t=600 requests reverse landscape on the second message, and each later
				// message in the band requests it again.
				if (degrees > 45 && degrees < 135) {
					if (candidateOrientation != ORIENTATION_LANDSCAPE) {
						candidateOrientation = ORIENTATION_LANDSCAPE;
						candidateSince = System.currentTimeMillis();
					} else {
						final long timeSince = System.currentTimeMillis() - candidateSince;
						if (timeSince > ORIENTATION_DELAY_MS) {
							try {
								activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
							} catch (final Exception e) {
								e.printStackTrace();
							}
						}
					}
				} else if (degrees > 225 && degrees < 315) {
					if (candidateOrientation != ORIENTATION_PORTRAIT) {
						candidateOrientation = ORIENTATION_PORTRAIT;
						candidateSince = System.currentTimeMillis();
					} else {
						final long timeSince = System.currentTimeMillis() - candidateSince;
						if (timeSince > ORIENTATION_DELAY_MS) {
							try {
								activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							} catch (final Exception e) {
								e.printStackTrace();
							}

						}
					}
				} else {
					// Near-vertical angles and the -1 sent for a flat device land here and drop
					// the candidate.
					if (candidateOrientation != NO_ORIENTATION) {
						candidateOrientation = NO_ORIENTATION;
						candidateSince = System.currentTimeMillis();
					}
				}
			} else {
				if (candidateOrientation != NO_ORIENTATION) {
					candidateOrientation = NO_ORIENTATION;
					candidateSince = System.currentTimeMillis();
				}
			}
		}

		super.handleMessage(msg);
	}

}
