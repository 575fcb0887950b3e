/*
 * Adapts OkHttp's Callback to a ResultListener: transport errors become onFailure(-1, message),
 * 2xx responses pass the body text to onSuccess, and other statuses pass the HTTP code and message
 * to onFailure.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ResponseCallbackAdapter implements Callback {
    final ResultListener responseCallback;

    ResponseCallbackAdapter(ResultListener responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        responseCallback.onFailure(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            final byte[] bytes;
            try {
                // string() reads and closes the body; getBytes then uses the platform default
                // charset before the named charset below decodes the bytes again.
                bytes = response.body().string().getBytes();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            final String target = new String(bytes, StringFog.decrypt(""));
            responseCallback.onSuccess(target);
        } else {
            // Closes the unread body; the code and message are still readable afterwards.
            response.close();
            responseCallback.onFailure(response.code(), response.message());
        }
    }
}
