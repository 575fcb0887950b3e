/*
 * Finds the overlay by id and reloads its current page; an id with no overlay is ignored.
 */
package elreDex.initializeProcess.binPerformance;

/** Reloads the overlay's page. */
final class ReloadTask implements Runnable {
    final int viewId;

    ReloadTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.reload();
        }
    }
}
