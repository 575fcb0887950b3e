/*
 * Drives the RequestManager singleton against a MockWebServer, with downloaded files written into
 * a JUnit temporary folder. Asynchronous requests finish off the test thread and report through a
 * TaskCallback, so the wait loop pumps the main looper until that callback records a finished
 * task. The tests cover the saved-file path handed to onSuccess, reuse of an already saved file,
 * progress through a transfer listener, synchronous parsing through a DescriptorProvider, and the
 * status codes given to onFailure.
 */
package brideRel.placementMe.attributeAs.app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ProgressBar;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import brideRel.placementMe.attributeAs.app.cache.descriptor.Descriptor;
import brideRel.placementMe.attributeAs.app.cache.descriptor.DescriptorProvider;
import brideRel.placementMe.attributeAs.app.cache.listener.TaskCallback;
import brideRel.placementMe.attributeAs.download.task.DownloadErrorCodes;
import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ProgressBarTarget;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    /**
     * getInstance returns a shared object that outlives each test; setUp calls init again, and
     * each MockWebServer picks its own port, so URLs from different tests stay distinct.
     */
    private final RequestManager manager = RequestManager.getInstance();

    private Object result;
    /**
     * Starts at -1, a value no assertion expects, so a test whose onFailure never ran fails its
     * check.
     */
    private int failure = -1;
    /**
     * Set by both callbacks; idleUntilFinished polls it, so tests reset it to null before each new
     * request they wait on.
     */
    private DownloadTask finishedTask;

    private final TaskCallback<Object> callback = new TaskCallback<Object>() {
        @Override
        public void onSuccess(DownloadTask task, Object value) {
            finishedTask = task;
            result = value;
        }

        @Override
        public void onFailure(DownloadTask task, int statusCode, String message) {
            finishedTask = task;
            failure = statusCode;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // init runs before every test, so the manager always has a configuration built from the
        // application context, with two threads one step below normal priority, before any request
        // is made.
        manager.init(new ImageLoaderConfigBuilder(RuntimeEnvironment.getApplication())
                .setThreadPoolSize(2).setThreadPriority(Thread.NORM_PRIORITY - 1).build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits up to ten seconds; each pass runs the tasks queued on the main looper, then sleeps 5
     * ms. A timeout returns silently, leaving the assertions that follow to catch a request that
     * never finished.
     */
    private void idleUntilFinished() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (finishedTask == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void requestRunsThroughTheDispatcherAndAnswersFromTheSavedFileAfter() throws Exception {
        server.enqueue(new MockResponse().setBody("payload"));
        String url = server.url("/file").toString();
        // The horizontal style gives a determinate bar, so the progress values set on it can be
        // read back.
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        ProgressBarTarget target = new ProgressBarTarget(bar);

        // Headers, file name and directory go with the request; the result expected below is the
        // absolute path of the file written into that directory.
        manager.request(target, Collections.singletonMap("X-Id", "7"), url, "out.txt", tmp.getRoot().getPath(),
                "req1", callback, null, null);
        idleUntilFinished();

        File saved = new File(tmp.getRoot(), "out.txt");
        assertEquals(saved.getAbsolutePath(), result);
        assertEquals("7", server.takeRequest().getHeader("X-Id"));
        assertEquals(RequestDispatcher.STATUS_DONE, manager.getStatus(url));

        // the same url with a path is answered from the file: no second request, the target shows it done
        bar.setProgress(0);
        // result is cleared so the assertNull below shows onSuccess was not called a second time.
        result = null;
        manager.request(target, null, url, "out.txt", tmp.getRoot().getPath(), "req2", callback, null, null);
        // Read straight after the call with no looper pumping, so the target must have been
        // updated synchronously.
        assertEquals(100, bar.getProgress());
        assertNull(result);
        // Still a single request in total: the second call never reached the server.
        assertEquals(1, server.getRequestCount());

        // without a view, a transfer listener passed to the request hears the progress
        server.enqueue(new MockResponse().setBody("payload"));
        List<Long> percents = new CopyOnWriteArrayList<>();
        finishedTask = null;
        // This overload takes no headers and no target; the lambda is given percent, speed and
        // thread id and keeps only the percent.
        manager.request(null, server.url("/file2").toString(), "out2.txt", tmp.getRoot().getPath(), "req3", callback,
                (percent, speed, threadId) -> percents.add(percent), null);
        idleUntilFinished();
        // Exactly one report, 100, is expected for the seven-byte body; a copy-on-write list is
        // used because reports may arrive from another thread.
        assertEquals(List.of(100L), percents);
    }

    @Test
    public void requestSyncParsesTheBodyWithTheRequestsParser() throws Exception {
        server.enqueue(new MockResponse().setBody("text"));
        RequestConfig config = new ConfigBuilder().setResponseParser(new DescriptorProvider() {
            @Override
            public Descriptor createDescriptor(String value) {
                // The parser wraps the body's length, so "text" becomes 4, and that wrapped value
                // is what requestSync returns.
                return new Descriptor<Integer>(value.length()) {
                    @Override
                    public String describe() {
                        return null;
                    }

                    @Override
                    public boolean isValid() {
                        return true;
                    }
                };
            }
        }).build();

        // requestSync runs on the test thread and returns the parsed value, so no looper pumping
        // is needed.
        Object value = manager.requestSync(null, server.url("/t").toString(), null, null, "r", config);

        assertEquals(4, value);
    }

    @Test
    public void errorsReachTheCallback() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        String url = server.url("/down").toString();
        // Only the URL, tag and callback are given; the other arguments are null.
        manager.request(null, url, null, null, "e", callback);
        idleUntilFinished();
        assertEquals(DownloadErrorCodes.httpError, failure);
        assertEquals(RequestDispatcher.STATUS_FAILED, manager.getStatus(url));

        // a parser that rejects the body gives the default error
        server.enqueue(new MockResponse().setBody("x"));
        finishedTask = null;
        // A parser that throws turns a successful 200 response into a failure, so the code checked
        // below comes from parsing, not from HTTP.
        RequestConfig rejecting = new ConfigBuilder().setResponseParser(new DescriptorProvider() {
            @Override
            public Descriptor createDescriptor(String value) throws Exception {
                throw new Exception("bad");
            }
        }).build();
        // The URL whose status was just STATUS_FAILED is used again, and the request still runs,
        // so a failed status does not block a new attempt.
        manager.request(null, url, null, null, "e2", callback, rejecting);
        idleUntilFinished();
        assertEquals(4, failure);
    }
}
