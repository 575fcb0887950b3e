/*
 * Takes the overlay out of the id map and the root layout, then destroys it. Destroy comes last
 * because a WebView should be detached from the hierarchy first.
 */
package elreDex.initializeProcess.binPerformance;

/** Removes the overlay and frees it. */
final class RemoveOverlayTask implements Runnable {
    final int viewId;

    RemoveOverlayTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            suspDeclarationHash.overlayViews.remove(this.viewId);
            suspDeclarationHash.rootLayout.removeView(view);
            view.destroy();
        }
    }
}
