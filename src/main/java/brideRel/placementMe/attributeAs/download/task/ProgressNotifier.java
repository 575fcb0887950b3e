/*
 * A runnable that delivers one progress step. The percentage goes to the task's bound view through
 * dispatchProgress, which skips cleared and stale views. The raw byte counts go to the given
 * progress listener.
 */
package brideRel.placementMe.attributeAs.download.task;

import brideRel.placementMe.attributeAs.app.download.listener.ProgressListener;

class ProgressNotifier implements Runnable {

        final DefaultProgressListener DefaultProgressListener ;
        final DownloadTask downloadTask ;
        final long current ;
        final long totalSize ;
        final int progress ;
        final ProgressListener progressListener ;

        ProgressNotifier(DefaultProgressListener DefaultProgressListener, DownloadTask downloadTask, int
                progress, ProgressListener progressListener, long current, long totalSize) {
            this.DefaultProgressListener = DefaultProgressListener ;
            this.downloadTask = downloadTask ;
            this.current = current ;
            this.totalSize = totalSize ;
            this.progress = progress ;
            this.progressListener = progressListener ;
        }

        @Override
        public void run() {
            downloadTask.dispatchProgress(progress);
            // Called after the view update and without a null check, so progressListener must be
            // set when this runnable is built.
            progressListener.onProgress(downloadTask, current, totalSize);
        }
    }
