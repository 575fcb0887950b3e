package elreDex.initializeProcess.binPerformance;

import android.app.AlertDialog;
import android.content.Context;

/** Shows a message whose button reports event 3 for the widget's view. */
class AlertTask implements Runnable {
    static class Widget {
        final int viewId;
        final MediaPlaybackController.OnEventListener listener;

        Widget(int viewId, MediaPlaybackController.OnEventListener listener) {
            this.viewId = viewId;
            this.listener = listener;
        }
    }

    final Context context;
    final Widget widget;
    final String message;
    final String buttonText;

    AlertTask(Context context, Widget widget, String message, String buttonText) {
        this.context = context;
        this.widget = widget;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(this.context).setMessage(this.message)
                .setPositiveButton(this.buttonText, new NotifyClickListener(this)).show();
    }
}
