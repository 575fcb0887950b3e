package elreDex.initializeProcess.binPerformance;

/** Sets the overlay's user agent. */
final class RobuInstantiationTask implements Runnable {
    final int viewId;
    final String userAgent;

    RobuInstantiationTask(int viewId, String userAgent) {
        this.viewId = viewId;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.getSettings().setUserAgentString(this.userAgent);
        }
    }
}
