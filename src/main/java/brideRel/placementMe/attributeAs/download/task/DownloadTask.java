/*
 * Performs one HTTP download and streams the response body into the request's target file. It
 * reports the outcome to the request's listener, and cumulative byte counts to its progress
 * listener, on the thread that runs it. The byte counters it updates while streaming let
 * attachProgressAware compute a percentage for a view bound partway through. A bound view receives
 * progress through dispatchProgress only while it is not cleared and its registered tag in
 * DownloadManager still equals this request's tag.
 */
package brideRel.placementMe.attributeAs.download.task;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.okhttp3.Request;
import org.cocos2dx.okhttp3.Response;
import org.cocos2dx.okhttp3.ResponseBody;

import brideRel.placementMe.attributeAs.app.HttpClient;
import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ViewTarget;
import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;
import brideRel.placementMe.attributeAs.app.download.listener.ProgressListener;

public class DownloadTask implements Runnable {

	/**
	 * Volatile because attachProgressAware may replace it from another thread while run is in
	 * progress; readers copy it to a local first, so the null check and the use see the same view.
	 */
	private volatile ViewTarget progressAware ; 


	private DownloadRequest request ;
	private DownloadListener listener ;
	private ProgressListener progressListener ;
	private DownloadManager manager ;
	/**
	 * Written by run after each chunk and read by attachProgressAware to compute a percentage.
	 */
	private long totalBytes ;
	private long downloadedBytes ;
	private boolean sync = false ;


	public void setSync(boolean sync) {
		this.sync = sync ;
	}

	public boolean isSync() {
		return sync ;
	}



	public DownloadTask(DownloadRequest request, DownloadManager manager, ViewTarget progressAware) {
		this.request = request ;
		this.listener = request.getListener() ;
		this.progressListener = request.getProgressListener() ;
		this.manager = manager ;
		this.progressAware = progressAware ;
	}



	@SuppressWarnings("resource")


	public void attachProgressAware(ViewTarget progressAware, Handler mainHandler) {
		this.progressAware = progressAware ;
		if(progressAware != null) {
			// an unknown size is treated as Integer.MAX_VALUE to avoid dividing by zero
			long progressTotalBytes = this.totalBytes == 0 ? Integer.MAX_VALUE : this.totalBytes ;
			// For example, 512 of 2048 bytes gives 25.
			final int progress = (int)((float)downloadedBytes / progressTotalBytes * 100);
			mainHandler.post(new ProgressUpdater(this, progressAware, progress)) ;
		}
	}

	@Override
	public void run() {
		Request httpRequest = null ;
		try {
			httpRequest = new Request.Builder()
					.url(request.getUrl())
					.tag(buildCacheKey(request))
					.build();
		} catch (Exception e1) {
			// A request that cannot be built, such as one with a malformed URL, is reported as
			// requestError and ends the task without touching the network or the progress tag.
			e1.printStackTrace();
			if(listener != null) {
				listener.onDownloadError(this, DownloadErrorCodes.requestError, e1.getMessage());
			}
			return ;
		}
		Response response ;
		try {
			response = HttpClient.execute(httpRequest);
			if(response.isSuccessful()) {
				final ResponseBody body = response.body();
				final long totalBytes = body.contentLength();
				// Both streams are closed by try-with-resources even if a read or write throws,
				// and the exception then reaches the IOException handler below.
				try (InputStream is = body.byteStream();
						FileOutputStream fileOut = new FileOutputStream(request.getFile())) {
					byte[] buffer = new byte[1024];//缓冲区
					int len = -1;
					long currentBytes = 0;
					// The count grows before each notification, so the listener gets running
					// totals, for example 1024, 2048 and then 2500 for a 2500-byte body when each
					// read fills the buffer.
					while ((len = is.read(buffer)) != -1) {
						currentBytes += len ;
						fileOut.write(buffer, 0, len);
						downloadedBytes = currentBytes ;
						this.totalBytes = totalBytes ;
						if(progressListener != null) {
							progressListener.onProgress(this,  currentBytes, totalBytes);
						}
					}
				}
                // Completion is reported only after the file stream has been closed.
                if(listener != null) {
                	listener.onDownloadComplete(this, request.getFile());
                }
			} else {
				response.close();
				if(listener != null) {
					// The text of Response.toString() is passed as the message.
					listener.onDownloadError(this, DownloadErrorCodes.httpError, response.toString());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			if(listener != null) {
				listener.onDownloadError(this, DownloadErrorCodes.ioError, e.getMessage());
			}
		}
		// Reached after success or either error path, and clears this view's entry in the
		// manager's progress tags.
		ViewTarget progressAware = this.progressAware ;
		if (progressAware != null) {
			manager.removeProgressTag(progressAware);
		}
	}

	private String buildCacheKey(DownloadRequest request) {
		// The request tag followed by the URL's hashCode, for example tag "t" and URL "abc" give
		// "t96354"; a null tag becomes the text "null".
		return request.getTag() + request.getUrl().hashCode() ;
	}

    public DownloadRequest getRequest() {
        return request;
    }


    private boolean isProgressAwareDestroyed(ViewTarget progressAware) {
        return progressAware.isViewCleared() ;
    }

    /**
     * True when the view has since been assigned another download's tag, or has no tag registered.
     */
    private boolean isProgressAwareStale(ViewTarget progressAware) {
        String progressTag = manager.getProgressTag(progressAware);
        return !request.getTag().equals(progressTag) ;
    }

	/**
	 * Takes a percentage; nothing reaches the view unless it is bound, not cleared and not stale.
	 */
	public void dispatchProgress(int progress) {
		ViewTarget progressAware = this.progressAware ;
		if(progressAware != null && !isProgressAwareDestroyed(progressAware) && !isProgressAwareStale(progressAware)) {
			progressAware.updateProgress(progress);
		}
	}
}
