/*
 * Turns an Apache HttpResponse into a success or failure result and delivers it through the
 * TransferCallback methods onSuccess and onFailure. processResponse buffers and reads the body,
 * stores a successful body in a CacheStore when one is given, then packs the result into a
 * Message. postMessage routes that Message through a Handler bound to the constructing thread's
 * looper, or calls handleMessage directly on the current thread when the constructor found no
 * looper. Success and failure messages carry Object arrays with different slot orders, so the send
 * and handle methods must agree on them.
 */
package brideRel.flexibilityIconRelational.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seltenix.template.StringFog;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

import brideRel.flexibilityIconRelational.cache.CacheStore;
import brideRel.flexibilityIconRelational.logging.StringUtil;

public abstract class AsyncResponseHandler implements Handler.Callback,TransferCallback 
{

	protected static final int MESSAGE_SUCCESS = 0;
	protected static final int MESSAGE_FAILURE = 1;

	/**
	 * Null when the constructing thread had no Looper, which switches postMessage and
	 * obtainMessage to their direct, same-thread paths.
	 */
	protected Handler handler;
	/**
	 * Only read and written through isCancelled and setCancelled; processResponse and the send
	 * methods do not consult it.
	 */
	protected boolean cancelled = false;

	public AsyncResponseHandler() 
	{

		// Results are delivered on the creating thread when it has a looper
		if (Looper.myLooper() != null)
		{
			this.handler = new Handler(this);
		}
	}

	@Override
	public boolean handleMessage(Message msg) 
	{
		
		// Unknown message codes fall through without a callback but are still reported as handled.
		switch (msg.what) 
		{
		case MESSAGE_SUCCESS:
			Object[] responseSuccess = (Object[]) msg.obj;
			// Slot 0, the status code, is not passed on; only the headers and body reach
			// handleSuccess.
			handleSuccess((Header[]) responseSuccess[1],(String) responseSuccess[2]);
			break;
		case MESSAGE_FAILURE:
			Object[] responseFailure = (Object[]) msg.obj;
			// The failure array is {error, message, status}, so the boxed status in slot 2 is
			// turned into an int through its string form.
			handleFailure((Throwable) responseFailure[0],StringUtil.toInt (responseFailure[2].toString ()), (String) responseFailure[1]);
			break;
		}
		
		return true;
	}

	protected void handleSuccess(final Header[] headers, final String content)
	{
		onSuccess(content);
	}

	protected void handleFailure(final Throwable error, final int statusCode,final String content) 
	{
		onFailure(error, statusCode, content);
	}
	

	protected void sendSuccessMessage(int statusCode, Header[] headers, String content)
	{
		postMessage (obtainMessage(MESSAGE_SUCCESS,new Object[] { statusCode, headers, content }));
	}

	protected void sendFailureMessage(int statusCode, Throwable error) 
	{
		// The exception's own message becomes the content string handed to onFailure.
		this.sendFailureMessage(error, error.getMessage(),statusCode);
	}

	protected void sendFailureMessage(Throwable error,String msg)
	{

		// Uses 203 as the status when the caller has none, as on the IOException path in
		// processResponse.
		this.sendFailureMessage(error, msg, 203);
	}

	protected void sendFailureMessage(Throwable error,String msg, int statusCode)
	{
		postMessage (obtainMessage(MESSAGE_FAILURE,new Object[] { error, msg,statusCode }));
	}

	protected void postMessage (Message msg) 
	{
		if (this.handler != null) 
		{
			this.handler.sendMessage(msg);
		} 
		else 
		{
			// Without a handler the result is delivered synchronously on whatever thread called
			// postMessage.
			handleMessage(msg);
		}
	}

	protected Message obtainMessage (int responseMessage, Object response) 
	{
		Message msg = null;
		if (this.handler != null) 
		{
			msg = this.handler.obtainMessage(responseMessage, response);
		} 
		else
		{
			// A pooled message without a target is enough here, because it is passed straight to
			// handleMessage rather than sent.
			msg = Message.obtain();
			msg.what = responseMessage;
			msg.obj = response;
		}
		return msg;
	}

	void processResponse(String url,CacheStore cacheStore, HttpResponse response) 
	{

		StatusLine status = response.getStatusLine();
		String responseBody = null;
		try 
		{
			HttpEntity entity = null;
			HttpEntity temp = response.getEntity();
			if (null != temp) 
			{
				// Buffering loads the whole entity into memory before it is read as a string; an
				// IOException here ends with a 203 failure before the status is checked.
				entity = new BufferedHttpEntity(temp);

				responseBody = EntityUtils.toString(entity, StringFog.decrypt(""));
			}
		} 
		catch (IOException ex) 
		{
			sendFailureMessage(ex,(String) null);
			return;
		}

		// Any status of 300 or more, redirects included, fails with the reason phrase in an
		// HttpResponseException and the possibly null body as content; a 404, for example, reaches
		// onFailure with statusCode 404.
		if (status.getStatusCode() >= 300) 
		{
			sendFailureMessage(new HttpResponseException(status.getStatusCode(),status.getReasonPhrase()), responseBody);
		} 
		else
		{
			if (null != cacheStore) 
			{
				// Only successful bodies are cached, keyed by the request URL; the body is null
				// when the response has no entity.
				cacheStore.put(url, responseBody);
			}
			sendSuccessMessage(status.getStatusCode(), response.getAllHeaders(),responseBody);
		}
	}

	@Override
	public boolean isCancelled() 
	{
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel)
	{
		this.cancelled = cancel;
	}

}
