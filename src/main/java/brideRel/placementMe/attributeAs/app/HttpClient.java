/*
 * Wraps one shared OkHttp client that has 30-second connect and read timeouts, and builds GET,
 * form-POST and JSON-POST requests from URLs and string maps. Each request kind has a builder
 * method. That builder feeds either a blocking call or an asynchronous enqueue. The blocking call
 * closes a non-2xx response and turns it into an IOException. The enqueue hands the raw response
 * to the caller's Callback. Every request carries the caller's tag, which cancel later matches
 * against the dispatcher's running and queued calls.
 */
package brideRel.placementMe.attributeAs.app;

import android.net.Uri;

import com.seltenix.template.StringFog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.okhttp3.Call;
import org.cocos2dx.okhttp3.Callback;
import org.cocos2dx.okhttp3.FormBody;
import org.cocos2dx.okhttp3.MediaType;
import org.cocos2dx.okhttp3.OkHttpClient;
import org.cocos2dx.okhttp3.Request;
import org.cocos2dx.okhttp3.RequestBody;
import org.cocos2dx.okhttp3.Response;

public class HttpClient {

    /**
     * Used for both the connect and read timeouts; no write timeout is set here.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Built once in the static block, so every call shares one connection pool and one dispatcher,
     * which is what lets cancel find calls by tag.
     */
    private static final OkHttpClient client;

    static {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    private static Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * Cancels every running or queued call whose request tag equals this string. A null tag
     * returns at once, so requests built with a null tag can never be cancelled here.
     */
    public static void cancel(String tag) {
        if (tag == null) return;
        List<Call> running = client.dispatcher().runningCalls();
        if (running != null) {
            for (Call call : running) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
        List<Call> queued = client.dispatcher().queuedCalls();
        if (queued != null) {
            for (Call call : queued) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Blocks the calling thread; the caller owns the returned Response and must close it.
     */
    public static Response execute(Request request) throws IOException {
        return newCall(request).execute();
    }

    /**
     * Returns at once; OkHttp runs the call on its own dispatcher threads and invokes the callback
     * there, not on the Android main thread.
     */
    public static void enqueue(Request request, Callback callback) {
        newCall(request).enqueue(callback);
    }

    /**
     * Appends each entry as an encoded query parameter after any query the url already has, in the
     * map's iteration order. For example, a url ending in ?a=1 with params {b: "x y"} ends in
     * ?a=1&b=x%20y.
     */
    private static Request buildGetRequest(String url,
                                                   Map<String,String> params, String tag) {
        Uri.Builder query = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String,String> entry : params.entrySet()) {
                query.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder()
                .url(query.build().toString())
                .tag(tag);
        return builder.build();
    }

    public static String getString(String url, Map<String,String> params,
                                   String tag) throws IOException {
        Response response = execute(buildGetRequest(url, params, tag));
        // A non-2xx response is closed before throwing so its connection is released; the
        // Response's text form is appended to the message.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringFog.decrypt("") + response);
        }
        // string() reads the whole body into memory and closes it.
        return response.body().string();
    }

    public static void getAsync(String url, Map<String,String> params,
                                String tag, Callback callback) {
        enqueue(buildGetRequest(url, params, tag), callback);
    }

    public static InputStream getStream(String url, Map<String,String> params,
                                        String tag) throws IOException {
        Response response = execute(buildGetRequest(url, params, tag));
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringFog.decrypt("") + response);
        }
        // Unlike getString, the body stays open: the caller must close the returned stream to
        // release the connection.
        return response.body().byteStream();
    }

    private static Request buildFormRequest(String url,
                                                    Map<String,String> headers, Map<String,String> formParams, String tag) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .tag(tag);
        if (headers != null) {
            for (Map.Entry<String,String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (formParams != null) {
            for (Map.Entry<String,String> entry : formParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A null form value is sent as an empty string, so {k: null} posts k= instead of
                // failing inside the form builder.
                if(value == null){
                    value = "";
                }
                formBuilder.add(key, value);
            }
        }
        // Always a POST; null or empty formParams give an empty form body.
        return builder.post(formBuilder.build()).build();
    }

    public static String postForm(String url, Map<String,String> headers,
                                  Map<String,String> formParams, String tag) throws IOException {
        Response response = execute(buildFormRequest(url, headers, formParams, tag));
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringFog.decrypt("") + response);
        }
        return response.body().string();
    }

    public static void postFormAsync(String url, Map<String,String> headers,
                                     Map<String,String> formParams, String tag, Callback callback) {
        enqueue(buildFormRequest(url, headers, formParams, tag), callback);
    }

    private static Request buildJsonRequest(String url,
                                                    Map<String,String> headers, String json, String tag) {
        // The JSON text is sent exactly as given; headers are added after the body and url are
        // set.
        Request.Builder builder = new Request.Builder()
                .post(RequestBody.create(
                        MediaType.parse(StringFog.decrypt("")),
                        json))
                .url(url)
                .tag(tag);
        if (headers != null) {
            for (Map.Entry<String,String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public static String postJson(String url, Map<String,String> headers,
                                  String json, String tag) throws IOException {
        Response response = execute(buildJsonRequest(url, headers, json, tag));
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringFog.decrypt("") + response);
        }
        return response.body().string();
    }

    public static void postJsonAsync(String url, Map<String,String> headers,
                                     String json, String tag, Callback callback) {
        // The async variants pass any response to the callback, including non-2xx ones, so the
        // callback must check isSuccessful and close it.
        enqueue(buildJsonRequest(url, headers, json, tag), callback);
    }

}
