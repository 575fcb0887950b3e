/*
 * Runnable that hands a finished download's task and file to its DownloadListener, so the
 * completion call can be posted and run later, for example on a handler's thread.
 */
package brideRel.placementMe.attributeAs.download.task;

import java.io.File;

import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;

class CompleteNotifier implements Runnable {

        final ListenerDispatcher ListenerDispatcher ;
        final DownloadListener downloadingListener ;
        final DownloadTask downloadInfo ;
        final File file ;

        CompleteNotifier(ListenerDispatcher ListenerDispatcher, DownloadListener downloadingListener, DownloadTask
                downloadInfo, File file) {
            this.ListenerDispatcher = ListenerDispatcher ;
            this.downloadingListener = downloadingListener ;
            this.downloadInfo = downloadInfo ;
            this.file = file ;
        }

        @Override
        public void run() {
            // Runs on whatever thread executes this Runnable; the listener must be non-null.
            downloadingListener.onDownloadComplete(downloadInfo, file);
        }
    }
