/*
 * Tests DownloadManager's download, which delivers the body bytes, and downloadFile, which saves
 * the body under a directory, against a local MockWebServer. Recorder collects the listener
 * callbacks. Its latch counts down on success or on failure, so await returns after the first
 * final callback or fails the test after 10 seconds. Callbacks may arrive on another thread, which
 * is why the progress list is a CopyOnWriteArrayList and the results are volatile. The cases cover
 * a delivered body, a failed save, HTTP error codes and a server that no longer listens.
 */
package brideRel.flexibilityIconRelational.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    static class Recorder implements DownloadListener {
        /**
         * A count of one: a single success or failure callback releases await.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile byte[] bytes;
        volatile Throwable error;

        @Override
        public void onDownloading(int value) {
            progress.add(value);
        }

        @Override
        public void onDownloadSuccess(byte[] fileBytes) {
            bytes = fileBytes;
            done.countDown();
        }

        @Override
        public void onDownloadFailed(Throwable e) {
            error = e;
            done.countDown();
        }

        Recorder await() throws InterruptedException {
            // await returns false if 10 seconds pass first, which fails the test instead of
            // hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void downloadDeliversTheBodyBytes() throws Exception {
        server.enqueue(new MockResponse().setBody("image-bytes"));
        Recorder recorder = new Recorder();

        DownloadManager.getInstance().download(server.url("/ad/v.png").toString(), tmp.getRoot().getPath(), recorder);

        recorder.await();
        assertNull(recorder.error);
        assertArrayEquals("image-bytes".getBytes(), recorder.bytes);
    }

    // The file name is cut after the stripped path separator, so the save fails after the directory is made.
    @Test
    public void downloadFileReportsTheFailedSave() throws Exception {
        server.enqueue(new MockResponse().setBody("0123456789"));
        File dir = new File(tmp.getRoot(), "push");
        Recorder recorder = new Recorder();

        DownloadManager.getInstance().downloadFile(server.url("/ad/h.png").toString(), dir.getPath(), recorder);

        recorder.await();
        // The failure comes before any progress is reported, yet the target directory has already
        // been created.
        assertTrue(recorder.error instanceof StringIndexOutOfBoundsException);
        assertTrue(recorder.progress.isEmpty());
        assertTrue(dir.isDirectory());
    }

    // An error page is a failed download, for the bytes and for the file
    @Test
    public void errorStatusIsReportedAsAFailure() throws Exception {
        // Responses are served in queue order: the 404 goes to the download call and the 500 to
        // the downloadFile call.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        Recorder recorder = new Recorder();

        DownloadManager.getInstance().download(server.url("/ad/missing.png").toString(), tmp.getRoot().getPath(), recorder);

        assertTrue(recorder.await().error instanceof IOException);
        assertNull(recorder.bytes);

        // A new Recorder is needed because the previous latch has already reached zero.
        DownloadManager.getInstance().downloadFile(server.url("/ad/broken.png").toString(), tmp.getRoot().getPath(), recorder = new Recorder());
        assertTrue(recorder.await().error instanceof IOException);
        assertNull(recorder.bytes);
    }

    // A failed file download is no longer active: the next request for the url is sent again.
    @Test
    public void unreachableServerIsReportedToTheListener() throws Exception {
        String url = server.url("/gone").toString();
        // The url is taken before shutdown, so it names a port where nothing listens, and
        // connecting fails with an IOException.
        server.shutdown();
        Recorder recorder = new Recorder();

        DownloadManager.getInstance().download(url, tmp.getRoot().getPath(), recorder);

        assertTrue(recorder.await().error instanceof IOException);
        assertNull(recorder.bytes);

        DownloadManager.getInstance().downloadFile(url, tmp.getRoot().getPath(), recorder = new Recorder());
        assertTrue(recorder.await().error instanceof IOException);
        // A second downloadFile for the same url is sent and fails again, rather than being held
        // as a download already in progress.
        DownloadManager.getInstance().downloadFile(url, tmp.getRoot().getPath(), recorder = new Recorder());
        assertTrue(recorder.await().error instanceof IOException);
    }
}
