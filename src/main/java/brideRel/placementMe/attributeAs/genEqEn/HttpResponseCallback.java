/*
 * OkHttp callback for a request started by an UploadTask, tagging each log line with the thread id
 * given at construction. Failures, body read errors and non-2xx responses all lead to
 * uploadTask.doOnRequestAgain(false). On a 2xx response, the body is read on the OkHttp callback
 * thread and a SuccessCallbackTask is posted to the main looper, which hands the body to the
 * UploadTask.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.os.Handler;
import android.os.Looper;

import com.seltenix.template.StringFog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 网络请求回调
 * */
class HttpResponseCallback implements Callback {
    final UploadTask uploadTask;
    final long iCurThreadID;

    HttpResponseCallback(UploadTask localUploadTask, long i) {
        uploadTask = localUploadTask;
        iCurThreadID = i;
    }

    @Override
    public void onFailure(Call paramCall, IOException paramIOException) {
        String errorMsg;

        // getMessage may return null, so it is replaced by an empty string before being appended
        // to the log text.
        if (paramIOException.getMessage() == null) {
            errorMsg = "";
        } else {
            errorMsg = paramIOException.getMessage();
        }
        AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt("")+iCurThreadID+StringFog.decrypt("")+errorMsg);
        AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt("") + iCurThreadID+StringFog.decrypt("")+ paramCall.toString());
        uploadTask.doOnRequestAgain(false);
    }

    @Override
    public void onResponse(Call paramCall, Response paramResponse) throws IOException {
        String responseStr;
        try {
            // The body is read once, here and off the main thread, because an OkHttp response body
            // can be consumed only once; a read error goes through onFailure so it takes the same
            // retry path.
            responseStr = paramResponse.body().string();
        } catch (IOException e) {
            onFailure(paramCall, e);
            return;
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("")+ iCurThreadID+StringFog.decrypt("")+ paramResponse.code());
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("")+ iCurThreadID+StringFog.decrypt("")+ paramResponse.message());
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("")+ iCurThreadID+StringFog.decrypt("")+ responseStr);
        if (paramResponse.isSuccessful()) {
            // isSuccessful is true for codes 200 to 299: a 204 is posted to the main thread, while
            // a 500 takes the else branch and retries.
            new Handler(Looper.getMainLooper()).post(new SuccessCallbackTask(this, responseStr, paramResponse));
        }
        else{
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("")+ iCurThreadID+StringFog.decrypt("")+ paramResponse.code());
            uploadTask.doOnRequestAgain(false);
        }
    }
}
