package elreDex.initializeProcess.binPerformance;

import android.content.Context;
import android.webkit.WebView;

/** A web overlay over the game, known to the engine by its id. */
class ManagedWebView extends WebView {
    final OverlayClient client;
    private String eventName;

    ManagedWebView(Context context, int viewId) {
        super(context);
        this.client = new OverlayClient(viewId);
        setWebViewClient(this.client);
        setWebChromeClient(new ConsoleLoggingChromeClient(this));
    }

    String getEventName() {
        return this.eventName;
    }

    void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
