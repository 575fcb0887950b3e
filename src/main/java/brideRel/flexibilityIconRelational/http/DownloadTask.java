package brideRel.flexibilityIconRelational.http;

import java.io.File;

import brideRel.flexibilityIconRelational.common.http.download.Downloader;
import brideRel.flexibilityIconRelational.download.MultiThreadDownloader;
import brideRel.flexibilityIconRelational.common.task.AsyncTaskBase;

class DownloadTask extends AsyncTaskBase<Object, Object, Object>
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

			Downloader task = downloadManager.downloadOptions.getDownloader();
			if (task == null)
			{
				task = new MultiThreadDownloader(params[0].toString(), saveFile, downloadManager.downloadOptions.getThreadCount ());
			}

			task.execute(this.callback);
			return task;
		}
		catch (RuntimeException ex)
		{

			return ex;
		}
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		super.onPostExecute(result);
		if (null != this.callback) 
		{
			if (result instanceof Downloader) 
			{
				this.callback.onSuccess(saveFile);
			}
			else
			{

				RuntimeException ex = (RuntimeException) result;
				this.callback.onFailure(ex, 3721,ex.getMessage());
			}
		}
	}
}
