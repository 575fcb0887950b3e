/*
 * Finds the overlay by id and steps it back one page in its history; an unknown id does nothing.
 */
package elreDex.initializeProcess.binPerformance;

/** Goes back in the overlay's history. */
final class GoBackTask implements Runnable {
    final int viewId;

    GoBackTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.goBack();
        }
    }
}
