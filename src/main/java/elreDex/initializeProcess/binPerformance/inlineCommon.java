package elreDex.initializeProcess.binPerformance;

import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.FrameLayout;

/** The game's edit boxes over its view, by id; the engine shows, retypes and removes them. */
public class inlineCommon {
    static final String TAG = inlineCommon.class.getSimpleName();
    static SparseArray<StyledEditText> editTexts = new SparseArray<>();
    static FrameLayout container;
    private static solSnapCompiler activity;

    public inlineCommon(solSnapCompiler activity, FrameLayout container) {
        inlineCommon.activity = activity;
        inlineCommon.container = container;
    }

    static int convertToPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                container.getResources().getDisplayMetrics());
    }

    public static void setVisible(int viewId, boolean visible) {
        activity.runOnUiThread(new EditTextVisibilityTask(viewId, visible));
    }

    public static void setInputFlag(int viewId, int mode) {
        activity.runOnUiThread(new InputTypeUpdateTask(viewId, mode));
    }

    public static void remove(int viewId) {
        activity.runOnUiThread(new EditViewRemovalTask(viewId));
    }
}
