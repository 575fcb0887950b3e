/*
 * Holds the settings of one download: request headers, source URL, target file name and directory,
 * a tag, a result callback, a progress listener and a RequestConfig kept as its run state. Every
 * field except the custom name is set once in the constructor. setCustomFileName can later replace
 * the name that getResolvedFileName reports, while getFileName still returns the original
 * fileName.
 */
package brideRel.placementMe.attributeAs.app.cache;

import com.seltenix.template.StringFog;

import java.util.Map;

import brideRel.placementMe.attributeAs.app.cache.listener.TransferListener;
import brideRel.placementMe.attributeAs.app.cache.listener.TaskCallback;

/**
 * 每一个下载任务
 */
public class DownloadTask {


    /**
     * 请求头
     */
    private Map<String, String> headers;

    /**
     * 下载地址
     */
    private String url;

    private String fileName;

    /**
     * Optional override for the saved name; stays null until setCustomFileName is called.
     */
    private String customFileName;

    /**
     * 下载目录
     */
    private String directory;

    /**
     * 任务标签
     */
    private String tag;

    /**
     * 下载进度监听
     */
    private TransferListener listener;

    /**
     * 下载任务运行状态控制
     */
    private RequestConfig state;

    /**
     * 下载任务运行结果回调
     */
    private TaskCallback callback;

    /**
     * Stores each argument exactly as given, with no null checks, so the caller's headers map is
     * the same object the task later returns from getHeaders.
     */
    public DownloadTask(Map<String, String> headers, String url, String fileName, String directory, String tag, TaskCallback callback, TransferListener transferListener, RequestConfig state) {
        this.headers = headers;
        this.url = url;
        this.fileName = fileName;
        this.directory = directory;
        this.tag = tag;
        this.callback = callback;
        this.listener = transferListener;
        this.state = state;
    }

    @Override
    public String toString() {
        // Joins the results of StringFog.decrypt with each field in turn, wraps url, fileName,
        // directory and tag in single quotes, and ends with a closing brace.
        return StringFog.decrypt("")
                + callback
                + StringFog.decrypt("") + headers
                + StringFog.decrypt("") + url + '\''
                + StringFog.decrypt("") + fileName + '\''
                + StringFog.decrypt("") + directory + '\''
                + StringFog.decrypt("") + tag + '\''
                + StringFog.decrypt("") + listener
                + StringFog.decrypt("") + state
                + '}';
    }

    public String getFileName() {
        return fileName;
    }


    /**
     * Returns the custom name only when it is non-null and not blank after trimming; for example a
     * custom name of "  " falls back to fileName.
     */
    public String getResolvedFileName() {
        if (null != customFileName && !customFileName.trim().equals("")) {
            return customFileName;
        }
        return fileName;
    }

    public TaskCallback getCallback() {
        return callback;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }


    public String getDirectory() {
        return directory;
    }

    public void setCustomFileName(String customFileName) {
        this.customFileName = customFileName;
    }


    public TransferListener getListener() {

        return listener;
    }

    public RequestConfig getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }
}
