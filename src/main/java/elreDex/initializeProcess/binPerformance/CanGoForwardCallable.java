/*
 * Looks up the overlay by id in the shared overlay map and answers whether it can go forward; a
 * missing id gives false rather than an error.
 */
package elreDex.initializeProcess.binPerformance;

import java.util.concurrent.Callable;

/** Whether the overlay can go forward. */
final class CanGoForwardCallable implements Callable<Boolean> {
    final int viewId;

    CanGoForwardCallable(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public Boolean call() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        return view != null ? view.canGoForward() : false;
    }
}
