/*
 * Decides whether Apache HttpClient retries a request after an IOException, within a fixed limit
 * and with a 1.5 second pause before each retry. The non-retriable set is checked first, then the
 * retriable set. Other exceptions are retried only if the context does not mark the request as
 * sent. A final check on the current request's method, read from the context, can still veto the
 * retry.
 */
package brideRel.flexibilityIconRelational.http;

import android.os.SystemClock;

import com.seltenix.template.StringFog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

public class RetryHandler implements HttpRequestRetryHandler 
{

	private static final int RETRY_DELAY_MS = 1500;

	/**
	 * Matched with isInstance, so subclasses count too; the sets are static and shared by every
	 * instance.
	 */
	private static HashSet<Class<?>> RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();
	private static HashSet<Class<?>> NON_RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();

	private final int maxRetries;

	static 
	{

		RETRIABLE_EXCEPTIONS.add(NoHttpResponseException.class);

		RETRIABLE_EXCEPTIONS.add(UnknownHostException.class);

		RETRIABLE_EXCEPTIONS.add(SocketException.class);

		NON_RETRIABLE_EXCEPTIONS.add(InterruptedIOException.class);

		NON_RETRIABLE_EXCEPTIONS.add(SSLException.class);
	}

	public RetryHandler(int maxRetries) 
	{

		this.maxRetries = maxRetries;

	}

	@Override
	public boolean retryRequest(IOException e, int executionCount,HttpContext context) 
	{

		Boolean b = (Boolean) context.getAttribute(StringFog.decrypt(""));
		boolean sent = (b != null && b.booleanValue());

		// HttpClient counts executions from 1, so maxRetries 3 permits a retry after attempts 1, 2
		// and 3 and stops after the fourth.
		boolean retry = (executionCount <= maxRetries);

		if (true == retry) 
		{
			// Checked before the retriable set; SocketTimeoutException, for example, extends
			// InterruptedIOException and so is never retried.
			if (true == isInstanceOfAny(NON_RETRIABLE_EXCEPTIONS, e)) 
			{
				retry = false;
			}
			else if (isInstanceOfAny(RETRIABLE_EXCEPTIONS, e)) 
			{
				retry = true;
			} 
			else if (true != sent) 
			{
				retry = true;
			}
		}
		if (retry == true) 
		{
			HttpUriRequest currentRequest = (HttpUriRequest) context.getAttribute(StringFog.decrypt(""));

			// The request is read from a context attribute, and any request whose method equals
			// this constant is never retried.
			retry = !currentRequest.getMethod().equals(StringFog.decrypt(""));
		}

		if (true == retry) 
		{

			// Blocks the executing thread for 1500 ms before HttpClient sends the request again.
			SystemClock.sleep(RETRY_DELAY_MS);
		} 
		else
		{
			e.printStackTrace();
		}

		return retry;
	}

	protected boolean isInstanceOfAny(HashSet<Class<?>> set, Throwable t) 
	{
		for (Class<?> c : set) 
		{
			if (true == c.isInstance(t))
			{
				return true;
			}
		}

		return false;
	}
}
