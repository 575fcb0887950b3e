/*
 * Drives the DownloadManager singleton with a single-thread executor and a temporary download
 * directory against a MockWebServer. Downloads run on the executor and report completion, errors
 * and progress through listeners; the asynchronous tests pump the main looper until a flag set by
 * a listener turns true. The tests cover a throttled download that must also move a
 * ProgressBarTarget, an HTTP error reaching the listener, and downloadSync returning the file or
 * null.
 */
package brideRel.placementMe.attributeAs.download.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import brideRel.placementMe.attributeAs.app.download.listener.DownloadListener;
import brideRel.placementMe.attributeAs.app.download.listener.ProgressListener;
import brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm.ProgressBarTarget;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    /**
     * A single thread runs downloads one at a time; shutdownNow in tearDown interrupts any still
     * running.
     */
    private ExecutorService executor;
    /**
     * The instance is shared across tests, so setConfig in each setUp replaces the executor and
     * directory left by the previous test.
     */
    private DownloadManager manager;

    /**
     * Filled by the shared listeners below; each test's own listeners forward to them, so
     * assertions read these fields.
     */
    private File completed;
    private int errorCode = -1;
    private long lastCurrent;
    private long lastTotal;

    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onDownloadComplete(DownloadTask downloadTask, File file) {
            completed = file;
        }

        @Override
        public void onDownloadError(DownloadTask downloadTask, int code, String msg) {
            errorCode = code;
        }
    };

    private final ProgressListener progress = new ProgressListener() {
        @Override
        public void onProgress(DownloadTask downloadTask, long current, long totalSize) {
            lastCurrent = current;
            lastTotal = totalSize;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        executor = Executors.newSingleThreadExecutor();
        Context context = RuntimeEnvironment.getApplication();
        manager = DownloadManager.getInstance(context);
        manager.setConfig(new DownloadConfig(executor, tmp.getRoot()));
    }

    @After
    public void tearDown() throws Exception {
        executor.shutdownNow();
        server.shutdown();
    }

    /**
     * A one-element array lets anonymous listeners, which can only capture effectively final
     * locals, set the flag; the loop gives up after ten seconds without failing.
     */
    private void idleUntil(boolean[] flag) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!flag[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void queuedDownloadWritesTheFileAndShowsProgressOnTheTarget() throws Exception {
        // Each byte is its index cut to 8 bits, so 0 to 255 repeats 32 times and any reordered or
        // truncated write changes the content.
        byte[] data = new byte[8192];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // Throttling to 1024 bytes per 40 ms splits the 8192 bytes into eight chunks over about
        // 320 ms, giving several progress reports while the bar can move.
        server.enqueue(new MockResponse().setBody(new Buffer().write(data)).throttleBody(1024, 40, TimeUnit.MILLISECONDS));
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        final boolean[] done = new boolean[1];
        final int[] barProgress = new int[1];

        manager.download(DirectoryType.dirTypeThree, "img", server.url("/a.bin").toString(),
                new ProgressBarTarget(bar), new DownloadListener() {
                    @Override
                    public void onDownloadComplete(DownloadTask downloadTask, File file) {
                        listener.onDownloadComplete(downloadTask, file);
                        done[0] = true;
                    }

                    @Override
                    public void onDownloadError(DownloadTask downloadTask, int code, String msg) {
                        listener.onDownloadError(downloadTask, code, msg);
                        done[0] = true;
                    }
                }, new ProgressListener() {
                    @Override
                    public void onProgress(DownloadTask downloadTask, long current, long totalSize) {
                        progress.onProgress(downloadTask, current, totalSize);
                        // The bar is sampled on every progress report and the highest value kept,
                        // so the check below passes if it moved at any point.
                        barProgress[0] = Math.max(barProgress[0], bar.getProgress());
                    }
                });
        idleUntil(done);

        assertNotNull(completed);
        assertArrayEquals(data, Files.readAllBytes(completed.toPath()));
        // For dirTypeThree the file lands directly in the configured root folder.
        assertEquals(tmp.getRoot(), completed.getParentFile());
        // The last report has both current and total at the full 8192 bytes.
        assertEquals(8192, lastCurrent);
        assertEquals(8192, lastTotal);
        assertTrue("progress bar never moved", barProgress[0] > 0);
    }

    @Test
    public void httpErrorReachesTheListener() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        final boolean[] done = new boolean[1];
        // This overload takes neither a target nor a progress listener.
        manager.download(DirectoryType.dirTypeZero, "x", server.url("/missing").toString(), new DownloadListener() {
            @Override
            public void onDownloadComplete(DownloadTask downloadTask, File file) {
                done[0] = true;
            }

            @Override
            public void onDownloadError(DownloadTask downloadTask, int code, String msg) {
                listener.onDownloadError(downloadTask, code, msg);
                done[0] = true;
            }
        });
        idleUntil(done);

        assertEquals(DownloadErrorCodes.httpError, errorCode);
    }

    @Test
    public void downloadSyncReturnsTheFileOrNull() throws Exception {
        server.enqueue(new MockResponse().setBody("abc"));
        // Both responses are queued up front and served in order: the body to the first sync call,
        // the 500 to the second.
        server.enqueue(new MockResponse().setResponseCode(500));
        File target = new File(tmp.getRoot(), "sync.txt");

        // downloadSync runs on the test thread and returns after the file is written, so no looper
        // pumping is needed.
        File result = manager.downloadSync(target, "s", server.url("/s").toString(), progress);

        assertEquals(target, result);
        assertEquals("abc", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
        // 3 is the byte length of "abc", so the last progress report covered the whole body.
        assertEquals(3, lastCurrent);
        // The overload without a progress listener answers the 500 with null instead of throwing.
        assertNull(manager.downloadSync(new File(tmp.getRoot(), "bad"), "s", server.url("/s").toString()));
    }
}
