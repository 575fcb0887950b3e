package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.os.Vibrator;

import com.seltenix.template.StringFog;

/**
 * Runnable class for CancelVibration task.
 */
final class CancelVibrationRunnable implements java.lang.Runnable {
    final Activity activity;

    /**
     * Initializes a new instance of the CancelVibrationRunnable class.
     * @param activity Activity instance.
     */
    CancelVibrationRunnable(final Activity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        if (liteProcedure.vibrateRunnable != null) {
            liteProcedure.handler.removeCallbacks(liteProcedure.vibrateRunnable);
        }

        try {
            ((Vibrator) this.activity.getSystemService(StringFog.decrypt(""))).cancel();
            liteProcedure.intervalMs = 0;
        }
        catch (final NullPointerException e) {
            e.printStackTrace();
        }
    }
}
