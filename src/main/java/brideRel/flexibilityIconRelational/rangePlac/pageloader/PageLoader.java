/*
 * Base class that fetches a text reply from a configured URL with OkHttp and runs all follow-up
 * work on a main-looper Handler. Each reply is posted back to the main thread and passed to
 * onTokenReceived. A network failure, a non-success status or a read error delivers an empty
 * string, and every empty string raises tokenFailCount. Subclasses supply onTokenReceived and
 * onResponse and share the public counters and flags.
 */
package brideRel.flexibilityIconRelational.rangePlac.pageloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.JsonWrapper;
import brideRel.flexibilityIconRelational.rangePlac.StringKeys;
import brideRel.placementMe.attributeAs.suppIfContext;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the ad-push page from the server: message 1 (and 3, a retry) asks the server, 2 starts over after
 * too many failures, 4 hands the answer to {@link #onResponse(JsonWrapper)}, 5 tells that an ad is ready.
 */
public abstract class PageLoader {
    private static final String TAG = PageLoader.class.getSimpleName();
    /**
     * Five minutes is the upper bound for backoffMillis.
     */
    private static final long MAX_BACKOFF_MILLIS = 5 * 60 * 1000;

    public String userId;
    public String signKey;
    public String sessionToken;
    public String cachePath;
    public String channelId;
    public String requestUrl;
    public int tokenFailCount = 0;
    public int launchCount = 0;
    public int retryCount = 0;
    public int eventCount = 0;
    public int reportCount = 0;
    public boolean ready = false;
    /**
     * Because the handler uses the main looper, message handling, onTokenReceived and onResponse
     * all run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new LoaderCallback());
    private final OkHttpClient client = new OkHttpClient();

    protected PageLoader() {
        // Config values are read once here. A missing key becomes an empty string, so request
        // later logs an empty URL instead of failing on null.
        userId = configValue(StringKeys.KEY_1);
        signKey = configValue(StringKeys.KEY_2);
        requestUrl = configValue(StringKeys.KEY_3);
    }

    private static String configValue(String key) {
        String value = suppIfContext.getConfigString(key);
        return value == null ? "" : value;
    }

    /**
     * Queues message 1 instead of calling request directly, so the request starts from the main
     * thread's queue.
     */
    public void onSuccess() {
        handler.sendEmptyMessage(1);
    }

    protected abstract void onTokenReceived(String token);

    protected abstract void onResponse(JsonWrapper body);

    protected long backoffMillis(int failCount) {
        // The delay doubles from one second and is capped. Failure counts 0, 3 and 8 give 1000,
        // 8000 and 256000 ms; a count of 9 would give 512000, so it is cut to 300000. The inner
        // min at 16 keeps the shift small for very large counts.
        return Math.min(1000L << Math.min(failCount, 16), MAX_BACKOFF_MILLIS);
    }

    protected boolean isMatching(String expected, String actual) {
        // A null or empty expected value never matches, even when actual is also empty.
        return !TextUtils.isEmpty(expected) && expected.equals(actual);
    }

    public void scheduleRequest(JsonWrapper body) {
        // Sends message 4 with the body after a delay based on retryCount. This method does not
        // increase retryCount itself.
        handler.sendMessageDelayed(handler.obtainMessage(4, body), backoffMillis(retryCount));
    }

    public void postRetry(String adId) {
        // reportCount counts these retries, and the request itself goes through message 1.
        reportCount++;
        AppLogger.info(TAG, adId);
        handler.sendEmptyMessage(1);
    }

    private void request() {
        // An empty or unparsable URL ends the attempt without calling onTokenReceived or counting
        // a failure, so no retry follows from this path.
        HttpUrl url = TextUtils.isEmpty(requestUrl) ? null : HttpUrl.parse(requestUrl);
        if (url == null) {
            AppLogger.warn(TAG, requestUrl);
            return;
        }
        // enqueue runs the callbacks on OkHttp threads, which is why deliver posts the result back
        // to the handler.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLogger.warn(TAG, String.valueOf(e.getMessage()));
                deliver("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = "";
                try {
                    // A non-2xx status or a missing body yields an empty string, the same as a
                    // network failure.
                    text = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    AppLogger.warn(TAG, String.valueOf(e.getMessage()));
                } finally {
                    // Closing in finally releases the connection even when reading the body fails.
                    response.close();
                }
                deliver(text);
            }
        });
    }

    private void deliver(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only an empty reply counts as a failure, and tokenFailCount is reset only by
                // message 2.
                if (text.isEmpty()) {
                    tokenFailCount++;
                }
                onTokenReceived(text);
            }
        });
    }

    private final class LoaderCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    tokenFailCount = 0;
                    request();
                    return true;
                case 1:
                case 3:
                    request();
                    return true;
                case 4:
                    // msg.obj must be a JsonWrapper or null, or the cast throws.
                    onResponse((JsonWrapper) msg.obj);
                    return true;
                case 5:
                    AppLogger.info(TAG, String.valueOf(msg.obj));
                    return true;
                default:
                    // Returning false lets Handler fall back to its own handleMessage for unknown
                    // codes.
                    return false;
            }
        }
    }
}
