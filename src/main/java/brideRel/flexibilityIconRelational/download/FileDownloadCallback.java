/*
 * Writes the body of a downloadFile call into saveDir, under a name taken from the URL. It reports
 * percentage progress after each chunk, then success with an empty byte array because the data is
 * on disk. An existing file whose length equals the response's content length counts as done, and
 * its body is not read.
 */
package brideRel.flexibilityIconRelational.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {
    final DownloadManager downloadManager;
    final DownloadListener listener;
    final String saveDir;
    final String url;

    FileDownloadCallback(DownloadManager downloadManager, DownloadListener listener, String saveDir, String url) {
        this.downloadManager = downloadManager;
        this.listener = listener;
        this.saveDir = saveDir;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        downloadManager.activeCalls.remove(url);
        listener.onDownloadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        // Resolves saveDir to an absolute path, creating the directories when needed.
        String savePath = downloadManager.ensureDirectory(this.saveDir);

        try {
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            long total = response.body().contentLength();
            File file = new File(savePath, downloadManager.getFileName(url));

            // A file of matching size is taken as an earlier finished download and is not fetched
            // again.
            if (file.exists() && file.length() == total) {
                listener.onDownloadSuccess(new byte[]{});

                return;
            }

            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percentage of the total so far: for example, 1024 of 4096 bytes gives 0.25 * 100
                // = 25.
                int progress = (int) (sum * 1.0f / total * 100);
                listener.onDownloading(progress);
            }

            fos.flush();

            listener.onDownloadSuccess(new byte[]{});
        } catch (Exception e) {
            listener.onDownloadFailed(e);
        } finally {
            // Runs on every path, including the early return for an existing file, so the
            // activeCalls entry is cleared and both streams are closed.
            downloadManager.activeCalls.remove(url);
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
