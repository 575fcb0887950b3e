/*
 * Appends one sleep/vibrate pair to the shared liteProcedure.vibratePattern list, which builds an
 * alternating off/on timing array. For the first pair, the sleep is kept in firstSleepTick and 0
 * is stored instead, so vibration starts at once. When patternClosed is set, the last pair is
 * removed first and the flag is cleared. Errors are logged, not rethrown.
 */
package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class RecordTicksRunnable implements Runnable {
    final int sleepTick;
    final int vibrateTick;

    RecordTicksRunnable(int sleepTick, int vibrateTick) {
        this.sleepTick = sleepTick;
        this.vibrateTick = vibrateTick;
    }

    @Override
    public void run() {
        try {
            // Widened to long because the pattern list holds Long values.
            long sleepTick = this.sleepTick;
            long vibrateTick = this.vibrateTick;

            if (liteProcedure.vibratePattern == null) {
                liteProcedure.vibratePattern = new ArrayList<>();
            }
            // drop the last sleep/vibrate pair when requested
            if (liteProcedure.patternClosed) {
                // Example: [0,100,50,200] becomes [0,100] before the new pair is added; with fewer
                // than two entries, remove throws, the exception is caught below and patternClosed
                // stays set.
                int count = liteProcedure.vibratePattern.size();
                liteProcedure.vibratePattern.remove(count - 1);


                int remaining = liteProcedure.vibratePattern.size();
                liteProcedure.vibratePattern.remove(remaining - 1);

                liteProcedure.patternClosed = false;
            }
            // the first entry starts the pattern without delay
            if (liteProcedure.vibratePattern.size() == 0) {
                liteProcedure.firstSleepTick = sleepTick;
                liteProcedure.vibratePattern.add(0L);
            } else {
                liteProcedure.vibratePattern.add(sleepTick);
            }
            liteProcedure.vibratePattern.add(vibrateTick);
        } catch (Exception e) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());

            e.printStackTrace();
        }
    }
}
