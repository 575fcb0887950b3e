package elreDex.initializeProcess.binPerformance;

import android.app.AlertDialog;
import android.content.Context;

/** Shows a message with one button that only closes it. */
class PromptTask implements Runnable {
    final Context context;
    final String message;
    final String buttonText;

    PromptTask(Context context, String message, String buttonText) {
        this.context = context;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(this.context).setMessage(this.message)
                .setPositiveButton(this.buttonText, new NoOpClickListener(this)).show();
    }
}
