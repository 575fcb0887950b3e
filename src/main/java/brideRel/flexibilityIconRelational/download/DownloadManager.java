/*
 * Starts HTTP downloads through one shared OkHttpClient and tracks each in-flight call by URL in
 * activeCalls. The callbacks remove a URL's entry when its call ends. download buffers the body in
 * memory, downloadFile writes it into a directory, and cancelDownload cancels a call and forgets
 * it.
 */
package brideRel.flexibilityIconRelational.download;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class DownloadManager {

    private static final String LOG_TAG = "";

    /**
     * Keyed by URL, so a second call for the same URL replaces the stored one; it is concurrent
     * because callbacks remove entries from OkHttp's worker threads.
     */
    final Map<String, Call> activeCalls = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.instance;
    }

    /**
     * Unlike downloadFile, this does not consult activeCalls, so a repeat request for a running
     * URL starts another call.
     */
    public void download(String url, String saveDir, DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call1 = client.newCall(request);
        activeCalls.put(url, call1);
        call1.enqueue(new ByteDownloadCallback(this, listener, url));
    }

    final String ensureDirectory(String saveDir) throws IOException {
        File fileDir = new File(saveDir);
        if (!fileDir.mkdirs()) {
            fileDir.createNewFile();
        }

        // Returns the absolute path whether or not mkdirs created anything.
        return fileDir.getAbsolutePath();
    }

    final String getFileName(String url) {
        // Takes the text after the last occurrence of the decoded separator; if there is none,
        // lastIndexOf gives -1 and the whole URL is returned.
        return url.substring(url.lastIndexOf(StringFog.decrypt("")) + 1);
    }

    public void downloadFile(String url, String saveDir, DownloadListener listener) {
        // A request for a URL still in activeCalls is logged and dropped rather than started
        // twice.
        if (activeCalls.containsKey(url)) {
            AppLogger.info(LOG_TAG, StringFog.decrypt("") + url);

            return;
        }

        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        activeCalls.put(url, call);
        call.enqueue(new FileDownloadCallback(this, listener, saveDir, url));
    }


    public void cancelDownload(String url) {
        try {
            Call call = activeCalls.get(url);
            if (call != null) {
                call.cancel();
            }
            // Cancelling makes OkHttp report a failure to the callback, which removes the entry as
            // well.
            activeCalls.remove(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
