package elreDex.initializeProcess.binPerformance;

/** Goes forward in the overlay's history. */
final class BatchAssociatedRestrictionTask implements Runnable {
    final int viewId;

    BatchAssociatedRestrictionTask(int viewId) {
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
