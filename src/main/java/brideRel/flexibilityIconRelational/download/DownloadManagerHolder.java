/*
 * Holds the single DownloadManager, created when getInstance first loads this class.
 */
package brideRel.flexibilityIconRelational.download;

class DownloadManagerHolder {
    final static DownloadManager instance = new DownloadManager();

    private DownloadManagerHolder() {
    }
}
