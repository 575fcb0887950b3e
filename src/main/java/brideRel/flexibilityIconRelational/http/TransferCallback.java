/*
 * Callback for one transfer, covering a cancellation flag, the result object, failure with a
 * status code and message, and progress given as amount done out of a maximum.
 */
package brideRel.flexibilityIconRelational.http;

public interface TransferCallback 
{
	boolean isCancelled();
	void setCancelled(boolean cancel);
	void onSuccess(Object content);
	void onFailure(Throwable error, int statusCode, String error_msg);
	void onProgress(long progress, long max);
}
