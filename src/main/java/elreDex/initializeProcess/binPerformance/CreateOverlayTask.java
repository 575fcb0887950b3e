/*
 * Builds an overlay for the id and starts it invisible. It adds the overlay full size to the root
 * layout and records it in the id map, so the other overlay tasks can find it by the same id.
 */
package elreDex.initializeProcess.binPerformance;

import android.view.View;
import android.widget.FrameLayout;

/** Creates a hidden overlay with the given id over the game. */
final class CreateOverlayTask implements Runnable {
    final int viewId;

    CreateOverlayTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView view = new ManagedWebView(suspDeclarationHash.gameActivity, this.viewId);
        view.setVisibility(View.INVISIBLE);
        suspDeclarationHash.rootLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        suspDeclarationHash.overlayViews.put(this.viewId, view);
    }
}
