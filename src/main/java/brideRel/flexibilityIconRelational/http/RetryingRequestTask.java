/*
 * Runs one Apache HttpClient request on a worker thread, retrying certain I/O failures, and
 * reports the outcome to an AsyncResponseHandler. run calls makeRequestWithRetries, which loops
 * over makeRequest until it succeeds, hits a failure that is not retried, or the client's retry
 * handler says stop. A 200 response goes to processResponse, and the cache listener is passed only
 * when the DownloadManager settings enable caching. Every other outcome reaches the callback
 * through sendFailureMessage, and each step first checks that the callback is not null.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

class RetryingRequestTask implements Runnable {
    final DownloadManager downloadManager;
    private final AbstractHttpClient client;
    private final HttpContext context;
    private final HttpUriRequest request;
    private final AsyncResponseHandler callback;
    /**
     * Counts failed attempts across loop passes and is passed to the retry handler, which decides
     * from it whether to try again.
     */
    private int executionCount;

    public RetryingRequestTask(DownloadManager downloadManager, AbstractHttpClient client, HttpContext context, HttpUriRequest request, AsyncResponseHandler callback) {
        this.downloadManager = downloadManager;
        this.client = client;
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    private void makeRequest() throws IOException {
        HttpResponse response;

        // An interrupted thread sends no request and reports nothing.
        if (!Thread.currentThread().isInterrupted()) {
            try {
                response = client.execute(this.request, this.context);

                // Only status 200 counts as success; any other code, including other 2xx codes, is
                // reported as a failure carrying that code.
                if (response.getStatusLine().getStatusCode() == org.apache.http.HttpStatus.SC_OK) {
                    if (!Thread.currentThread().isInterrupted()) {
                        if (this.callback != null) {
                            if (downloadManager.settings.isCacheEnabled()) {
                                this.callback.processResponse(request.getRequestLine().getUri(), downloadManager.settings.getListener(), response);
                            } else {
                                this.callback.processResponse(request.getRequestLine().getUri(), null, response);
                            }
                        }
                    }
                } else {
                    // Consuming the entity releases the underlying connection back to the client
                    // before the failure is reported.
                    EntityUtils.consume(response.getEntity());
                    if (this.callback != null) {
                        this.callback.sendFailureMessage(new IOException(StringFog.decrypt("") + response.getStatusLine().getStatusCode()), StringFog.decrypt(""));
                    }
                }
            } catch (IOException e) {
                // Once the thread is interrupted, I/O errors are swallowed so that a cancelled
                // task stays silent.
                if (!Thread.currentThread().isInterrupted()) {
                    throw e;
                }
            }
        }
    }

    private void makeRequestWithRetries() throws ConnectException {
        boolean retry = true;
        IOException cause = null;
        HttpRequestRetryHandler retryHandler = client.getHttpRequestRetryHandler();

        while (retry) {
            try {
                makeRequest();
                return;
            } catch (UnknownHostException e) {
                if (this.callback != null) {
                    this.callback.sendFailureMessage(e, StringFog.decrypt(""));
                }
                return;
            } catch (SocketException e) {
                if (this.callback != null) {
                    this.callback.sendFailureMessage(e, StringFog.decrypt(""));
                }
                return;
            } catch (SocketTimeoutException e) {
                if (this.callback != null) {
                    this.callback.sendFailureMessage(e, StringFog.decrypt(""));
                }
                return;
            } catch (IOException e) {
                cause = e;
                retry = retryHandler.retryRequest(cause, ++executionCount, context);
            } catch (NullPointerException e) {
                cause = new IOException(StringFog.decrypt("") + e.getMessage());
                retry = retryHandler.retryRequest(cause, ++executionCount, context);
            }
        }

        // Reached only after the retry handler refuses a further attempt; the last failure is
        // attached as the cause.
        ConnectException ex = new ConnectException();
        ex.initCause(cause);
        throw ex;
    }

    @Override
    public void run() {
        try {
            makeRequestWithRetries();
        } catch (IOException ex) {
            if (this.callback != null) {
                this.callback.sendFailureMessage(ex, StringFog.decrypt(""));
            }
        } catch (Exception ex) {
            if (this.callback != null) {
                this.callback.sendFailureMessage(ex, StringFog.decrypt(""));
            }
        }
    }
}
