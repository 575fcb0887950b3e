/*
 * Coordinates file downloads through one process-wide instance, which must be configured with
 * setConfig before any download. Each call turns a tag and URL into a DownloadTask that writes to
 * a file under the configured directory. Asynchronous downloads are checked by tag and URL against
 * the shared tasks list and run on the config's executor. They report through the internal
 * ListenerDispatcher, which finds the caller's listener in the listeners map. Synchronous
 * downloads run the task on the calling thread with a SyncDownloadListener and return its file.
 * The progressTags map records which tag a progress view shows, so tasks can skip views that moved
 * on.
 */
package brideRel.placementMe.attributeAs.download.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seltenix.template.StringFog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ViewTarget;
import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;
import brideRel.placementMe.attributeAs.app.download.listener.ProgressListener;

public class DownloadManager {

	private static DownloadManager instance ;

	private DownloadConfig config ;


	private Context appContext ;
	private DownloadListener defaultListener ;
	private ProgressListener defaultProgressListener ;
	
	/**
	 * Tasks started by download() that are still in flight; guarded by synchronizing on this list,
	 * and ListenerDispatcher removes each entry when its task finishes or fails.
	 */
	List<DownloadTask> tasks = new ArrayList<DownloadTask>();
	/**
	 * Caller listeners keyed by task, kept outside the request because the request carries the
	 * shared dispatcher instead.
	 */
	Map<DownloadTask, DownloadListener> listeners = Collections.synchronizedMap(new HashMap<DownloadTask, DownloadListener>()) ;
	Map<DownloadTask, ProgressListener> progressListeners = Collections.synchronizedMap(new HashMap<DownloadTask, ProgressListener>()) ;
	/**
	 * Handler on the main looper, used to deliver callbacks and progress to UI code.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper()) ;

	public static DownloadManager getInstance(Context context) {
		if(instance == null) {
			instance = new DownloadManager(context) ;
		}
		return instance ;
	}
	
	private DownloadManager(Context context) {
		this.appContext = context.getApplicationContext() ;
		this.defaultListener = new ListenerDispatcher(this) ;
		this.defaultProgressListener = new DefaultProgressListener(this) ;
	}

	public synchronized void setConfig(DownloadConfig config) {
		if(config == null) {
			throw new IllegalArgumentException(StringFog.decrypt("")) ;
		} else {
			this.config = config ;
		}
	}
	
	/**
	 * Every public download entry point calls this first, so downloads fail with
	 * IllegalStateException until setConfig has run.
	 */
	private void checkConfigured() {
		if(this.config == null) {
			throw new IllegalStateException(StringFog.decrypt("")) ; 
		}
	}


	/**
	 * Called with the tasks lock held; a null tag is compared as the empty string.
	 */
	private boolean containsTask(String tag, String url) {
		if(tag == null) {
			tag = "" ;
		}
		for(DownloadTask downloadTask: tasks) {
			DownloadRequest request = downloadTask.getRequest() ;
			if(tag.equals(request.getTag()) && url.equals(request.getUrl())) {
				return true ;
			}
		}
		return false ;
	}

	public void download(int dirType, String tag, String url, DownloadListener downloadListener) {
		download(dirType, tag, url, downloadListener, null);
	}

	public void download(int dirType, String tag, String url, DownloadListener downloadListener, ProgressListener progressListener) {
		download(dirType, tag, url, null, downloadListener, progressListener) ;
	}

	/**
	 * When containsTask finds a matching task, the call returns without starting anything or
	 * registering the given listeners; lookup, creation and enqueue all happen under the tasks
	 * lock.
	 */
	public void download(int dirType, String tag, String url, ViewTarget progressAware, DownloadListener downloadListener, ProgressListener progressListener) {
		checkConfigured();
		synchronized (tasks) {
			if(containsTask(tag, url)) {
				return ;
			}
			File file = resolveFile(url, dirType);
			// The request carries the manager's shared listeners, not the caller's; the caller's
			// listeners are reached through the maps below.
			DownloadRequest downloadRequest = new DownloadRequest(tag, url, file, defaultListener, defaultProgressListener) ;
			DownloadTask downloadTask = new DownloadTask(downloadRequest, this, progressAware) ;
			tasks.add(downloadTask);
			if(downloadListener != null) {
				listeners.put(downloadTask, downloadListener) ;
			}
			if(progressListener != null) {
				progressListeners.put(downloadTask, progressListener) ;
			}
			if(progressAware != null) {
				// Records that this view now shows this tag, which makes any earlier task still
				// bound to the same view stale in DownloadTask.dispatchProgress.
				putProgressTag(progressAware, downloadRequest.getTag());
			}
			// Enqueued last, after the maps are filled, so the task's first callbacks can find the
			// caller's listeners.
			config.getExecutor().execute(downloadTask);
		}
	}

