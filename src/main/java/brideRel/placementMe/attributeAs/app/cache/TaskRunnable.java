/*
 * Moves the request URL's status in the dispatcher from running to done or failed. Each handled
 * outcome ends with one success or error callback, and a download may send progress updates before
 * it. Every callback goes through deliver, which runs it on the worker thread when sync is set and
 * otherwise posts it to the handler. finish releases the target's URL binding only if no newer
 * request has replaced it.
 */
package brideRel.placementMe.attributeAs.app.cache;

import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.cocos2dx.okhttp3.Request;
import org.cocos2dx.okhttp3.Response;
import org.cocos2dx.okhttp3.ResponseBody;

import brideRel.placementMe.attributeAs.app.HttpClient;
import brideRel.placementMe.attributeAs.app.cache.descriptor.DefaultDescriptorProvider;
import brideRel.placementMe.attributeAs.app.cache.descriptor.Descriptor;
import brideRel.placementMe.attributeAs.app.cache.descriptor.DescriptorProvider;
import brideRel.placementMe.attributeAs.app.cache.listener.TransferListener;
import brideRel.placementMe.attributeAs.download.task.DownloadErrorCodes;
import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ViewTarget;

/**
 * Fetches one request (to its file when it names one), parses the result with the request's parser,
 * and hands the result or the error to the task's callback on the main thread (or at once when synchronous).
 */
class TaskRunnable implements Runnable {

    final RequestDispatcher dispatcher;
    final DownloadTask task;
    final ViewTarget target;
    final Handler handler;
    /**
     * Set true only on the parse-failure path, where the error goes out with a null message.
     */
    boolean useDefaultError;
    /**
     * False by default, so callbacks are posted to the handler.
     */
    private boolean sync;

    TaskRunnable(RequestDispatcher dispatcher, DownloadTask task, ViewTarget target, Handler handler) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.target = target;
        this.handler = handler;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public void run() {
        String url = task.getUrl();
        // Marked running before the request is built, so getStatus reports it for the whole fetch.
        dispatcher.setStatus(url, RequestDispatcher.STATUS_RUNNING);
        Request request;
        try {
            // A malformed URL makes the builder throw, which is reported as a request error
            // without any network call.
            Request.Builder builder = new Request.Builder().url(url).tag(task.getTag());
            if (task.getHeaders() != null) {
                for (Map.Entry<String, String> entry : task.getHeaders().entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            request = builder.build();
        } catch (Exception e) {
            fail(DownloadErrorCodes.requestError, e.getMessage());
            return;
        }
        String value;
        try {
            Response response = HttpClient.execute(request);
            if (!response.isSuccessful()) {
                // An unsuccessful response is closed before reporting so its connection is
                // released; the error message is the response's text form.
                response.close();
                fail(DownloadErrorCodes.httpError, response.toString());
                return;
            }
            // A file name switches to download mode: the body is streamed into the task's
            // directory, and the parser gets the file's absolute path instead of the body text.
            if (task.getFileName() != null) {
                File file = new File(task.getDirectory(), task.getResolvedFileName());
                save(response.body(), file);
                // The file is cached only after save has written all of it; a failed save throws
                // before this line.
                dispatcher.putCache(url, file);
                value = file.getAbsolutePath();
            } else {
                // Reads the whole body into memory as text.
                value = response.body().string();
            }
        } catch (IOException e) {
            fail(DownloadErrorCodes.ioError, e.getMessage());
            return;
        }
        RequestConfig state = task.getState();
        // Uses the state's own parser when it has one, otherwise a default parser.
        DescriptorProvider parser = state != null && state.getResponseParser() != null
                ? state.getResponseParser() : new DefaultDescriptorProvider();
        Descriptor result = null;
        // A parser that throws is treated like one that returns null.
        try {
            result = parser.createDescriptor(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any null or invalid result is reported as an I/O error without a message.
        if (result == null || !result.isValid()) {
            useDefaultError = true;
            fail(DownloadErrorCodes.ioError, null);
            return;
        }
        // Status is set to done before the success callback is sent, so the callback sees the
        // final status.
        dispatcher.setStatus(url, RequestDispatcher.STATUS_DONE);
        deliver(new SuccessCallbackRunnable(this, result));
    }

    /**
     * Creates missing parent directories, then copies in 4096-byte chunks. Progress is reported
     * only when the body length is known: with a total of 10000 bytes, reaching 4096 bytes gives
     * 4096 * 100 / 10000 = 40 percent.
     */
    private void save(ResponseBody body, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long total = body.contentLength();
        long done = 0;
        long start = SystemClock.elapsedRealtime();
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Multiplying before dividing keeps the percent exact in long arithmetic
                    // before the cast to int.
                    progress((int) (done * 100 / total), done, SystemClock.elapsedRealtime() - start);
                }
            }
        } finally {
            // Both streams are closed even when a read or write fails.
            is.close();
            fos.close();
        }
    }

    /**
     * The listener gets bytes per second: 8192 bytes after 500 ms gives 8192 * 1000 / 500 = 16384,
     * and with zero elapsed time it gets the byte count itself.
     */
    private void progress(final int percent, long done, long elapsedMs) {
        TransferListener listener = task.getListener();
        if (listener != null) {
            listener.onTransfer(percent, elapsedMs > 0 ? done * 1000 / elapsedMs : done, 0);
        }
        // The view is updated only while it still shows this URL, so a view reused by a newer
        // request doesn't show this download's progress; the binding is checked on the worker
        // thread when the update is posted.
        if (target != null && dispatcher.isBound(target, task.getUrl())) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    target.updateProgress(percent);
                }
            });
        }
    }

    private void fail(int errorType, String errorMsg) {
        // The failure status is recorded before the error callback runs.
        dispatcher.setStatus(task.getUrl(), RequestDispatcher.STATUS_FAILED);
        deliver(new ErrorCallbackRunnable(this, errorType, errorMsg));
    }

    private void deliver(Runnable runnable) {
        // In sync mode the callback runs at once on the calling worker thread, not on the
        // handler's thread.
        if (sync) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** The callback has run: the target is free for another url. */
    void finish(ViewTarget target) {
        // unbindTarget removes the binding only while it still maps to this URL, so a newer
        // request's binding stays in place.
        if (target != null) {
            dispatcher.unbindTarget(target, task.getUrl());
        }
    }
}
