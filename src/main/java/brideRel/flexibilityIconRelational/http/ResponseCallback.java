/*
 * Adapts an OkHttp Callback to a ResultListener. A successful response becomes its body string,
 * and a non-2xx response becomes its status code and message. Transport errors and body read
 * errors are reported with code -1.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ResponseCallback implements Callback {

	final ResultListener responseCallback;

	ResponseCallback(ResultListener responseCallback) 
	{
		this.responseCallback = responseCallback;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		responseCallback.onFailure(-1, e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {

			byte[] bytes;
			try {
				// Reading the body as a string consumes it; an IOException here is routed through
				// onFailure and is reported as -1.
				bytes = response.body().string().getBytes();
			} catch (IOException e) {
				onFailure(call, e);
				return;
			}
			// The default-charset bytes of the body string are decoded again using the charset
			// named by this constant.
			String data = new String(bytes, StringFog.decrypt(""));
			responseCallback.onSuccess(data);
		} else {
			// The body of an unsuccessful response is closed without being read; only the code and
			// reason phrase reach the listener.
			response.close();
			responseCallback.onFailure(response.code(), response.message());
		}
	}

}
