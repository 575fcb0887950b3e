package elreDex.initializeProcess.binPerformance;

import java.util.concurrent.Callable;

final class CanGoBackTask implements Callable {
    final int id;

    CanGoBackTask(int id) {
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        return canGoBack();
    }

    public Boolean canGoBack() throws Exception {
        ManagedWebView webComp = (ManagedWebView) suspDeclarationHash.webViews.get(this.id);
        return webComp != null && webComp.canGoBack();
    }
}
