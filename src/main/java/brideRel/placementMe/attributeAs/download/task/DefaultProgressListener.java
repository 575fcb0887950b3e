/*
 * Looks up the ProgressListener registered for a task in the manager and posts a percentage update
 * to the manager's main handler.
 */
package brideRel.placementMe.attributeAs.download.task;

import brideRel.placementMe.attributeAs.app.download.listener.ProgressListener;

class DefaultProgressListener implements ProgressListener {

	final DownloadManager manager ;

	DefaultProgressListener(DownloadManager manager) {
		this.manager = manager ;
	}

	@Override
	public void onProgress(DownloadTask downloadTask, long current, long totalSize) {
		ProgressListener progressListener = manager.progressListeners.get(downloadTask) ;
		if(progressListener != null) {
			// an unknown size is treated as Integer.MAX_VALUE to avoid dividing by zero
			long progressTotalBytes = totalSize <= 0 ? Integer.MAX_VALUE : totalSize ;
			// E.g. 50 of 200 bytes gives 25; with a size of 0, 50 / Integer.MAX_VALUE rounds down
			// to 0.
			int progress = (int)((float)current / progressTotalBytes * 100);
			manager.mainHandler.post(new ProgressNotifier(this, downloadTask, progress, progressListener, current, totalSize)) ;
		}
	}
}
