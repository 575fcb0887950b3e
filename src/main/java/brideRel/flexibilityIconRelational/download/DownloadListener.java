/*
 * Callbacks for percentage progress, finished bytes and failure of a download.
 */
package brideRel.flexibilityIconRelational.download;

public interface DownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(byte[] fileBytes);

    void onDownloadFailed(Throwable error);
}
