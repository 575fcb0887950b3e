/*
 * Callbacks a worker thread uses to add downloaded bytes and persist its position.
 */
package brideRel.flexibilityIconRelational.download;

public interface ThreadProgressListener extends DownloadTask {
    void addDownloaded(int size);

    void savePosition(int threadId, int pos);
}
