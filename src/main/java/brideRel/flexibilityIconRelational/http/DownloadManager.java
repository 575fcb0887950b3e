/*
 * Builds one pooled Apache HTTP client and one fixed thread pool from an HttpConfig, then sends
 * each call to a task class. post builds the request itself and runs a RetryingRequestTask on the
 * pool with its own context, while fetch, upload and download start a UrlFetchTask,
 * MultipartUploadTask or DownloadTask of their own. Each task gets this manager, and the config
 * stays reachable in settings. If the config has no listener, the cache store singleton is put in
 * before anything else is set up.
 */
package brideRel.flexibilityIconRelational.http;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;

import brideRel.flexibilityIconRelational.cache.CacheStoreImpl;

/**
 * Front of the http client: requests through the Apache client with its retry handler,
 * plain url fetches, multipart uploads and multi-thread file downloads, answered from the response cache.
 */
public class DownloadManager {

    final HttpConfig settings;

    private final DefaultHttpClient client;

    private final ExecutorService pool;

    public DownloadManager(HttpConfig config) {
        settings = config;
        if (settings.getListener() == null) {
            settings.setListener(CacheStoreImpl.getInstance());
        }
        // A pooling connection manager lets the pool's threads send requests through this one
        // client at the same time.
        client = new DefaultHttpClient(new PoolingClientConnectionManager());
        HttpParams params = client.getParams();
        // Timeouts, user agent and retry handler go into the client's params here, before the pool
        // exists, so every request uses them.
        HttpConnectionParams.setConnectionTimeout(params, settings.getConnectTimeout());
        HttpConnectionParams.setSoTimeout(params, settings.getReadTimeout());
        HttpProtocolParams.setUserAgent(params, settings.getUserAgent());
        client.setHttpRequestRetryHandler(new RetryHandler(settings.getMaxRetries()));
        pool = Executors.newFixedThreadPool(settings.getPoolSize());
    }

    public void post(String url, EntityProvider params, AsyncResponseHandler handler) {
        HttpPost request = new HttpPost(url);
        // When params is null, the POST is sent with no body.
        if (params != null) {
            request.setEntity(params.getEntity());
        }
        // A fresh BasicHttpContext for each request keeps one request's execution state apart from
        // the others on the shared client.
        pool.submit(new RetryingRequestTask(this, client, new BasicHttpContext(), request, handler));
    }

    public void fetch(String url, EntityProvider params, TransferCallback callback) {
        new UrlFetchTask(this, params, callback, url).execute();
    }

    public void upload(String url, FormParams params, TransferCallback callback) {
        new MultipartUploadTask(this, params, callback).execute(url);
    }

    public void download(String url, File saveFile, TransferCallback callback) {
        new DownloadTask(this, saveFile, callback).execute(url);
    }
}
