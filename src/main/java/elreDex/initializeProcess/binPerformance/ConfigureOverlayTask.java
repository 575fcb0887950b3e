/*
 * Finds the overlay by id and loads the stored data string into it with the given base URL, mime
 * type and encoding, passing null as the history URL.
 */
package elreDex.initializeProcess.binPerformance;

/** Loads data into the overlay with a base URL, mime type and encoding. */
final class ConfigureOverlayTask implements Runnable {
    final int viewId;
    final String encoding;
    final String baseUrl;
    final String data;
    final String mimeType;

    ConfigureOverlayTask(int viewId, String encoding, String baseUrl, String data, String mimeType) {
        this.viewId = viewId;
        this.encoding = encoding;
        this.baseUrl = baseUrl;
        this.data = data;
        this.mimeType = mimeType;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        // An unknown or already removed id is skipped silently.
        if (view != null) {
            view.loadDataWithBaseURL(this.baseUrl, this.data, this.mimeType, this.encoding, null);
        }
    }
}