	/**
	 * Binds a view to the first in-flight task with this tag and URL, and the task posts its
	 * current percentage to the view at once; nothing happens if no task matches.
	 */
	public void attachProgressAware(String tag, String url, ViewTarget progressAware) {
		checkConfigured();
		synchronized (tasks) {
			if(tag == null) {
				tag = "" ;
			}
			for(DownloadTask downloadTask: tasks) {
				DownloadRequest request = downloadTask.getRequest() ;
				if(tag.equals(request.getTag()) && url.equals(request.getUrl())) {
					downloadTask.attachProgressAware(progressAware, mainHandler);		
					break ;
				}
			}
		}

	}

	/**
	 * Maps a view's hash code to the tag of the download it was last assigned.
	 */
	private Map<Integer, String> progressTags = Collections.synchronizedMap(new HashMap<Integer, String>()) ;

	public void putProgressTag(ViewTarget progressAware, String progressTag) {
		progressTags.put(progressAware.viewHashCode(), progressTag) ;
	}

	public void removeProgressTag(ViewTarget progressAware) {
		progressTags.remove(progressAware.viewHashCode()) ;
	}

	public String getProgressTag(ViewTarget progressAware) {
		return progressTags.get(progressAware.viewHashCode()) ;
	}

	public File downloadSync(String tag, String url) {
		// Directory type 3 matches no branch in resolveFile, so the file goes straight into the
		// configured download directory.
		return downloadSync(resolveFile(url, 3), tag, url) ;
	}

	public File downloadSync(File file, String tag, String url) {
		return downloadSync(file, tag, url, null);
	}


	public File downloadSync(File file, String tag, String url, ProgressListener progressListener) {
		return downloadSync(file, tag, url, null, progressListener) ;
	}


	/**
	 * Blocks the calling thread for the whole transfer and returns the written file, or null on
	 * any error; the task is not added to the tasks list, so the tag and URL check in download()
	 * does not apply to it.
	 */
	public File downloadSync(File file, String tag, String url, ViewTarget progressAware, ProgressListener progressListener) {
		checkConfigured();
		SyncDownloadListener downloadListener = new SyncDownloadListener(this) ;
		DownloadRequest request = new DownloadRequest(tag, url, file, downloadListener, progressListener) ;
		DownloadTask downloadTask = new DownloadTask(request, this, progressAware) ;
		downloadTask.setSync(true);
		listeners.put(downloadTask, downloadListener);
		if(progressListener != null) {
			progressListeners.put(downloadTask, progressListener) ;
		}
		// run() is called directly instead of through the executor, so every callback fires on
		// this thread before getResult is read.
		downloadTask.run();
		return downloadListener.getResult() ;
	}

	/**
	 * Joins the marker's hashCode, the string from StringFog.decrypt and the current time in
	 * milliseconds; for the marker "abc" the name starts with 96354, and the timestamp puts
	 * repeated downloads of one URL in different files.
	 */
	private String buildFileName(String marker) {
		return (marker.hashCode() + StringFog.decrypt("") + System.currentTimeMillis()) ;
	}

	/**
	 * Directory types 0, 1 and 2 each add a subdirectory under the configured download directory,
	 * and any other value keeps the base directory; missing directories are created before the
	 * file is named.
	 */
	private File resolveFile(String url, int tp_DIR_TYPE) {
		File dir = config.getDownloadDir();
		if(tp_DIR_TYPE == DirectoryType.dirTypeZero) {
			dir = new File(dir.getAbsolutePath() + File.separator + StringFog.decrypt("")) ;
		} else if(tp_DIR_TYPE == DirectoryType.dirTypeOne) {
			dir = new File(dir.getAbsolutePath() + File.separator + StringFog.decrypt("")) ;
		} else if(tp_DIR_TYPE == DirectoryType.dirTypeTwo) {
			dir = new File(dir.getAbsolutePath() + File.separator + StringFog.decrypt("")) ;
		}

		if(!dir.exists()) {
			dir.mkdirs() ;
		}
		String fileName = buildFileName(url);
		return new File(dir, fileName);
	}
}
