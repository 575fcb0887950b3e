package elreDex.initializeProcess.binPerformance;

import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.FrameLayout;

/** The game's edit boxes over its view, by id, and the layout that holds them. */
public class EditBoxRegistry {
    static final String TAG = EditBoxRegistry.class.getSimpleName();
    static SparseArray<StyledEditText> editTexts = new SparseArray<>();
    static FrameLayout container;

    static int convertToPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                container.getResources().getDisplayMetrics());
    }
}
