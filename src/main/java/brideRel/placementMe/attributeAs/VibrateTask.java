package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.os.Vibrator;

import com.seltenix.template.StringFog;

/**
 * Runnable class for Vibrate task.
 */
final class VibrateTask implements java.lang.Runnable {
    final Activity activity;
    final long milliseconds;

    /**
     * Initializes a new instance of the VibrateTask class.
     * @param activity Activity instance.
     * @param milliseconds Duration, in milliseconds.
     */
    VibrateTask(final Activity activity, final long milliseconds) {
        this.activity = activity;
        this.milliseconds = milliseconds;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        try {
            ((Vibrator) this.activity.getSystemService(StringFog.decrypt(""))).vibrate(this.milliseconds);
        } catch (final NullPointerException e) {
            e.printStackTrace();
        }
    }
}
