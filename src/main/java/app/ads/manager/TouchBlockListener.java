/*
 * Touch listener that returns the isShow flag fixed at construction: when it is true every touch
 * on the view is consumed, and when it is false touches pass through.
 */
package app.ads.manager;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
    final MiMoAdAdapter adapter;
    final boolean isShow;

    TouchBlockListener(MiMoAdAdapter adapter, boolean isShow) {
        this.adapter = adapter;
        this.isShow = isShow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return isShow;
    }
}
