/*
 * Runs on the main thread after HttpResponseCallback received a 2xx response, and passes the body
 * text to the UploadTask's doOnRequestSuccess. When that call returns false, the task logs the
 * HTTP code with the callback's thread id and starts a RequestAgainThread, passing itself as the
 * argument.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import com.seltenix.template.StringFog;

import okhttp3.Response;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * Http网络请求回调成功后的处理
 * */
class SuccessCallbackTask implements Runnable {
    final HttpResponseCallback callback;
    private final String contentJson;
    private final Response response;

    SuccessCallbackTask(HttpResponseCallback localHttpResponseCallback, String s, Response paramResponse) {
        callback = localHttpResponseCallback;
        contentJson = s;
        response = paramResponse;
    }

    @Override
    public void run() {
        // Only a false result triggers the retry; a true result ends the request flow with nothing
        // further done here.
        if (!callback.uploadTask.doOnRequestSuccess(contentJson)) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("")+callback.iCurThreadID+StringFog.decrypt("")+ response.code());
            new RequestAgainThread(this).start();
        }
    }
}
