/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and they are not passed on to views beneath it.
 */
package app.ads.manager;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener2 implements View.OnTouchListener {
    final BaseAdManager adManager;

    TouchBlockListener2(BaseAdManager adTools) {
        adManager = adTools;
    }

    // Consumes every touch event.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
