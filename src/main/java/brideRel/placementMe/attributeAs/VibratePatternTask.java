/*
 * Starts a pattern vibration at once. After cancelling any pending delayed vibrateRunnable, it
 * closes the shared vibratePattern list once, copies it into an array while summing intervalMs,
 * hands the array to the system Vibrator, and records lastTimestamp. The pattern and timing state
 * is shared with VibratePatternRepeatTask through static liteProcedure fields.
 */
package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.os.Vibrator;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * Runnable class for VibratePattern task.
 */
final class VibratePatternTask implements java.lang.Runnable {
    final Activity activity;
    final boolean repeat;

    /**
     * Initializes a new instance of the VibratePatternTask class.
     * @param activity Activity instance.
     * @param repeat Whether vibration is repeated.
     */
    VibratePatternTask(final Activity activity, final boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        try {
            if (liteProcedure.vibrateRunnable != null) {
                liteProcedure.handler.removeCallbacks(liteProcedure.vibrateRunnable);
            }

            if (liteProcedure.vibratePattern != null) {
                if (!liteProcedure.patternClosed) {
                    liteProcedure.vibratePattern.add(liteProcedure.firstSleepTick);
                    liteProcedure.vibratePattern.add(0L);
                    liteProcedure.patternClosed = true;
                }

                final long[] l = new long[liteProcedure.vibratePattern.size()];

                liteProcedure.intervalMs = 0;

                for (int i = 0; i < liteProcedure.vibratePattern.size(); i++) {
                    l[i] = liteProcedure.vibratePattern.get(i);
                    liteProcedure.intervalMs += liteProcedure.vibratePattern.get(i);
                }

                // Subtracting the first skippedPatternCount entries leaves the duration of the
                // rest. For example, [30, 70, 40] with a count of 2 gives 40.
                for (int i = 0; i < liteProcedure.skippedPatternCount; i++) {
                    liteProcedure.intervalMs -= l[i];
                }
                try {
                    final Vibrator vibrator = ((Vibrator) this.activity.getSystemService(StringFog.decrypt("")));
                    vibrator.cancel();
                    // A repeat index of 0 loops the pattern from its start, and -1 plays it once.
                    // The cancel before it stops any vibration still running.
                    vibrator.vibrate(l, this.repeat ? 0 : -1);
                } catch (final NullPointerException e) {
                    e.printStackTrace();
                }

                // This is set even when the Vibrator call fails, because that exception is caught
                // just above.
                liteProcedure.lastTimestamp = System.currentTimeMillis();
            }
        } catch (final Exception e) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            e.printStackTrace();
        }
    }
}
