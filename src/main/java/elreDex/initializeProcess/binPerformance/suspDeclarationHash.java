/*
 * Static bridge that lets native code create and drive web overlays addressed by integer id. Most
 * methods wrap their arguments in a task and post it with gameActivity.runOnUiThread without
 * waiting for it, while poDesign, deadIn and operFacility block until an answer comes back. The
 * constructor must run before any other call: it stores the host layout, the activity from
 * solSnapCompiler.getInstance, a Handler on the constructing thread's looper and a new
 * overlayViews map. isRecordDeclined and the dispatch methods forward to native methods.
 */
package elreDex.initializeProcess.binPerformance;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.seltenix.template.StringFog;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

public class suspDeclarationHash
{
	private static final String logTag =
		suspDeclarationHash.class.getSimpleName();
	
    /**
     * Next id handed out by intSer; it only grows, so ids are not reused after removal.
     */
    private static int frameCounter = 0;
	
	/** Overlay views by id */
	static SparseArray<ManagedWebView> overlayViews;
	
	/** Layout that hosts the overlays */
	static FrameLayout rootLayout;
	
	/** Handler on the looper of the creating thread */
	private static Handler uiHandler;
	
	/** Host activity */
	static solSnapCompiler gameActivity;
	
	/**
	 * Each construction replaces all static state, discarding any earlier overlay map.
	 */
	public suspDeclarationHash(FrameLayout layout)
	{
		rootLayout = layout;
		
		uiHandler = new Handler (Looper.myLooper ());
		
		gameActivity = solSnapCompiler.getInstance();
		
		overlayViews = new SparseArray<ManagedWebView>();
	}
	
	/**
	 * Negates the native result: true means arRecord returned false.
	 */
	public static boolean isRecordDeclined(int overlayId, String content)
    {
		return !arRecord(overlayId, content);
    }
	
	public static void dispatchButtons(int overlayId, String content)
    {
		cuButtonsSe(overlayId, content);
    }
	
	public static void dispatchPart(int overlayId, String content)
    {
        primCoPart(overlayId, content);
    }
	public static void dispatchRelational(int overlayId, String content)
    {
		overloadedLaseRelational(overlayId, content);
    }
	/**
	 * Returns the id before incrementing, for example 0 on the first call, matching the id given
	 * to CreateOverlayTask; from a non-UI thread the id is returned before that task has run.
	 */
	public static int intSer()
    {
		int tag = frameCounter;
		gameActivity.runOnUiThread(new CreateOverlayTask(tag));
		return frameCounter++;
    }
	
	public static void explicitMethod(int tag)
    {
		gameActivity.runOnUiThread(new RemoveOverlayTask(tag));
    }
	public static void maniGuardBusiness(int widgetId, boolean visible)
    {
		gameActivity.runOnUiThread(new SetVisibleTask(widgetId, visible));
    }
	
