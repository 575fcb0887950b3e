/*
 * Downloads one URL into a local file with several BlockDownloadThread workers, each responsible
 * for a fixed-size block, and resumes from per-thread byte counts kept in PositionStore. The
 * constructor creates the file, and fetchMetadata fetches the content length, restores saved
 * positions and sizes the blocks. execute then presizes the file, starts a worker for each
 * unfinished block and polls until all are done, restarting any worker that reports -1. Workers
 * report back through ThreadProgressListener to add to downloadedBytes and persist their position.
 */
package brideRel.flexibilityIconRelational.download;

import android.util.SparseIntArray;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.http.TransferCallback;

public class MultiThreadDownloader implements ThreadProgressListener {
    private String fileUrl;
    /**
     * Bytes done across all threads, seeded from saved positions and increased by workers through
     * addDownloaded.
     */
    int downloadedBytes = 0;
    int totalLength = 0;
    private int blockSize;
    /**
     * Slot i holds the worker with thread id i + 1; a null slot means that block needed no work.
     */
    private BlockDownloadThread[] threads;
    /**
     * Thread id, starting at 1, mapped to the bytes already downloaded in that thread's block.
     */
    private SparseIntArray positions;
    private PositionStore positionStore;
    private File outputFile;

    public MultiThreadDownloader(String fileUrl, File downloadFile, int threadNum) {
        this.positions = new SparseIntArray();
        this.fileUrl = fileUrl;
        this.positionStore = new PositionStore();
        this.threads = new BlockDownloadThread[threadNum];
        if (downloadFile.isDirectory()) {
            throw new RuntimeException(
                    StringFog.decrypt(""));
        }
        if (!downloadFile.exists()) {
            try {
                downloadFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(StringFog.decrypt(""));
            }
        }
        this.outputFile = downloadFile;
        // The network request runs in the constructor, so creating a downloader blocks until the
        // server answers and throws RuntimeException on failure.
        fetchMetadata(fileUrl);
    }

    /**
     * The token argument is the same URL passed by the constructor; it is also sent as a header
     * value and used as the key for loading saved positions.
     */
    private void fetchMetadata(String token) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod(
                    StringFog.decrypt(""));
            conn.setRequestProperty(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            conn.setRequestProperty(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            conn.setRequestProperty(
                    StringFog.decrypt(""),
                    token);
            conn.setRequestProperty(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            conn.setRequestProperty(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));

            conn.connect();

            int responseCode = conn.getResponseCode();

            // Any status other than 200, including 206, is treated as a failure.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException(
                        StringFog.decrypt("") + responseCode);
            }

            this.totalLength = conn.getContentLength();
            // getContentLength returns -1 when the size is unknown, so such a download is refused
            // here.
            if (this.totalLength <= 0) {
                throw new RuntimeException(
                        StringFog.decrypt(""));
            }

            SparseIntArray map = positionStore.loadPositions(token);
            if (map.size() > 0) {
                for (int i = 0; i < map.size(); i++) {
                    positions.put(map.keyAt(i), map.valueAt(i));
                }
            }

            // Saved counts are used only when there is one per thread; otherwise downloadedBytes
            // stays 0 and initThreads resets every position.
            if (positions.size() == threads.length) {
                for (int i = 0; i < threads.length; i++) {
                    downloadedBytes +=
                            positions.get(i + 1);
                }
            }

