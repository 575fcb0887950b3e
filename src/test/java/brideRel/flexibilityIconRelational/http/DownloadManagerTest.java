/*
 * Exercises DownloadManager, its response handlers, RetryHandler and a CacheStore-backed cache
 * against a local MockWebServer. Callbacks arrive through the main looper, so awaitResult and
 * awaitCalls idle it in 20 ms steps for up to ten seconds until a handler has recorded something.
 * Handlers write into arrays or lists that the test thread reads after waiting. ActivityTracker is
 * initialised with the application before each test, and the server is shut down after it.
 */
package brideRel.flexibilityIconRelational.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brideRel.flexibilityIconRelational.cache.CacheStore;
import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so each test gets its own server with an empty
     * queue and a request count starting at zero.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    // Runs the main looper until a result was delivered there
    private static void awaitResult(Object[] result) throws InterruptedException {
        // Ten-second deadline: on timeout the loop ends and the assertion fails with "no result"
        // instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no result", result[0] != null);
    }

    // The form's charset name is stripped, so no form entity can be built; a bare POST reaches the server and
    // its reply, read with the same stripped charset name, comes back as a failure on the main thread.
    @Test
    public void formPostStopsAtTheCharsetAndABarePostIsReported() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        // Slot 0 holds the success content or the failure's Throwable, and slot 1 holds the status
        // code; only slot 0 is polled, so slot 1 must be written before it.
        final Object[] result = new Object[2];
        AsyncResponseHandler handler = new AsyncResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                result[0] = content;
            }

            @Override
            public void onFailure(Throwable error, int statusCode, String msg) {
                result[1] = statusCode;
                result[0] = error;
            }

            @Override
            public void onProgress(long progress, long max) {
            }
        };
        DownloadManager front = new DownloadManager(new HttpConfig());
        String url = server.url("/login").toString();

        // The form post throws on the calling thread, so it sends nothing; the count of one
        // request at the end confirms this.
        assertThrows(IllegalCharsetNameException.class,
                () -> front.post(url, new RequestParams("player", "p-42"), handler));
        front.post(url, null, handler);

        // Waits up to ten seconds for the bare POST; a null here would make the next line throw.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/login", request.getPath());
        awaitResult(result);
        assertTrue(result[0] instanceof IllegalCharsetNameException);
        // The server replied with MockResponse's default 200, yet the failure carries status 203.
        assertEquals(203, result[1]);
        assertEquals(1, server.getRequestCount());
    }

    // The downloader's request method is a stripped string: the download fails before any request,
    // after the target file was made, and the failure reaches the callback.
    @Test
    public void fileDownloadReportsTheDownloaderFailure() throws Exception {
        // Enqueued but never fetched, as the request count of zero at the end shows.
        server.enqueue(new MockResponse().setBody("0123456789"));
        File target = new File(tmp.getRoot(), "pack.bin");
        final Object[] result = new Object[2];
        FileResponseHandler handler = new FileResponseHandler() {
            @Override
            public void onSuccess(File file) {
                result[0] = file;
            }

            @Override
            public void onFailure(Throwable e, int statusCode, String responseBody) {
                result[1] = statusCode;
                result[0] = e;
            }
        };

        new DownloadManager(new HttpConfig()).download(server.url("/pack.bin").toString(), target, handler);

        awaitResult(result);
        assertTrue(result[0] instanceof RuntimeException);
        // The ProtocolException arrives wrapped in a RuntimeException and is reported with status
        // 3721.
        assertTrue(((Throwable) result[0]).getCause() instanceof ProtocolException);
        assertEquals(3721, result[1]);
        // The target file already exists even though no bytes were fetched.
        assertTrue(target.isFile());
        assertEquals(0, server.getRequestCount());
    }

    // Runs the main looper until the given number of calls were recorded there
    private static void awaitCalls(List<Object> calls, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks the exact count, so extra calls arriving before the deadline also fail the test.
        assertEquals(count, calls.size());
    }

    // A handler that records each success's content and each failure's error, in order
    private static AsyncResponseHandler recording(final List<Object> calls) {
        return new AsyncResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                calls.add(content);
            }

            @Override
            public void onFailure(Throwable error, int statusCode, String msg) {
                calls.add(error);
            }

            @Override
            public void onProgress(long progress, long max) {
            }
        };
    }

    // A reply whose body cannot be read is one failure: no success follows it.
    @Test
    public void unreadableReplyIsReportedOnlyAsAFailure() throws Exception {
        List<Object> calls = new ArrayList<>();
        AsyncResponseHandler handler = recording(calls);
        // A 200 reply built in memory, with no server: its entity declares length 10, but the
        // first read throws.
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        response.setEntity(new InputStreamEntity(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("cut off");
            }
        }, 10));

        // Called directly on the test thread; a single idle then runs every callback posted to the
        // main looper, so a success posted after the failure would also be counted.
        handler.processResponse("/cut", null, response);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        assertTrue(calls.get(0) instanceof IOException);
    }

    // Error replies give their connections back: more of them than the pool holds for one host all answer
    @Test
    public void errorRepliesAreFailuresAndFreeTheirConnections() throws Exception {
        List<Object> calls = new ArrayList<>();
        AsyncResponseHandler handler = recording(calls);
        DownloadManager front = new DownloadManager(new HttpConfig());
        // Each 404 is enqueued just before its post, so the server answers the three posts in
        // order, all into the one recording handler.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
            front.post(server.url("/gone").toString(), null, handler);
        }

        // All three must answer before the deadline, and every one of them must arrive as an
        // IOException failure.
        awaitCalls(calls, 3);
        for (Object call : calls) {
            assertTrue(call instanceof IOException);
        }
        assertEquals(3, server.getRequestCount());
    }

    // A cached reply answers its own request only: the same address with a body is not answered from it
    @Test
    public void cachedReplyIsNotGivenToARequestWithAnotherBody() throws Exception {
        // The store is a plain map: getIfFresh and get both return whatever was put, so every
        // stored entry counts as fresh.
        final Map<String, String> cache = new HashMap<>();
        HttpConfig config = new HttpConfig();
        config.setListener(new CacheStore() {
            @Override
            public void put(String key, String value) {
                cache.put(key, value);
            }

            @Override
            public String getIfFresh(String key) {
                return cache.get(key);
            }

            @Override
            public String get(String key) {
                return cache.get(key);
            }
        });
        String url = server.url("/news").toString();
        // Seeded under the bare URL before either fetch.
        cache.put(url, "first page");
        List<Object> calls = new ArrayList<>();
        DownloadManager front = new DownloadManager(config);

        // Both fetches share the URL; only the second carries a body ("page" = "2").
        front.fetch(url, null, recording(calls));
        front.fetch(url, new RequestParams("page", "2"), recording(calls));

        awaitCalls(calls, 2);
        assertTrue(calls.contains("first page"));
        // Arrival order is not fixed, so the test checks only that the cached text was delivered
        // and that the two results differ.
        assertFalse(calls.get(0).equals(calls.get(1)));
    }

    @Test
    public void retryHandlerRefusesInterruptedAndExhaustedRequests() {
        // Two retries allowed: a SocketTimeoutException, an InterruptedIOException, is refused
        // even on execution 1, and a NoHttpResponseException on execution 3 is past the limit of
        // 2.
        RetryHandler retryHandler = new RetryHandler(2);
        BasicHttpContext context = new BasicHttpContext();

        assertFalse(retryHandler.retryRequest(new SocketTimeoutException(), 1, context));
        assertFalse(retryHandler.retryRequest(new NoHttpResponseException("no reply"), 3, context));
    }
}