	public static void framSup(int widgetId, float scaleFactor)
    {
    	// Scale and transparency calls are skipped on API level 10 and below, where poDesign
    	// reports 1.0.
    	if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1)
    	{
    		gameActivity.runOnUiThread(new SetScaleTask(widgetId, scaleFactor));
    	}
    }
	/** Hides the first visible overlay; returns true if one was hidden. */
	public static boolean hideVisibleOverlay()
	{
		// Acts only when a config value equals a fixed string; otherwise nothing is hidden and it
		// returns false.
		String exitStr = suppIfContext.getConfigString(StringFog.decrypt("")).trim();
		if(!StringFog.decrypt("").equals(exitStr)) return false;
		if(overlayViews != null && overlayViews.size() > 0)
		{
			// SparseArray iterates in ascending key order, so the visible overlay with the lowest
			// id is hidden, paused, and its event name sent to liteProcedure.showMessage.
			for( int i = 0; i < overlayViews.size(); i++ )
			{
				ManagedWebView overLay = overlayViews.valueAt(i);
				if(overLay != null && overLay.getVisibility() == View.VISIBLE)
				{
					overLay.setVisibility(View.INVISIBLE);
					overLay.onPause();
					String selfEvent = overLay.getEventName();
					liteProcedure.showMessage(StringFog.decrypt(""), selfEvent);
					return true;
				}
			}
		}
		return false;
	}
	public static float poDesign(int widgetId)
    {
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1)
        {
        	// Blocks until the UI thread runs ScaleCallable; on the UI thread itself runOnUiThread
        	// runs the task at once, so get does not wait. Any failure leaves 1.0.
        	FutureTask< Float > task = new FutureTask< Float >(new ScaleCallable(widgetId));
			gameActivity.runOnUiThread(task);
        	float scale = 1.0f;
        	try
        	{
        		scale = task.get();
        	}
        	catch(Exception e)
            {
        		e.printStackTrace();
            	AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
			return scale;
        }
        
        return 1.0f;
    }
	public static void contextChain(final int widgetId, final int x, final int y, final int width, final int height)
	{
		gameActivity.runOnUiThread(new SetBoundsTask(widgetId, x, y, width, height));
	}
	public static void primInfinite(final int widgetId)
    {
    	if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1)
        {
    		gameActivity.runOnUiThread(new TransparentBackgroundTask(widgetId));
        }
    }
	
	public static void deriPre(final int widgetId, final String url)
    {
		gameActivity.runOnUiThread(new EvaluateScriptTask(widgetId, url));
    }

	/**
	 * ConfigureOverlayTask takes encoding before baseUrl, unlike this method's parameter order.
	 */
	public static void configureOverlay(final int viewId, final String baseUrl, final String data, final String mimeType, final String encoding)
    {
        gameActivity.runOnUiThread(new ConfigureOverlayTask(viewId, encoding, baseUrl, data, mimeType));
    }
	/**
	 * LoadUrlWithEventTask takes eventName before url.
	 */
	public static void popHeaderQualified(final int widgetId, final String url, final String eventName)
    {
		gameActivity.runOnUiThread(new LoadUrlWithEventTask(widgetId, eventName, url));
    }
	
	/**
	 * LoadHtmlTask takes clearCache before html.
	 */
	public static void templateSi(final int widgetId, final String html, final boolean clearCache)
    {
		gameActivity.runOnUiThread(new LoadHtmlTask(widgetId, clearCache, html));
    }
	
	public static void dialogEffi(final int widgetId, final String content)
    {
    	gameActivity.runOnUiThread(new UrlLoadTask(widgetId, content));
    }
	
	public static void fiDerived(final int widgetId)
    {
		gameActivity.runOnUiThread(new GoBackTask(widgetId));

    }
	
	public static void batchAssociatedRestriction(final int widgetId)
    {
		gameActivity.runOnUiThread(new GoForwardTask(widgetId));
    }
	
	/** Runs the callable on the handler's thread and waits for its result. */
	public static  <T> T callOnHandler(Callable< T > callable) throws ExecutionException, InterruptedException
    {
	    // Must not be called on uiHandler's thread: get would block the looper that has to run the
	    // posted task.
	    FutureTask< T > future = new FutureTask< T >(callable);
	    uiHandler.post(future);
	    return future.get();
    }
	
	/**
	 * Returns false if the callable throws or the wait is interrupted.
	 */
	public static boolean deadIn(final int widgetId)
    {
		CanGoBackTask action = new CanGoBackTask (widgetId);
		try
		{
			return callOnHandler (action);
		}
		catch (ExecutionException e)
		{
		}
		catch (InterruptedException e)
		{
		}
		return false;
    }
	/**
	 * Same blocking pattern as deadIn with CanGoForwardCallable; failures return false.
	 */
	public static boolean operFacility(final int widgetId)
    {
		CanGoForwardCallable action = new CanGoForwardCallable (widgetId);
		try
		{
			return callOnHandler (action);
		}
		catch (ExecutionException e)
		{
		}
		catch (InterruptedException e)
		{
		}
		return false;
    }
	
	public static void serializationConcSoftware(final int widgetId)
    {
		gameActivity.runOnUiThread(new ReloadTask (widgetId));
    }
	
	public static void moBitScheduler(final int widgetId)
    {
		gameActivity.runOnUiThread(new StopLoadingTask(widgetId));
    }
	public static void robuInstantiation(final int widgetId, final String userAgent)
  {
      gameActivity.runOnUiThread(new SetUserAgentTask(widgetId, userAgent));
  }
	 public static void expQualifierSub(final int widgetId, final boolean enabled)
     {
       gameActivity.runOnUiThread(new SetJavaScriptEnabledTask(widgetId, enabled));
     }
	 /**
	  * Calls to these JNI methods throw UnsatisfiedLinkError unless a native library providing
	  * them is loaded.
	  */
	 private static native boolean arRecord(final int widgetId, final String url);
	 private static native void cuButtonsSe(int widgetId, String url);
	 private static native void primCoPart(final int widgetId, final String url);
	 private static native void overloadedLaseRelational(final int widgetId, final String url);
	
}
