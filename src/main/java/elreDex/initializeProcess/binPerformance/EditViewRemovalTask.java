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
                inlineCommon.editTexts.get(this.viewId);
        if (view != null) {
            inlineCommon.editTexts.remove(this.viewId);
            inlineCommon.container.removeView(view);
            Log.e(inlineCommon.TAG,
                    StringFog.decrypt(""));
        }
    }
}
