/*
 * Runnable that takes the StyledEditText registered under an id out of EditBoxRegistry.editTexts,
 * detaches it from the registry's container and writes an error-level log line under the
 * registry's tag. An id with no registered view does nothing.
 */
package elreDex.initializeProcess.binPerformance;

import android.util.Log;

import com.seltenix.template.StringFog;

final class EditViewRemovalTask implements Runnable {
    final int viewId;

    EditViewRemovalTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        StyledEditText view =
                EditBoxRegistry.editTexts.get(this.viewId);
        if (view != null) {
            EditBoxRegistry.editTexts.remove(this.viewId);
            EditBoxRegistry.container.removeView(view);
            Log.e(EditBoxRegistry.TAG,
                    StringFog.decrypt(""));
        }
    }
}
