/*
 * Finds the overlay by id and replaces the user agent in its settings for later requests; a
 * missing id is skipped.
 */
package elreDex.initializeProcess.binPerformance;

/** Sets the overlay's user agent. */
final class SetUserAgentTask implements Runnable {
    final int viewId;
    final String userAgent;

    SetUserAgentTask(int viewId, String userAgent) {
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
