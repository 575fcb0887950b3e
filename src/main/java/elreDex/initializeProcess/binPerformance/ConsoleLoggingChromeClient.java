/*
 * WebChromeClient for a ManagedWebView that sends page console messages and JavaScript alerts to
 * AppLogger.debug instead of letting the WebView handle them. Console entries are logged with
 * their message, line number and source; alerts are logged with their URL, message and result
 * object.
 */
package elreDex.initializeProcess.binPerformance;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class ConsoleLoggingChromeClient extends WebChromeClient {
    final ManagedWebView host;

    ConsoleLoggingChromeClient(ManagedWebView host) {
        this.host = host;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        AppLogger.debug(
                StringFog.decrypt(""),
                consoleMessage.message() +
                StringFog.decrypt("") +
                consoleMessage.lineNumber() +
                StringFog.decrypt("") +
                consoleMessage.sourceId());
        // Returning true marks the console message as handled, so the WebView does not report it
        // through its own default path.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AppLogger.debug(
                StringFog.decrypt(""),
                StringFog.decrypt("") +
                url +
                StringFog.decrypt("") +
                message +
                StringFog.decrypt("") +
                result.toString());
        // The page's script waits until the JsResult is resolved, so confirming here lets it
        // continue; returning true tells the WebView not to show a dialog of its own.
        result.confirm();
        return true;
    }
}
