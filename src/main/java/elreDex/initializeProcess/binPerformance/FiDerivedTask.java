package elreDex.initializeProcess.binPerformance;

/** Goes back in the overlay's history. */
final class FiDerivedTask implements Runnable {
    final int viewId;

    FiDerivedTask(int viewId) {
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
