/*
 * Shared completion listener that DownloadManager installs on every asynchronous request. On
 * success or failure it removes the task's caller listener, its progress listener and its task
 * list entry, then forwards the outcome. Removing the list entry lets a later download with the
 * same tag and URL start again.
 */
package brideRel.placementMe.attributeAs.download.task;

import java.io.File;

import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;

class ListenerDispatcher implements DownloadListener {
	
	final DownloadManager manager ;
	
	ListenerDispatcher(DownloadManager manager) {
		this.manager = manager ;
	}
	
	
	@Override
	public void onDownloadError(DownloadTask download, int errorType, String msg) {
		// remove both fetches and clears the caller's listener, so a second call for the same task
		// finds null and forwards nothing.
		DownloadListener downloadingListener = manager.listeners.remove(download);
        manager.progressListeners.remove(download);
        synchronized (manager.tasks) {
            manager.tasks.remove(download);
        }
		if(downloadingListener != null) {
			// synchronous downloads report on the calling thread, others on the main thread
			if(download.isSync()) {
				downloadingListener.onDownloadError(download, errorType, msg);
			} else {
				manager.mainHandler.post(new ErrorNotifier(this, downloadingListener, download, errorType, msg));
			}
		}
	}

	@Override
	public void onDownloadComplete(DownloadTask download, File file) {
		DownloadListener downloadingListener = manager.listeners.remove(download);
        manager.progressListeners.remove(download);
        synchronized (manager.tasks) {
            manager.tasks.remove(download);
        }
		if(downloadingListener != null) {
			if(download.isSync()) {
				downloadingListener.onDownloadComplete(download, file);
			} else {
				// CompleteNotifier carries the file to the caller's listener on the main thread.
				manager.mainHandler.post(new CompleteNotifier(this, downloadingListener, download, file));
			}
		}
	}
}
