/*
 * Exercises AdPushManager against a MockWebServer on loopback under Robolectric. setUp gives the
 * manager its user id, sign key, a temporary cache folder and the server's /page address. The
 * network tests call onSuccess, which starts the fetch, and then poll two things: the server's
 * request count and the messages queued on the manager's handler. waitFor drains the main looper
 * while it polls, so callbacks the manager posts there can run. A third test checks that
 * SaveAdDataTask records a kept ad through operatorFra, and a fourth checks that VideoCacheUtil
 * deletes the video folder.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.rangePlac.xew3fujte.VideoConfig;
import com.seltenix.adpush.utils.VideoCacheUtil;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import elreDex.initializeProcess.binPerformance.operatorFra;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * AdPushManager against a loopback server. Its user id, sign key and page address are stripped config
 * keys, so they are set here. The page is fetched and both images downloaded; decrypting them stops at
 * the stripped key material (the page's fields are all read by the stripped name ""), so the ad is not
 * kept and the page is handed back for a later retry.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPushManagerTest {
    /**
     * TemporaryFolder gives each test an empty cache directory and deletes it afterwards, so
     * downloaded images never carry over into the next test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Each test instance gets its own server, and it answers the manager's requests with the
     * enqueued responses in the order they were queued.
     */
    private final MockWebServer server = new MockWebServer();
    private AdPushManager manager;

    @Before
    public void setUp() throws Exception {
        // Both singletons are set up with the Robolectric application before AdPushManager is
        // constructed below.
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        server.start();
        manager = new AdPushManager();
        manager.userId = "user";
        manager.signKey = "key";
        manager.cachePath = folder.getRoot().getPath();
        // The page address points at the loopback server, so the first request in each test is the
        // page fetch at /page.
        manager.requestUrl = server.url("/page").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls every 20 ms for up to 10 s and idles the main looper on each pass, so handler work the
     * manager posts there keeps running; the final assert fails the test if the condition never
     * held before the deadline.
     */
    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void fetchesThePageAndBothImagesThenRetriesWhenTheyCannotBeDecrypted() throws Exception {
        // The page is a JSON object whose one field holds the image URL; the next two queued
        // bodies (bytes 1,2,3 and 4,5,6) answer the two image downloads.
        String image = server.url("/image").toString();
        server.enqueue(new MockResponse().setBody("{\"\":\"" + image + "\"}"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{1, 2, 3})));
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{4, 5, 6})));

        manager.onSuccess();
        shadowOf(Looper.getMainLooper()).idle();

        // Three requests are expected in order: the page first, then /image twice.
        waitFor(() -> server.getRequestCount() == 3);
        assertEquals("/page", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/image", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/image", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The test waits for message 4 on the manager's handler, which is queued when the
        // downloaded images cannot be used.
        waitFor(() -> manager.handler.hasMessages(4));

        // After one round the retry count is 1, and neither orientation nor the ad as a whole is
        // marked ready.
        assertEquals(1, manager.retryCount);
        assertFalse(manager.ready);
        assertFalse(manager.verticalReady || manager.horizontalReady);
    }

    @Test
    public void failedOrCutOffPageRequestIsRetriedWithBackoff() throws Exception {
        // The first page request gets HTTP 500 and the second is cut off mid-body; each failure
        // must raise tokenFailCount by one and leave message 3 queued.
        server.enqueue(new MockResponse().setResponseCode(500));
        // the connection drops while the page is read
        server.enqueue(new MockResponse().setBody("{\"\":\"page\"}")
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));

        // Each pass triggers one page request and consumes it from the server. It then waits until
        // the fail count equals the pass number (1, then 2). fails is copied into expected because
        // the lambda can only capture an effectively final variable.
        for (int fails = 1; fails <= 2; fails++) {
            manager.onSuccess();
            shadowOf(Looper.getMainLooper()).idle();
            server.takeRequest(5, TimeUnit.SECONDS);
            int expected = fails;
            waitFor(() -> manager.tokenFailCount == expected && manager.handler.hasMessages(3));
        }
    }

    @Test
    public void keptAdIsRecordedWhereTheCachedPathAndTheConstructorKeepIt() {
        // operatorFra's static context is replaced by the application and put back in finally, so
        // later tests see the value it had before.
        Object context = ReflectionHelpers.getStaticField(operatorFra.class, "context");
        ReflectionHelpers.setStaticField(operatorFra.class, "context", RuntimeEnvironment.getApplication());
        try {
            AdData data = new AdData();
            data.setId("ad1");
            manager.verticalReady = true;
            manager.horizontalReady = true;
            // A latch of count 0 lets any await inside the task return at once; with both
            // orientation flags set, running the task marks the manager ready and records ad1.
            new SaveAdDataTask(manager, new CountDownLatch(0), data, "ad1", null).run();

            assertTrue(manager.ready);
            assertEquals("ad1", manager.currentAdId);
            // the (stripped) key the constructor reads the last ad from
            assertEquals("ad1", operatorFra.nativeTas("", null));
        } finally {
            ReflectionHelpers.setStaticField(operatorFra.class, "context", context);
        }
    }

    @Test
    public void cleaningAllVideosRemovesTheFolderWithItsFiles() throws Exception {
        // The video directory is created holding one file, so cleanAllVideo has to delete the
        // contents as well as the folder itself.
        File dir = new File(VideoConfig.VIDEO_DIR);
        dir.mkdirs();
        new File(dir, "ad1.mp4").createNewFile();

        assertTrue(VideoCacheUtil.cleanAllVideo());
        assertFalse(dir.exists());
    }
}