            // Round up so the blocks of all threads cover the whole file
            blockSize = totalLength % threads.length == 0
                    ? totalLength / threads.length
                    : totalLength / threads.length + 1;

        } catch (MalformedURLException e) {
            throw new RuntimeException(
                    StringFog.decrypt(""), e);
        } catch (IOException e) {
            throw new RuntimeException(
                    StringFog.decrypt(""), e);
        }
    }

    public int getTotalLength() {
        return this.totalLength;
    }

    @Override
    public synchronized void addDownloaded(int bytes) {
        this.downloadedBytes += bytes;
    }

    @Override
    public synchronized void savePosition(int threadId, int downloadedBytes) {
        // Persists the whole map, not just this thread's entry, on PositionStore's single
        // background thread.
        positions.put(threadId, downloadedBytes);
        positionStore.savePositions(fileUrl, positions);
    }

    @Override
    public int execute() {
        return this.execute(null);
    }

    @Override
    public int execute(TransferCallback callback) {
        // Sets the file to its full length before any worker starts.
        URL downloadUrl = prepareFile();
        initThreads(downloadUrl);

        boolean isCompleted;
        // Polls without sleeping until no non-null worker is unfinished; a failed worker makes
        // verifyThread throw, so execute ends with a RuntimeException.
        do {
            isCompleted = true;
            int i = 0;
            for (; i < threads.length; i++) {
                verifyThread(threads[i]);
                if (threads[i] != null && !threads[i].isCompleted()) {
                    isCompleted = false;

                    // A worker that reports -1 is replaced by a new thread with the same id,
                    // starting from that id's stored position.
                    if (-1 == threads[i].getDownloadedBytes()) {
                        threads[i] = new BlockDownloadThread(this,
                                downloadUrl,
                                outputFile,
                                blockSize,
                                positions.get(i + 1),
                                i + 1);
                        threads[i].start();
                    }

                }

            }
            // Checked on each polling round, but it only posts when a callback is given and that
            // callback reports cancellation.
            notifyComplete(callback);
        } while (!isCompleted);


        // Saved positions are deleted only after every block finishes, so an interrupted run can
        // resume later.
        positionStore.deletePositions(fileUrl);
        return downloadedBytes;
    }

    private URL prepareFile() {
        try {
            RandomAccessFile file = new RandomAccessFile(
                    outputFile,
                    StringFog.decrypt(""));
            if (this.totalLength > 0) {
                file.setLength(this.totalLength);
            }
            file.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(
                    StringFog.decrypt(""), e);
        } catch (IOException exception) {
            throw new RuntimeException(
                    StringFog.decrypt(""), exception);
        }

        try {
            return new URL(fileUrl);
        } catch (MalformedURLException exception) {
            throw new RuntimeException(
                    StringFog.decrypt(""), exception);
        }
    }

    private void initThreads(URL downloadUrl) {
        // Without exactly one saved entry per thread, every block restarts from 0, with ids 1 to
        // threadNum.
        if (positions.size() != threads.length) {
            positions.clear();
            for (int i = 0; i < threads.length; i++) {
                positions.put(i + 1, 0);
            }
        }

        for (int i = 0; i < threads.length; i++) {
            int downloadLength = positions.get(i + 1);

            verifyThread(threads[i]);

            // A block gets no worker once its thread reached blockSize or the whole file is
            // counted; for example, 10 bytes over 3 threads gives blockSize 4, so thread 2 with 4
            // saved bytes is skipped.
            if (downloadLength < blockSize && downloadedBytes < totalLength) {
                threads[i] = new BlockDownloadThread(this,
                        downloadUrl,
                        outputFile,
                        blockSize,
                        positions.get(i + 1),
                        i + 1);
                threads[i].setPriority(Thread.MAX_PRIORITY);
                threads[i].start();
            } else {
                threads[i] = null;
            }
        }
        // Writes the starting positions for this URL to the store before polling begins.
        positionStore.resetPositions(fileUrl, positions);
    }

    private void notifyComplete(TransferCallback callback) {
        if (callback != null && callback.isCancelled()) {
            ActivityTracker.getInstance()
                    .getCurrentActivity()
                    .runOnUiThread(new CallbackNotifier(this, callback));
        }
    }

    private void verifyThread(BlockDownloadThread thread) {
        // Any failed worker aborts the whole download; this check runs when threads are created
        // and on each polling round.
        if (thread != null && true == thread.isFailed()) {
            throw new RuntimeException(
                    StringFog.decrypt(""));
        }

    }
}
