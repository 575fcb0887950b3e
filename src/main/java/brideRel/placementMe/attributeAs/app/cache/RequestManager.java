/*
 * A lazily created singleton that must be given a config through init before any request. init
 * builds the RequestDispatcher that every later call goes through. The async request overloads all
 * end in one method. That method may bind a ViewTarget to the URL, then stops if the dispatcher's
 * cache check succeeds. Otherwise it wraps a new DownloadTask in a TaskRunnable and submits it.
 * requestSync builds the same runnable but runs it on the calling thread and reads the outcome
 * from a SyncResultHandler.
 */
package brideRel.placementMe.attributeAs.app.cache;

import android.os.Handler;
import android.os.Looper;

import com.seltenix.template.StringFog;

import java.util.Map;

import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ViewTarget;
import brideRel.placementMe.attributeAs.app.cache.listener.TaskCallback;
import brideRel.placementMe.attributeAs.app.cache.listener.TransferListener;

public class RequestManager {

    /**
     * volatile is required for the double-checked locking below, so other threads never see a
     * partly constructed instance.
     */
    private volatile static RequestManager instance;
    private ImageLoaderConfig config;
    private RequestDispatcher dispatcher;
    /**
     * Bound to the main looper rather than the caller's, so it is valid however the manager is
     * first reached; every TaskRunnable receives it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    private RequestManager() {
    }

    /**
     * Calling init again replaces the dispatcher; runnables created earlier keep the dispatcher
     * they were given.
     */
    public synchronized void init(ImageLoaderConfig config) {
        if (config == null) throw new IllegalArgumentException(StringFog.decrypt(""));
        this.config = config;
        dispatcher = new RequestDispatcher(config);
    }

    /**
     * Every request path calls this first, so using the manager before init throws
     * IllegalStateException. The async path catches and only prints it.
     */
    private void checkInit() {
        if (config == null) {
            throw new IllegalStateException(StringFog.decrypt(""));
        }
    }

    /**
     * Shortest async form: target, listener and config are all null.
     */
    public void request(Map<String,String> params, String url, String path, String method, String requestId, TaskCallback callback) {
        request(params, url, path, method, requestId, callback, null);
    }

    public void request(Map<String,String> params, String url, String path, String method, String requestId, TaskCallback callback,
                        RequestConfig config) {
        request(params, url, path, method, requestId, callback, null, config);
    }

    public void request(Map<String,String> params, String url, String path, String method, String requestId, TaskCallback callback,
                        TransferListener listener, RequestConfig config) {
        request(null, params, url, path, method, requestId, callback, listener, config);
    }

    public void request(ViewTarget target,Map<String,String> params, String url, String path, String method, String requestId, TaskCallback callback,
                        RequestConfig config) {
        request(target, params, url, path, method, requestId, callback, null, config);
    }

    /**
     * Any exception, a missing init included, is caught and printed, so the caller gets no failure
     * signal and the callback is not called.
     */
    public void request(ViewTarget target,Map<String,String> params, String url, String path, String method,
                        String requestId, TaskCallback callback,
                        TransferListener listener,
                        RequestConfig config) {
        try {
            checkInit();
            // Binding happens before the cache check, so the target is bound to the url even when
            // the cache answers.
            if (target != null) {
                dispatcher.bindTarget(target, url);
            }
            // When checkCache reports a hit, no task is created, and the callback is never invoked
            // for this request.
            if (tryCache(url, path, target)) {
                return;
            }
            DownloadTask task = createRequest(params, url, path, method, requestId, callback, listener, config);
            TaskRunnable runnable = new TaskRunnable(dispatcher, task, target, mainHandler);
            dispatcher.submit(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object requestSync(Map<String,String> params,String url, String path, String method, String requestId) {
        return requestSync(params, url, path, method, requestId, null);
    }

    public Object requestSync(Map<String,String> params,String url, String path, String method, String requestId,
                              RequestConfig config) {
        return requestSync(null, params, url, path, method, requestId, config);
    }

    public Object requestSync(ViewTarget target,Map<String,String> params,String url, String path, String method, String requestId,
                              RequestConfig config) {
        return requestSync(target, params, url, path, method, requestId, null, config);
    }

    /**
     * Blocks the calling thread. Unlike the async path, it does not call tryCache, and it lets
     * exceptions propagate to the caller.
     */
    public Object requestSync(ViewTarget target,Map<String,String> params,String url, String path,
                              String method, String requestId,
                              TransferListener listener,
                              RequestConfig config) {
        checkInit();
        if (target != null) {
            dispatcher.bindTarget(target, url);
        }
        SyncResultHandler callback = new SyncResultHandler(this);
        DownloadTask task = createRequest(params, url, path, method, requestId, callback, listener, config);
        TaskRunnable runnable = new TaskRunnable(dispatcher, task, target, mainHandler);
        // Set before run, which executes directly on this thread instead of going through
        // dispatcher.submit.
        runnable.setSync(true);
        runnable.run();
        // Null unless onSuccess was called before run returned; failures also yield null because
        // SyncResultHandler ignores them.
        return callback.getResult();
    }

    private DownloadTask createRequest(Map<String,String> params, String url, String path, String method, String requestId, TaskCallback callback,
                                       TransferListener listener,
                                       RequestConfig config) {
        return new DownloadTask(params, url, path, method, requestId, callback, listener, config);
    }

    private boolean tryCache(String url, String path, ViewTarget iTarget) {
        return dispatcher.checkCache(url, path, iTarget);
    }

    public int getStatus(String url) {
        return dispatcher.getStatus(url);
    }

    /**
     * Does nothing without a target. If the cache cannot serve url and path, the target is hidden
     * with GONE; otherwise it is bound to the url again.
     */
    public void notifyError(String url, String path, ViewTarget iTarget) {
        if (iTarget == null) {
            return;
        }
        if (!dispatcher.checkCache(url, path, iTarget)) {
            iTarget.setVisibility(android.view.View.GONE);
        } else {
            dispatcher.bindTarget(iTarget, url);
        }
    }

    /**
     * Same as the three-argument form, except a cache miss passes resId to updateProgress instead
     * of hiding the target.
     */
    public void notifyError(String url, String path, ViewTarget iTarget, int resId) {
        if (iTarget == null) {
            return;
        }
        if (!dispatcher.checkCache(url, path, iTarget)) {
            iTarget.updateProgress(resId);
        } else {
            dispatcher.bindTarget(iTarget, url);
        }
    }
}
