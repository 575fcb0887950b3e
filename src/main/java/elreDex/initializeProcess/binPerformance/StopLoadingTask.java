/*
 * Finds the overlay by id and stops any load in progress; an id with no overlay is ignored.
 */
package elreDex.initializeProcess.binPerformance;

/** Stops the overlay's loading. */
final class StopLoadingTask implements Runnable {
    final int viewId;

    StopLoadingTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.stopLoading();
        }
    }
}
