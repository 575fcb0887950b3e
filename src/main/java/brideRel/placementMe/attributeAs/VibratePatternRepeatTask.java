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
            if (liteProcedure.removeRunnable != null) {
                liteProcedure.handler.removeCallbacks(liteProcedure.removeRunnable);
            }

            if (liteProcedure.messageList != null) {
                if (!liteProcedure.pendingFlag) {
                    liteProcedure.messageList.add(liteProcedure.pendingTime);
                    liteProcedure.messageList.add(0L);
                    liteProcedure.pendingFlag = true;
                }

                final long[] l = new long[liteProcedure.messageList.size()];

                liteProcedure.intervalMs = 0L;

                for (int i = 0; i < liteProcedure.messageList.size(); i++) {
                    l[i] = liteProcedure.messageList.get(i);
                    liteProcedure.intervalMs += liteProcedure.messageList.get(i);
                }

                for (int i = 0; i < liteProcedure.skippedPatternCount; i++) {
                    liteProcedure.intervalMs -= l[i];
                }

                if (liteProcedure.handler == null) {
                    liteProcedure.handler = new Handler();
                }

                if (liteProcedure.removeRunnable != null) {
                    liteProcedure.handler.removeCallbacks(liteProcedure.removeRunnable);
                }

                liteProcedure.removeRunnable = new VibratePatternRunnable(this, l);
                liteProcedure.handler.postDelayed(liteProcedure.removeRunnable, this.clockTime);
            }
        } catch (final Exception e) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            e.printStackTrace();
        }
    }
}
