package brideRel.flexibilityIconRelational.download;

import brideRel.flexibilityIconRelational.http.TransferCallback;

/**
 * Reports the downloader's total length and bytes so far to a TransferCallback. Both fields are
 * read when run executes, not when the task is built, so a delayed run reports newer numbers.
 */
class CallbackNotifier implements Runnable {


    CallbackNotifier(MultiThreadDownloader downloader, TransferCallback callback) {
        this.downloader = downloader;
        this.callback = callback;
    }


    final MultiThreadDownloader downloader;

    final TransferCallback callback;


    @Override
    public void run() {

        this.callback.onProgress(this.downloader.totalLength, this.downloader.downloadedBytes);
    }
}
