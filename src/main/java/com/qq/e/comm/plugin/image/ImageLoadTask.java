/*
 * Loads an image from a URL into an ImageView on a worker thread, trying an in-memory bitmap cache
 * first, then a file on disk, then a download. The constructor shows the default bitmap at once
 * and tags the view with the URL. run() then drives the lookup order, and pendingLocks keeps tasks
 * for the same URL from downloading at the same time. The three static fields are shared by every
 * task. Results and failures go through notifyResult and notifyFailure, which either call back on
 * the current thread or hand a Runnable to l0.a.
 */
package com.qq.e.comm.plugin.image;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.util.LruCache;
import android.widget.ImageView;

import com.qq.e.comm.plugin.i0.v;
import com.qq.e.comm.plugin.n0.j;
import com.qq.e.comm.plugin.o.c;
import com.qq.e.comm.plugin.o.d;
import com.qq.e.comm.plugin.o.j.f;
import com.qq.e.comm.plugin.util.l0;
import com.qq.e.comm.plugin.util.p;
import com.qq.e.comm.plugin.util.y0;
import com.tumleq.mi.R;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageLoadTask implements Runnable {
    /**
     * Maps a URL to the lock object of the task now downloading it, so that later tasks for the
     * same URL can wait on it in waitForPending.
     */
    public static final ConcurrentHashMap<String, Object> pendingLocks = new ConcurrentHashMap<String, Object>();
    public static final c netConfig = new com.qq.e.comm.plugin.o.c.b_2().a(false).a(10 * 1000).b(10 * 1000).a();
    /**
     * Holds at most five entries, keyed by URL plus view size. Values are soft references, so an
     * entry can be cleared and must be checked on every read.
     */
    public static final LruCache<String, SoftReference<Bitmap>> bitmapCache = new LruCache<String, SoftReference<Bitmap>>(5);
    public final String url;
    public final WeakReference<ImageView> viewRef;
    public final ImageCallback callback;
    public final File cacheFile;
    public final boolean skipCache;
    public final boolean callbackDirect; // 为true且有回调时，直接在当前线程回调

    public ImageLoadTask(String url, ImageView view, ImageCallback callback, boolean skipCache, boolean callbackDirect, Bitmap defaultBitmap) {
        this.url = url;
        // url must already be set here, because showBitmap compares and stores the view's tag
        // using it.
        showBitmap(view, defaultBitmap);
        viewRef = new WeakReference<ImageView>(view);
        this.callback = callback;
        // The file name comes from the URL, so every task for the same URL reads and writes the
        // same disk file.
        this.cacheFile = new File(y0.b(), y0.f(url));
        this.skipCache = skipCache;
        this.callbackDirect = callbackDirect;
    }

    @Override
    public void run() {
        // Waits up to five seconds for a task already loading this URL, so that its file may exist
        // by the time the disk check runs.
        waitForPending();
        if (!this.skipCache) {
            Bitmap bitmap = loadFromMemory();
            if (bitmap != null) {
                // 存在内存缓存
                notifyResult(new ImageResult(bitmap), true);
                return;
            }
        }
        if (this.cacheFile.exists()) {
            // 存在磁盘缓存，直接成功
            if (loadLocal(true)) {
                return;
            }
        }

        // 加锁处理
        ConcurrentHashMap<String, Object> map = ImageLoadTask.pendingLocks;
        Object lock = new Object();
        // If another task already registered a lock, it is reused, so downloads of the same URL
        // run one after another instead of at the same time.
        Object held = map.putIfAbsent(url, lock);
        if (held != null) {
            lock = held;
        }
        synchronized (lock) {
            try {
                download();
                loadLocal(false);
            } catch (d e) {
                notifyFailure(e.a(), e);
            } finally {
                // Runs even when the download fails, so the entry is always cleared and any thread
                // in waitForPending is woken.
                ConcurrentHashMap<String, Object> map1 = ImageLoadTask.pendingLocks;
                map1.remove(url);
                lock.notifyAll();
            }
        }
    }

    /**
     * 从内存加载图片
     */
    private Bitmap loadFromMemory() {
        // The key includes the view size, so views of different sizes do not share one decoded
        // bitmap.
        String key = cacheKey();
        SoftReference<Bitmap> ref = ImageLoadTask.bitmapCache.get(key);
        Bitmap bitmap = ref != null ? ref.get() : null;
        // Drops an entry whose soft reference was cleared or whose bitmap was recycled, so the
        // caller falls back to disk.
        if (bitmap == null || bitmap.isRecycled()) {
            ImageLoadTask.bitmapCache.remove(key);
            return null;
        }
        return bitmap;
    }

    /**
     * 生成内存cache key，包含view的尺寸
     */
    private String cacheKey() {
        p.a_2 imgSize = p.a(viewRef.get(), 0, 0);
        // If b() gives 200 and a() gives 100, the key is the URL followed by "_200_100".
        return url + "_" + imgSize.b() + "_" + imgSize.a();
    }

    /**
     * 如果已经存在加载任务，等待其结束（最多5秒）
     */
    private void waitForPending() {
        ConcurrentHashMap<String, Object> map = ImageLoadTask.pendingLocks;
        Object lock = map.get(this.url);
        if (lock == null) {
            return;
        }
        synchronized (lock) {
            // The entry is checked again under the lock, because run's finally may have removed it
            // after the first lookup, and waiting then would only run out the timeout.
            if (map.get(this.url) == null) {
                return;
            }
            try {
                // The five-second timeout bounds the wait if no notifyAll arrives. An interrupt is
                // ignored, and the task goes on.
                lock.wait(5000);
            } catch (InterruptedException e) {
            }
        }
    }

    private boolean loadLocal(boolean fromLocal) {
        // With skipCache, the file is never decoded; the callback gets an empty ImageResult and
        // uses the file from the request.
        if (skipCache) {
            notifyResult(new ImageResult(), fromLocal);
            return true;
        }
        try {
            ImageResult result = decode();
            if (result != null) {
                notifyResult(result, fromLocal);
            } else {
                // A bad disk file is deleted so that run downloads again. A file that fails to
                // decode right after a download is reported as code 102.
                if (fromLocal) {
                    cacheFile.delete();
                    return false;
                } else {
                    notifyFailure(102, new Exception("DecodeFailed"));
                }
            }
        } catch (OutOfMemoryError e) {
            // Out-of-memory is reported as 101 and other decode errors as 102. In every path
            // except the bad-cache case, the result is reported and true is returned.
            notifyFailure(101, new Exception(e));
        } catch (Exception e) {
            notifyFailure(102, new Exception("DecodeFailed"));
        }
        return true;
    }

    /**
     * 解码，可能抛出OOM
     *
     * @throws OutOfMemoryError
     */
    private ImageResult decode() throws OutOfMemoryError {
        // An animated Movie is tried first; only a decoded Bitmap is put in the memory cache.
        Movie movie = p.a(cacheFile);
        if (movie != null) {
            return new ImageResult(movie);
        }
        Bitmap bitmap = p.a(cacheFile, viewRef.get());
        if (bitmap != null) {
            bitmapCache.put(cacheKey(), new SoftReference<Bitmap>(bitmap));
            return new ImageResult(bitmap);
        }
        return null;
    }

    private void download() throws d {
        f dl = new f(url, cacheFile, 1, netConfig);
        // Reports a start event through v.a with flag 1 when skipCache is set, else 0.
        v.a(1402201, null, skipCache ? 1 : 0);
        boolean b = dl.d();
        if (!b) {
            com.qq.e.comm.plugin.i0.f fParam = new com.qq.e.comm.plugin.i0.f();
            fParam.a("rs", url);
            v.b(1402202, null, dl.b(), fParam);
            // run catches this and passes its code to notifyFailure.
            throw new d(dl.b(), dl.a());
        }
    }

    private void notifyFailure(final int stateCode, final Exception ex) {
        // A direct call happens only when callbackDirect is set and a callback exists; the posted
        // path checks the callback again.
        if (callbackDirect && callback != null) {
            callback.onFailure(url, stateCode, ex);
        } else {
            l0.a(new Runnable() {
                @Override
                public void run() {
                    if (ImageLoadTask.this.callback != null) {
                        ImageLoadTask.this.callback.onFailure(url, stateCode, ex);
                    }
                }
            });
        }
    }

    private void notifyResult(final ImageResult result, final boolean fromLocal) {
        // The direct path does not call showResult, so the view is not updated here; onSuccess
        // must show the image itself.
        if (callbackDirect && callback != null) {
            ImageRequest request = buildRequest(result, fromLocal);
            ImageView view = viewRef.get();
            callback.onSuccess(url, view, request);
        } else {
            l0.a(new Runnable() {
                @Override
                public void run() {
                    ImageView view = viewRef.get();
                    showResult(view, result);
                    if (callback != null) {
                        ImageRequest request = buildRequest(result, fromLocal);
                        callback.onSuccess(url, view, request);
                    }
                }
            });
        }
    }

    private ImageRequest buildRequest(ImageResult result, boolean fromLocal) {
        return new ImageRequest.Builder()
                .movie(result.getMovie())
                .bitmap(result.getBitmap())
                .fromLocal(fromLocal)
                .file(cacheFile)
                .build();
    }

    private void showBitmap(ImageView v, Bitmap bitmap) {
        if (v == null) {
            return;
        }
        Object tag = v.getTag(R.xml.network_security_config);
        // A view already tagged with this URL keeps its current image instead of being reset to
        // the default.
        if (tag != null && tag.equals(url)) {
            return;
        }
        v.setImageBitmap(bitmap);
        v.setTag(R.xml.network_security_config, url);
    }

    private void showResult(ImageView v, ImageResult movie) {
        if (v == null) {
            return;
        }
        // A Movie is shown only when the view is a j; otherwise only a bitmap can be set.
        if (movie.isMovie() && v instanceof j) {
            ((j) v).a(movie.getMovie());
        } else if (movie.getBitmap() != null) {
            Object tag = v.getTag(R.xml.network_security_config);
            // The bitmap is set only while the view is still tagged with this URL, so a view that
            // a newer task has retagged is not overwritten with this result.
            if (tag != null && tag.equals(url)) {
                v.setImageBitmap(movie.getBitmap());
            }
        }
    }
}
