/*
 * Collects the outcome of a synchronous download, so DownloadManager.downloadSync can return it
 * after the task has run on the same thread.
 */
package brideRel.placementMe.attributeAs.download.task;

import java.io.File;

import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;

class SyncDownloadListener implements DownloadListener {

    final DownloadManager manager ;
    private File result ;

    SyncDownloadListener(DownloadManager manager) {
        this.manager = manager ;
        this.result = null ;
    }

    @Override
    public void onDownloadComplete(DownloadTask downloadTask, File file) {
        // Reads the file from the request; DownloadTask.run passes that same file as the argument.
        this.result = downloadTask.getRequest().getFile() ;
    }

    @Override
    public void onDownloadError(DownloadTask downloadTask, int errorCode, String errorMsg) {

    }

    public File getResult() {
        return result;
    }
}
