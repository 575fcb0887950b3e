/*
 * Finds the overlay by id and steps it forward one page in its history; an unknown id does
 * nothing.
 */
package elreDex.initializeProcess.binPerformance;

/** Goes forward in the overlay's history. */
final class GoForwardTask implements Runnable {
    final int viewId;

    GoForwardTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.goForward();
        }
    }
}
