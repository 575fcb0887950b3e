/*
 * Receives a download's progress as the bytes done so far and the total size.
 */
package brideRel.placementMe.attributeAs.app.download.listener;

import brideRel.placementMe.attributeAs.download.task.DownloadTask;

public interface ProgressListener {

    void onProgress(DownloadTask downloadTask, long current, long totalSize);
}
