/*
 * These tests drive suspDeclarationHash's static overlay registry. The constructor is given a root
 * FrameLayout, and intSer adds a numbered ManagedWebView to it, kept in overlayViews. Static
 * methods keyed by that id then show, place, load, navigate and remove the overlay. Each test
 * first puts a fresh solSnapCompiler in the static instance field, and tearDown clears it.
 */
package elreDex.initializeProcess.binPerformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class suspDeclarationHashTest {
    private FrameLayout root;

    @Before
    public void setUp() {
        solSnapCompiler.instance = Robolectric.buildActivity(solSnapCompiler.class).get();
        root = new FrameLayout(solSnapCompiler.instance);
        // The object is not kept. The tests rely only on its effect, which is that later static
        // calls add views to this root.
        new suspDeclarationHash(root);
    }

    @After
    public void tearDown() {
        solSnapCompiler.instance = null;
    }

    @Test
    public void engineCreatesPlacesLoadsAndRemovesAnOverlay() {
        int id = suspDeclarationHash.intSer();
        // Ids are consecutive, and each intSer call adds one child to root, so two calls leave two
        // children.
        assertEquals(id + 1, suspDeclarationHash.intSer());
        assertEquals(2, root.getChildCount());
        ManagedWebView view = suspDeclarationHash.overlayViews.get(id);
        // New overlays start hidden. maniGuardBusiness(id, true) makes the overlay visible and
        // resumes its WebView.
        assertEquals(View.INVISIBLE, view.getVisibility());

        suspDeclarationHash.maniGuardBusiness(id, true);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(shadowOf(view).wasOnResumeCalled());

        // By the asserted layout params the arguments are left, top, width and height: margins 10
        // and 20, size 300 by 200.
        suspDeclarationHash.contextChain(id, 10, 20, 300, 200);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(300, params.width);
        assertEquals(200, params.height);

        suspDeclarationHash.framSup(id, 0.5f);
        assertEquals(0.5f, suspDeclarationHash.poDesign(id), 0f);
        // An id with no overlay, such as 99, gives 1.0 instead of throwing.
        assertEquals(1.0f, suspDeclarationHash.poDesign(99), 0f);

        suspDeclarationHash.dialogEffi(id, "http://127.0.0.1/a");
        assertEquals("http://127.0.0.1/a", shadowOf(view).getLastLoadedUrl());
        // Besides loading the URL, the third argument is stored as the view's event name.
        suspDeclarationHash.popHeaderQualified(id, "http://127.0.0.1/b", "closed");
        assertEquals("http://127.0.0.1/b", shadowOf(view).getLastLoadedUrl());
        assertEquals("closed", view.getEventName());
        suspDeclarationHash.configureOverlay(id, "http://127.0.0.1/", "<p>x</p>", "text/html", "utf-8");
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(view).getLastLoadDataWithBaseURL();
        assertEquals("http://127.0.0.1/", data.baseUrl);
        assertEquals("<p>x</p>", data.data);
        assertEquals("text/html", data.mimeType);
        assertEquals("utf-8", data.encoding);
        suspDeclarationHash.deriPre(id, "run()");
        assertEquals("run()", shadowOf(view).getLastEvaluatedJavascript());
        // a page's alert is answered, so its script goes on
        boolean[] answered = {false};
        assertTrue(shadowOf(view).getWebChromeClient().onJsAlert(view, "http://127.0.0.1/a", "hi",
                new JsResult(result -> answered[0] = true)));
        assertTrue(answered[0]);

        // The two history entries give the view a page to go back to.
        shadowOf(view).pushEntryToHistory("http://127.0.0.1/a");
        shadowOf(view).pushEntryToHistory("http://127.0.0.1/b");
        suspDeclarationHash.fiDerived(id);
        suspDeclarationHash.batchAssociatedRestriction(id);
        suspDeclarationHash.serializationConcSoftware(id);
        // Together, the three calls above give exactly one goBack, one goForward and one reload.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertEquals(1, shadowOf(view).getGoForwardInvocations());
        assertEquals(1, shadowOf(view).getReloadInvocations());

        suspDeclarationHash.explicitMethod(id);
        // explicitMethod detaches the view from root (2 children become 1), destroys it and
        // removes its id from overlayViews.
        assertEquals(1, root.getChildCount());
        assertTrue(shadowOf(view).wasDestroyCalled());
        assertEquals(null, suspDeclarationHash.overlayViews.get(id));
    }

    @Test
    public void historyQueriesFromTheGameThreadWaitForTheUiThread() throws Exception {
        int id = suspDeclarationHash.intSer();
        shadowOf(suspDeclarationHash.overlayViews.get(id)).setCanGoBack(true);
        ExecutorService gameThread = Executors.newSingleThreadExecutor();
        try {
            // These queries run off the main thread and wait for the UI thread to answer.
            Future<Boolean> back = gameThread.submit(() -> suspDeclarationHash.deadIn(id));
            Future<Boolean> missing = gameThread.submit(() -> suspDeclarationHash.deadIn(id + 1));
            Future<Boolean> forward = gameThread.submit(() -> suspDeclarationHash.operFacility(id));
            for (Future<Boolean> f : List.of(back, missing, forward)) {
                while (!f.isDone()) {
                    // Here the main looper runs posted work only when idled, so without this loop
                    // the waiting futures would never finish.
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            assertTrue(back.get(1, TimeUnit.SECONDS));
            // id + 1 has no overlay, so the answer is false.
            assertFalse(missing.get());
            // Only canGoBack was set on the shadow, so going forward stays false.
            assertFalse(forward.get());
        } finally {
            // Called in finally, so a task that never finishes does not outlive the test.
            gameThread.shutdownNow();
        }
    }

    @Test
    public void backKeyStopsAtTheStrippedConfigKey() {
        // hideVisibleOverlay reads a config value under a key that is stripped to "" here:
        // getConfigString("") is null, and its trim() throws before any overlay is looked at.
        int id = suspDeclarationHash.intSer();
        suspDeclarationHash.maniGuardBusiness(id, true);
        assertThrows(NullPointerException.class, suspDeclarationHash::hideVisibleOverlay);
        assertEquals(View.VISIBLE, suspDeclarationHash.overlayViews.get(id).getVisibility());
    }
}
