/*
 * Runnable that loads a URL into the ManagedWebView registered under an id in
 * suspDeclarationHash.overlayViews; nothing happens when no view has that id.
 */
package elreDex.initializeProcess.binPerformance;

final class UrlLoadTask implements Runnable {
    final int id;
    final String url;

    UrlLoadTask(int id, String url) {
        this.id = id;
        this.url = url;
    }

    @Override
    public void run() {
        ManagedWebView webComp = suspDeclarationHash.overlayViews.get(this.id);
        if (webComp != null) {
            webComp.loadUrl(this.url);
        }
    }
}
