/*
 * Runs a file download off the main thread with AsyncTask and reports the outcome to a
 * TransferCallback. doInBackground uses the download task configured in the settings or, when none
 * is set, a MultiThreadDownloader for the URL in params[0]. onPostExecute tells success from
 * failure by the type of the object returned.
 */
package brideRel.flexibilityIconRelational.http;

import java.io.File;

import brideRel.flexibilityIconRelational.download.MultiThreadDownloader;
import android.os.AsyncTask;

class DownloadTask extends AsyncTask<Object, Object, Object>
{

	final DownloadManager downloadManager;

	private File saveFile;
	private TransferCallback callback;

	public DownloadTask(DownloadManager downloadManager, File saveFile, TransferCallback callback) 
	{
		this.downloadManager = downloadManager;
		this.saveFile = saveFile;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) 
	{
		try 
		{

			// A configured task takes precedence, and in that case params[0] and the thread count
			// are not read.
			brideRel.flexibilityIconRelational.download.DownloadTask task = downloadManager.settings.getConverter();
			if (task == null)
			{
				task = new MultiThreadDownloader(params[0].toString(), saveFile, downloadManager.settings.getThreadCount ());
			}

			task.execute(this.callback);
			return task;
		}
		catch (RuntimeException ex)
		{

			// Returning the exception instead of throwing it carries it to onPostExecute on the UI
			// thread.
			return ex;
		}
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		super.onPostExecute(result);
		if (null != this.callback) 
		{
			if (result instanceof brideRel.flexibilityIconRelational.download.DownloadTask) 
			{
				this.callback.onSuccess(saveFile);
			}
			else
			{

				RuntimeException ex = (RuntimeException) result;
				// Download failures report the fixed code 3721; doInBackground returns only a
				// download task or a RuntimeException, so this cast holds.
				this.callback.onFailure(ex, 3721,ex.getMessage());
			}
		}
	}
}
