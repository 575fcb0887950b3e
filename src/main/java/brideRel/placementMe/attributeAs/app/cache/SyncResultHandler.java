/*
 * Captures the value given to onSuccess so requestSync can return it. Failures are ignored and
 * leave the result null. The RequestManager argument is not stored.
 */
package brideRel.placementMe.attributeAs.app.cache;

import brideRel.placementMe.attributeAs.app.cache.listener.TaskCallback;

class SyncResultHandler implements TaskCallback {

    private Object result;

    SyncResultHandler(RequestManager RequestManager) {
    }

    @Override
    public void onFailure(DownloadTask task, int errorType, String errorMsg) {
    }

    @Override
    public void onSuccess(DownloadTask task, Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
