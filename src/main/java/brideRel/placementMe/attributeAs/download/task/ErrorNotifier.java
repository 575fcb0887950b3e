/*
 * A runnable that ListenerDispatcher posts to the main thread to hand an error type and message to
 * the caller's download listener. This is how asynchronous failures reach caller code on the main
 * thread. The task, error type and message are fixed when the runnable is built.
 */
package brideRel.placementMe.attributeAs.download.task;

import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;

class ErrorNotifier implements Runnable {

        final ListenerDispatcher ListenerDispatcher ;
        final DownloadListener downloadingListener ;
        final DownloadTask downloadInfo ;
        final int errorType ;
        final String msg ;

        ErrorNotifier(ListenerDispatcher ListenerDispatcher, DownloadListener downloadingListener, DownloadTask
                downloadInfo, int errorType, String msg) {
            this.ListenerDispatcher = ListenerDispatcher ;
            this.downloadingListener = downloadingListener ;
            this.downloadInfo = downloadInfo ;
            this.errorType = errorType ;
            this.msg = msg ;
        }

        @Override
        public void run() {
            downloadingListener.onDownloadError(downloadInfo, errorType, msg);
        }
    }
