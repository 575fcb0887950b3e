package elreDex.initializeProcess.binPerformance;

/** Loads a URL and keeps the event the game gets when the back key closes the overlay. */
final class LoadUrlWithEventTask implements Runnable {
    final int viewId;
    final String eventName;
    final String url;

    LoadUrlWithEventTask(int viewId, String eventName, String url) {
        this.viewId = viewId;
        this.eventName = eventName;
        this.url = url;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.setEventName(this.eventName);
            view.loadUrl(this.url);
        }
    }
}
