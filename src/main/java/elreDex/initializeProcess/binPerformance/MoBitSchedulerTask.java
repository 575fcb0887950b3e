package elreDex.initializeProcess.binPerformance;

/** Stops the overlay's loading. */
final class MoBitSchedulerTask implements Runnable {
    final int viewId;

    MoBitSchedulerTask(int viewId) {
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
