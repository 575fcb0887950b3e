/*
 * Exercises HttpClient's static GET, form POST, JSON POST and asynchronous GET against a local
 * MockWebServer, which records each request so the tests can inspect method, query, headers and
 * body. Each test enqueues its canned response before calling the client, because MockWebServer
 * answers requests in enqueue order. The last test shows that the tag given with an asynchronous
 * call lets HttpClient.cancel abort it, with the abort reaching the Callback as onFailure.
 */
package brideRel.placementMe.attributeAs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.okhttp3.Call;
import org.cocos2dx.okhttp3.Callback;
import org.cocos2dx.okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTest {

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        // A fresh server per test brings a new port and an empty queue, so no response or recorded
        // request carries over between tests.
        server.start();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void getSendsParamsInTheQueryAndReturnsTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));

        String body = HttpClient.getString(server.url("/get").toString(),
                Collections.singletonMap("token", "t 1"), "tag");

        assertEquals("hello", body);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        // queryParameter decodes the value, so the space in "t 1" must survive the encode and
        // decode round trip for this to match.
        assertEquals("t 1", request.getRequestUrl().queryParameter("token"));
    }

    @Test
    public void postFormSendsHeadersAndFieldsWithNullAsEmpty() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        Map<String, String> form = new HashMap<>();
        form.put("a", "1");
        // A null value is put on purpose; the checks below expect it sent as an empty field,
        // neither dropped nor causing a failure.
        form.put("b", null);

        String body = HttpClient.postForm(server.url("/post").toString(),
                Collections.singletonMap("X-App", "mi"), form, null);

        assertEquals("ok", body);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("mi", request.getHeader("X-App"));
        String sent = request.getBody().readUtf8();
        assertTrue(sent, sent.contains("a=1"));
        // contains is used rather than equality because a HashMap gives no field order, so both
        // "a=1&b=" and "b=&a=1" pass.
        assertTrue(sent, sent.contains("b="));
    }

    @Test
    public void unsuccessfulResponseThrows() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            // Only the status matters here: a 500 must come back as an IOException whose message
            // names the code, not as a returned body.
            HttpClient.postJson(server.url("/json").toString(), null, "{}", null);
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("500"));
        }
    }

    @Test
    public void cancelByTagFailsTheRunningCall() throws Exception {
        // Delaying the headers by five seconds keeps the call in flight long enough for cancel to
        // reach it before any response arrives.
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(5, TimeUnit.SECONDS));
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<IOException> failure = new AtomicReference<>();
        HttpClient.getAsync(server.url("/slow").toString(), null, "slow", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure.set(e);
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) {
                done.countDown();
            }
        });
        // Waiting until the server has received the request makes sure the call is already
        // running, not just queued, when it is cancelled.
        server.takeRequest(5, TimeUnit.SECONDS);

        HttpClient.cancel("slow");

        // The latch proves that one of the two callbacks ran within five seconds; the next
        // assertion narrows it to onFailure.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(failure.get() != null);
    }
}
