/*
 * Callable that looks up a ManagedWebView by id in suspDeclarationHash.overlayViews and reports
 * whether it can go back. An id with no registered view yields false rather than an exception.
 */
package elreDex.initializeProcess.binPerformance;

import java.util.concurrent.Callable;

final class CanGoBackTask implements Callable<Boolean> {
    final int id;

    CanGoBackTask(int id) {
        this.id = id;
    }

    @Override
    public Boolean call() throws Exception {
        return canGoBack();
    }

    public Boolean canGoBack() throws Exception {
        ManagedWebView webComp = suspDeclarationHash.overlayViews.get(this.id);
        return webComp != null && webComp.canGoBack();
    }
}
