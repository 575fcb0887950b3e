/*
 * Shows a short toast from a background thread: prepare gives the thread the looper a toast needs,
 * and loop then serves that thread until the toast has gone.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

final class ToastOnLooperTask
        implements Runnable {
    final String toast;
    final Context context;

    ToastOnLooperTask(Context context, String toast) {
        this.context = context;
        this.toast = toast;
    }

    @Override
    public void run() {
        Looper.prepare();
        final Looper looper = Looper.myLooper();
        Toast shown = Toast.makeText(context, toast, Toast.LENGTH_SHORT);
        View view = shown.getView();
        if (view != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    looper.quitSafely();
                }
            });
        } else {
            looper.quitSafely();
        }
        shown.show();
        Looper.loop();
    }
}
