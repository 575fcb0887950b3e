/*
 * Generic result callback for a DownloadTask: onSuccess carries a typed result, and onFailure
 * carries a status code and a message.
 */
package brideRel.placementMe.attributeAs.app.cache.listener;

import brideRel.placementMe.attributeAs.app.cache.DownloadTask;

/**
 * 任务回调
 */
public interface TaskCallback<T> {

    void onSuccess(DownloadTask task, T t);

    void onFailure(DownloadTask task, int statusCode, String message);
}
