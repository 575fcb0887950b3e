/*
 * Counts down the close timer of an AdDialog once per second, sharing the dialog's closeCounter
 * and handler.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.widget.TextView;

class CountdownTickTask implements Runnable {
    final AdDialog adDialog;
    final long delay;
    final TextView tvCloseClock;

    CountdownTickTask(AdDialog adDialog, long delay, TextView tvCloseClock) {
        this.adDialog = adDialog;
        this.delay = delay;
        this.tvCloseClock = tvCloseClock;
    }

    @Override
    public void run() {
        adDialog.closeCounter++;
        // remaining is the number of whole seconds left. With a 5000 ms delay and a counter
        // starting at 0, the ticks show 4, 3, 2 and 1; on the fifth tick remaining is 0, so the
        // label stays unchanged and no further tick is posted.
        long remaining = delay / 1000 - adDialog.closeCounter;
        if (remaining > 0) {
            tvCloseClock.setText(String.valueOf(remaining));
            adDialog.handler.postDelayed(this, 1000);
        }
    }
}
