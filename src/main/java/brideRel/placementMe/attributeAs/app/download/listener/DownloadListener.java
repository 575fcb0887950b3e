/*
 * Receives a download's outcome: the finished file on success, or an error code and message on
 * failure.
 */
package brideRel.placementMe.attributeAs.app.download.listener;

import java.io.File;

import brideRel.placementMe.attributeAs.download.task.DownloadTask;

public interface DownloadListener {

    void onDownloadComplete(DownloadTask downloadTask, File file);

    void onDownloadError(DownloadTask downloadTask, int errorCode, String errorMsg);
}
