/*
 * Shows a short toast from a background thread: prepare gives the thread the looper a toast needs,
 * and loop then keeps that thread busy afterwards.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import android.content.Context;
import android.os.Looper;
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
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
