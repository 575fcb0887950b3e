/*
 * Fetches a URL as text on an AsyncTask, with an optional string cache. doInBackground first
 * checks the cache listener from the DownloadManager settings, then opens an HttpURLConnection and
 * writes the params as the body. It returns the text, or the exception it caught. onPostExecute
 * runs on the UI thread and sends exceptions to onFailure and text to onSuccess, and it stores
 * successful text in the cache when caching is enabled. Progress is sent from the background loop
 * and delivered through onProgressUpdate.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import android.os.AsyncTask;

import brideRel.flexibilityIconRelational.logging.IoUtils;

class UrlFetchTask extends AsyncTask<Void, Object, Object> {
    final DownloadManager downloadManager;
    private TransferCallback callback;
    private EntityProvider params;
    private String url;
    // The body is part of the request, so a cached reply is kept under the address and the body.
    private final String cacheKey;

    public UrlFetchTask(DownloadManager downloadManager, EntityProvider params, TransferCallback callback, String url) {
        this.downloadManager = downloadManager;
        this.callback = callback;
        this.params = params;
        this.url = url;
        this.cacheKey = params == null ? url : url + params;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        DataOutputStream output = null;
        InputStream inputStream = null;
        BufferedReader reader = null;
        StringBuilder stringBuilder = null;

        // The cache is always queried, but a hit is used only when caching is enabled.
        String result = downloadManager.settings.getListener().get(cacheKey);

        if (result != null && true == downloadManager.settings.isCacheEnabled()) {
            return result;
        }

        try {
            URL myUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) myUrl.openConnection();
            connection.setReadTimeout(downloadManager.settings.getReadTimeout());
            connection.setConnectTimeout(downloadManager.settings.getConnectTimeout());
            connection.setRequestProperty(StringFog.decrypt(""), downloadManager.settings.getUserAgent());
            connection.setRequestProperty(StringFog.decrypt(""), downloadManager.settings.getCookies());
            connection.setInstanceFollowRedirects(true);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod(StringFog.decrypt(""));
            connection.setUseCaches(false);
            connection.connect();
            // The body is the provider's toString output, written with writeBytes, which keeps
            // only the low byte of each char.
            if (params != null) {
                output = new DataOutputStream(connection.getOutputStream());
                output.writeBytes(params.toString());
                output.flush();
            }

            inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            stringBuilder = new StringBuilder();
            // getContentLength returns -1 when the server sends no length, so progress totals may
            // be -1.
            int fileLength = connection.getContentLength();

            int total = 0;
            char[] buffer = new char[1024];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                stringBuilder.append(buffer, 0, len);
                if (callback.isCancelled()) {
                    total += len;
                    publishProgress((long) fileLength, (long) total);
                }
            }

            connection.disconnect();
        } catch (MalformedURLException e) {
            return e;
        } catch (IOException e) {
            return e;
        } finally {
            IoUtils.closeQuietly(output, inputStream, reader);
        }
        // The result is a StringBuilder after a download, or a String after a cache hit; onSuccess
        // receives either one.
        return stringBuilder;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        // The values arrive as boxed Longs because publishProgress was passed long casts.
        callback.onProgress((long) values[0], (long) values[1]);
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        if (obj instanceof MalformedURLException) {
            // Two distinct fixed codes separate a malformed address from other I/O failures.
            callback.onFailure((Throwable) obj, 0xE89, StringFog.decrypt(""));
        } else if (obj instanceof IOException) {
            callback.onFailure((Throwable) obj, 0xE8A, StringFog.decrypt(""));
        } else {
            callback.onSuccess(obj);
            // A cache hit is stored again under the same key, which leaves the cached value
            // unchanged.
            if (downloadManager.settings.isCacheEnabled()) {
                downloadManager.settings.getListener().put(cacheKey, obj.toString());
            }
        }
    }

}
