/*
 * Showing makes the overlay visible, resumes the WebView and gives it focus. Hiding makes it
 * invisible, which keeps its layout space, and pauses it. An unknown id does nothing.
 */
package elreDex.initializeProcess.binPerformance;

import android.view.View;

/** Shows or hides the overlay, resuming or pausing it. */
final class SetVisibleTask implements Runnable {
    final int viewId;
    final boolean visible;

    SetVisibleTask(int viewId, boolean visible) {
        this.viewId = viewId;
        this.visible = visible;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            if (this.visible) {
                view.setVisibility(View.VISIBLE);
                view.onResume();
                view.requestFocus();
            } else {
                view.setVisibility(View.INVISIBLE);
                view.onPause();
            }
        }
    }
}
