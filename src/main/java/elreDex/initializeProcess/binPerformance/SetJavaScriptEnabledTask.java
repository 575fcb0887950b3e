/*
 * Finds the overlay by id and sets whether its settings allow script execution; an id with no
 * overlay is skipped without error.
 */
package elreDex.initializeProcess.binPerformance;

/** Turns scripts in the overlay on or off. */
final class SetJavaScriptEnabledTask implements Runnable {
    final int viewId;
    final boolean enabled;

    SetJavaScriptEnabledTask(int viewId, boolean enabled) {
        this.viewId = viewId;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.getSettings().setJavaScriptEnabled(this.enabled);
        }
    }
}
