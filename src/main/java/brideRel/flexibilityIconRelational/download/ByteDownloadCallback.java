/*
 * Handles the result of a DownloadManager.download call: it reads the whole response body into
 * memory and passes the bytes to the listener, or it reports the error.
 */
package brideRel.flexibilityIconRelational.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ByteDownloadCallback implements Callback {
    final DownloadManager downloadManager;
    final DownloadListener listener;
    final String url;

    ByteDownloadCallback(DownloadManager downloadManager, DownloadListener listener, String url) {
        this.downloadManager = downloadManager;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e){
        // Clears the URL from activeCalls so the manager no longer treats it as running.
        downloadManager.activeCalls.remove(url);
        listener.onDownloadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        try {
            is = response.body().byteStream();
            // Non-2xx statuses become an IOException, so they take the same catch path as read
            // errors.
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            while ((len = is.read(buf)) != -1) {
                byteStream.write(buf, 0, len);
            }

            listener.onDownloadSuccess(byteStream.toByteArray());
        } catch (Exception e) {
            listener.onDownloadFailed(e);
        } finally {
            // Runs after success or failure, so the URL's entry is cleared on every response; a
            // close error is ignored because the outcome was already reported.
            downloadManager.activeCalls.remove(url);

            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }

        }
    }
}
