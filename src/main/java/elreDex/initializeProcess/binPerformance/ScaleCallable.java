/*
 * Reads only the horizontal scale; SetScaleTask sets both axes to the same value. An unknown id
 * gives 1.
 */
package elreDex.initializeProcess.binPerformance;

import java.util.concurrent.Callable;

/** The overlay's scale, 1 if there is none. */
final class ScaleCallable implements Callable<Float> {
    final int viewId;

    ScaleCallable(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public Float call() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        return view != null ? view.getScaleX() : 1.0f;
    }
}
