/*
 * Finds the overlay by id and loads the HTML string as UTF-8 text/html with no base or history
 * URL. When asked, it first clears the WebView cache, including its disk files.
 */
package elreDex.initializeProcess.binPerformance;

/** Loads HTML into the overlay, first clearing its cache if asked. */
final class LoadHtmlTask implements Runnable {
    final int viewId;
    final boolean clearCache;
    final String html;

    LoadHtmlTask(int viewId, boolean clearCache, String html) {
        this.viewId = viewId;
        this.clearCache = clearCache;
        this.html = html;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            if (this.clearCache) {
                view.clearCache(true);
            }
            view.loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null);
        }
    }
}
