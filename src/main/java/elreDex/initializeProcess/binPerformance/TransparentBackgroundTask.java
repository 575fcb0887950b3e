/*
 * Switches the overlay to software rendering and then clears its background colour to transparent;
 * an id with no overlay is skipped.
 */
package elreDex.initializeProcess.binPerformance;

import android.graphics.Color;
import android.view.View;

/** Makes the overlay's background transparent, so the game shows through. */
final class TransparentBackgroundTask implements Runnable {
    final int viewId;

    TransparentBackgroundTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
