package brideRel.placementMe.attributeAs.app.cache;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ViewTarget;

/**
 * Runs the requests on a pool, keeps which url each target shows, each url's status and the files already fetched.
 */
public class RequestDispatcher {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_FAILED = 3;

    private final ExecutorService executor;
    private final Map<Integer, String> targetUrls = new ConcurrentHashMap<Integer, String>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<String, Integer>();
    private final Map<String, File> cachedFiles = new ConcurrentHashMap<String, File>();

    public RequestDispatcher(ImageLoaderConfig config) {
        final int priority = config.getThreadPriority();
        executor = Executors.newFixedThreadPool(config.getThreadPoolSize(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setPriority(priority);
                return thread;
            }
        });
    }

    public void bindTarget(ViewTarget target, String url) {
        targetUrls.put(target.viewHashCode(), url);
    }

    /** Whether the target still shows this url (a newer request may have taken it over). */
    boolean isBound(ViewTarget target, String url) {
        return url != null && url.equals(targetUrls.get(target.viewHashCode()));
    }

    void unbindTarget(ViewTarget target, String url) {
        if (isBound(target, url)) {
            targetUrls.remove(target.viewHashCode());
        }
    }

    /**
     * A request that saves to a file is answered from the file fetched before for the same url, if it is still there.
     */
    public boolean checkCache(String url, String path, ViewTarget target) {
        if (url == null || path == null) {
            return false;
        }
        File file = cachedFiles.get(url);
        if (file == null || !file.exists()) {
            return false;
        }
        if (target != null) {
            target.updateProgress(100);
        }
        return true;
    }

    void putCache(String url, File file) {
        cachedFiles.put(url, file);
    }

    public void submit(TaskRunnable runnable) {
        executor.execute(runnable);
    }

    public int getStatus(String url) {
        Integer status = statuses.get(url);
        return status == null ? STATUS_NONE : status;
    }

    void setStatus(String url, int status) {
        statuses.put(url, status);
    }
}
