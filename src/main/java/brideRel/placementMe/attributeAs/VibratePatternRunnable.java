/*
 * Plays a vibration pattern through the system Vibrator, reached via the owner task's activity,
 * after cancelling any vibration in progress, so a liteProcedure.vibrateState of -1 just stops
 * vibration and resets intervalMs to 0. Otherwise, the pattern plays once or loops from index 0
 * depending on owner.repeat, and lastTimestamp records when it started.
 */
package brideRel.placementMe.attributeAs;

import android.os.Vibrator;

import com.seltenix.template.StringFog;

class VibratePatternRunnable
        implements Runnable {
    VibratePatternRunnable(VibratePatternRepeatTask paramVibratePatternRepeatTask, long[] paramArrayOfLong) {
        this.owner = paramVibratePatternRepeatTask;
        this.pattern = paramArrayOfLong;
    }

    @Override
    public void run() {
        try {
            Vibrator v = (Vibrator) this.owner.activity.getSystemService(StringFog.decrypt(""));
            v.cancel();

            if (liteProcedure.vibrateState != -1) {
                v.vibrate(this.pattern, this.owner.repeat ? 0 : -1);
                liteProcedure.lastTimestamp = System.currentTimeMillis();
            } else {
                liteProcedure.intervalMs = 0L;
            }
        } catch (NullPointerException e) {
            // A null service or activity ends up here and is only printed as a stack trace.
            e.printStackTrace();
        }
    }

    final VibratePatternRepeatTask owner;
    final long[] pattern;
}
