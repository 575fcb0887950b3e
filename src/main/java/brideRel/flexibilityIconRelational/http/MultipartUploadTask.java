/*
 * Uploads a list of streams as a multipart request on an AsyncTask and reports the outcome to a
 * TransferCallback. doInBackground opens an HttpURLConnection to the URL in args[0] and applies
 * the manager's timeouts and user agent. It writes one part per stream, then a closing boundary,
 * and reads the whole response into a StringBuilder. It returns either that text or the caught
 * exception. onPostExecute, which AsyncTask runs on the main thread, turns an exception into
 * onFailure with a code and turns text into onSuccess.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import android.os.AsyncTask;

import brideRel.flexibilityIconRelational.logging.IoUtils;

class MultipartUploadTask extends AsyncTask<Object, Object, Object> {
    final DownloadManager downloadManager;
    private TransferCallback callback;
    private FormParams params;

    public MultipartUploadTask(DownloadManager downloadManager, FormParams params, TransferCallback callback) {
        super();
        this.downloadManager = downloadManager;
        this.callback = callback;
        this.params = params;
    }

    @Override
    protected Object doInBackground(Object... args) {
        // The same boundary goes into the content-type header and into every delimiter written
        // below, so the server can split the body; the two uses must stay identical.
        String boundary = StringFog.decrypt("");
        StringBuilder result;
        int count;
        DataInputStream inputStream = null;
        DataOutputStream w = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(args[0].toString());
            final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod(StringFog.decrypt(""));
            conn.setReadTimeout(downloadManager.settings.getReadTimeout());
            conn.setConnectTimeout(downloadManager.settings.getConnectTimeout());
            conn.setRequestProperty(StringFog.decrypt(""), downloadManager.settings.getUserAgent());
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            conn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt("") + boundary);
            // getOutputStream opens the connection, so every request property must be set before
            // this line.
            w = new DataOutputStream(conn.getOutputStream());
            byte[] prex = (StringFog.decrypt("") + boundary + StringFog.decrypt("")).getBytes();
            for (int j = 0, i = params.streams.size(); j < i; ++j) {
                // Each part header carries the loop index j, so the parts are told apart by their
                // position 0, 1, 2 and so on.
                w.write((StringFog.decrypt("") + boundary + StringFog.decrypt("") + StringFog.decrypt("") + j + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("")).getBytes());
                inputStream = new DataInputStream(params.streams.get(j));
                byte[] bufferOut = new byte[1024];
                int bytes = 0;
                // Copies the stream in 1024-byte chunks until read returns -1, so an empty stream
                // produces a part with no data.
                while (-1 != (bytes = inputStream.read(bufferOut))) {
                    w.write(bufferOut, 0, bytes);
                }
                // The CRLF ends this part's data before the next boundary line.
                w.write("\r\n".getBytes());
            }
            // Written once after all parts as the closing delimiter; with zero streams the body
            // holds only this delimiter.
            w.write(prex);
            w.flush();
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            result = new StringBuilder();
            // getContentLength returns -1 when the server sends no length, so the reported total
            // can be -1.
            final int size = conn.getContentLength();
            int current = 0;
            char[] buffer = new char[512];
            while ((count = reader.read(buffer)) != -1) {
                result.append(buffer, 0, count);
                if (callback.isCancelled()) {
                    current += count;
                    publishProgress((long) size, (long) current);
                }
            }
            conn.disconnect();
        } catch (MalformedURLException e) {
            // Exceptions are returned instead of thrown so that onPostExecute can choose the
            // failure code by exception type.
            return e;
        } catch (IOException e) {
            return e;
        } finally {
            IoUtils.closeQuietly(w, inputStream, reader);
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        // The values are the two longs passed to publishProgress: first the total size, then the
        // characters read so far.
        callback.onProgress((Long) values[0], (Long) values[1]);
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // MalformedURLException is a subclass of IOException, so it must be tested first to get
        // code 3721 instead of 3722.
        if (o instanceof MalformedURLException) {
            callback.onFailure(((Throwable) o), 3721, StringFog.decrypt(""));
        } else if (o instanceof IOException) {
            callback.onFailure(((Throwable) o), 3722, StringFog.decrypt(""));
        } else {
            callback.onSuccess(o);
        }
    }
}
