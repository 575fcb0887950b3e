/*
 * A runnable posted by DownloadTask.attachProgressAware to show the task's current percentage on a
 * newly bound view.
 */
package brideRel.placementMe.attributeAs.download.task;

import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ViewTarget;

class ProgressUpdater implements Runnable {

	final DownloadTask downloadTask ;
	final ViewTarget progressAware ;
	final int progress ;
	
	ProgressUpdater(DownloadTask downloadTask, ViewTarget progressAware, int progress) {
		this.downloadTask = downloadTask ;
		this.progressAware = progressAware ;
		this.progress = progress ;
	}
	
	@Override
	public void run() {
		// Unlike DownloadTask.dispatchProgress, this updates the view without checking whether it
		// is cleared or stale.
		progressAware.updateProgress(progress);
	}
}
