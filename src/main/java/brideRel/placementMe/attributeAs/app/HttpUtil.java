/*
 * Gives HttpClient's calls shorter overloads that pass null headers, params and tags. Each
 * blocking call turns an IOException into a printed stack trace and a null return. Callers must
 * treat null as failure; the non-2xx case also ends in null.
 */
package brideRel.placementMe.attributeAs.app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.cocos2dx.okhttp3.Callback;

public class HttpUtil {

    public static String getString(String url, Map<String,String> params, String tag) {
        try {
            return HttpClient.getString(url, params, tag);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getString(String url) {
        return getString(url, null, null);
    }

    /**
     * The caller must close a non-null stream; null means the request failed.
     */
    public static InputStream getStream(String url, Map<String,String> params, String tag) {
        try {
            return HttpClient.getStream(url, params, tag);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static InputStream getStream(String url) {
        return getStream(url, null, null);
    }

    public static String postForm(String url, Map<String,String> headers,
                                  Map<String,String> formParams, String tag) {
        try {
            return HttpClient.postForm(url, headers, formParams, tag);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String postForm(String url, Map<String,String> formParams) {
        return postForm(url, null, formParams, null);
    }

    public static String postJson(String url, Map<String,String> headers,
                                  String json, String tag) {
        try {
            return HttpClient.postJson(url, headers, json, tag);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String postJson(String url, String json) {
        return postJson(url, null, json, null);
    }

    /**
     * Only reaches requests made through the full HttpClient or HttpUtil overloads with a tag. The
     * short overloads here pass a null tag, so they cannot be cancelled.
     */
    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }

    /**
     * Sends without a tag; the callback also receives non-2xx responses.
     */
    public static void getAsync(String url, Callback callback) {
        HttpClient.getAsync(url, null, null, callback);
    }

    public static void postJsonAsync(String url, String json, Callback callback) {
        HttpClient.postJsonAsync(url, null, json, null, callback);
    }

    public static void postFormAsync(String url, Map<String,String> formParams, Callback callback) {
        HttpClient.postFormAsync(url, null, formParams, null, callback);
    }

}
