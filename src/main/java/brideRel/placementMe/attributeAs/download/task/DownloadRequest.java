/*
 * Holds what one download needs: a tag, a source URL, a target file, and the completion and
 * progress listeners. DownloadTask copies both listeners when it is built, so later calls to the
 * setters do not affect an existing task. For downloads started through DownloadManager.download
 * the listener is the manager's dispatcher. downloadSync instead passes its own
 * SyncDownloadListener and the caller's progress listener directly.
 */
package brideRel.placementMe.attributeAs.download.task;

import java.io.File;

import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;
import brideRel.placementMe.attributeAs.app.download.listener.ProgressListener;

public class DownloadRequest {

    /**
     * Together with url, identifies an in-flight download in DownloadManager, and is compared with
     * a view's registered tag to detect stale progress views.
     */
    private String tag ;
    private String url ;
    private File file ;
	private DownloadListener listener ;
	private ProgressListener progressListener ;

	public DownloadRequest(String tag, String url, File file, DownloadListener listener, ProgressListener progressListener) {
        this.tag = tag ;
        this.url = url ;
        this.file = file ;
		this.listener = listener ;
		this.progressListener = progressListener;
	}

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

	public DownloadListener getListener() {
		return listener ;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener ;
	}

	public ProgressListener getProgressListener() {
		return progressListener ;
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener ;
	}

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
