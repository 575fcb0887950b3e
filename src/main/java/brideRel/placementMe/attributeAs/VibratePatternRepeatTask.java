/*
 * Schedules a pattern vibration after a delay. It cancels any pending vibrateRunnable, closes the
 * shared vibratePattern list once, copies it into an array while computing intervalMs, and posts a
 * new VibratePatternRunnable on the shared handler after clockTime milliseconds. This state lives
 * in static liteProcedure fields shared with VibratePatternTask and CancelVibrationRunnable.
 */
package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.os.Handler;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * Runnable class for VibratePatternRepeat task.
 */
final class VibratePatternRepeatTask implements java.lang.Runnable {
    final Activity activity;
    final boolean repeat;
    final long clockTime;

    /**
     * Initializes a new instance of the VibratePatternRepeatTask class.
     * @param activity Activity instance.
     * @param repeat Whether vibration is repeated.
     * @param clockTime Delay before the vibration is started.
     */
    VibratePatternRepeatTask(final Activity activity, final boolean repeat, final long clockTime) {
        this.activity = activity;
        this.repeat = repeat;
        this.clockTime = clockTime;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        try {
            if (liteProcedure.vibrateRunnable != null) {
                liteProcedure.handler.removeCallbacks(liteProcedure.vibrateRunnable);
            }

            if (liteProcedure.vibratePattern != null) {
                // patternClosed makes the closing pair (firstSleepTick, then 0) get appended only
                // once, so later runs do not grow the list.
                if (!liteProcedure.patternClosed) {
                    liteProcedure.vibratePattern.add(liteProcedure.firstSleepTick);
                    liteProcedure.vibratePattern.add(0L);
                    liteProcedure.patternClosed = true;
                }

                final long[] l = new long[liteProcedure.vibratePattern.size()];

                liteProcedure.intervalMs = 0L;

                for (int i = 0; i < liteProcedure.vibratePattern.size(); i++) {
                    l[i] = liteProcedure.vibratePattern.get(i);
                    liteProcedure.intervalMs += liteProcedure.vibratePattern.get(i);
                }

                // intervalMs ends as the sum of the entries after the first skippedPatternCount.
                // For example, [0, 100, 50, 200] with 1 skipped gives 350. A count above the array
                // length throws and is caught below.
                for (int i = 0; i < liteProcedure.skippedPatternCount; i++) {
                    liteProcedure.intervalMs -= l[i];
                }

                if (liteProcedure.handler == null) {
                    liteProcedure.handler = new Handler();
                }

                if (liteProcedure.vibrateRunnable != null) {
                    liteProcedure.handler.removeCallbacks(liteProcedure.vibrateRunnable);
                }

                // The new runnable is stored in the shared field so a later task can cancel it.
                liteProcedure.vibrateRunnable = new VibratePatternRunnable(this, l);
                liteProcedure.handler.postDelayed(liteProcedure.vibrateRunnable, this.clockTime);
            }
        } catch (final Exception e) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            e.printStackTrace();
        }
    }
}
