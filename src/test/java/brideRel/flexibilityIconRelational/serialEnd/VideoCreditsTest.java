/*
 * Checks rewarded video with its fullscreen fallback, and the credit values stored through
 * operatorFra. In the video test, equivalenceBitmap.getRetryCount serves as the count of ads
 * shown. Nothing plays before FullscreenAdManager.prepare loads the module. The video plays first,
 * and the ready fullscreen ad stands in once the video is used up. The credit test traces
 * grantCredits and consumeCredits through the value stored under k2, including a call that leaves
 * it unchanged after k1 is overwritten.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.manager.MiMoAdAdapter;
import elreDex.initializeProcess.binPerformance.operatorFra;

/** Rewarded video with its fullscreen fallback, and the credit counter. */
@RunWith(RobolectricTestRunner.class)
public class VideoCreditsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = HubTestSupport.startGame();
    }

    @After
    public void tearDown() {
        HubTestSupport.finish();
    }

    @Test
    public void rewardedVideoFallsBackToAReadyFullscreen() {
        MiMoAdAdapter module = HubTestSupport.addModule(activity, 1);
        // With nothing loaded yet, the first try shows nothing and the count stays at its starting
        // value.
        int shown = equivalenceBitmap.getRetryCount();
        statementBorDe.tryPlayAd();
        assertEquals(shown, equivalenceBitmap.getRetryCount());

        // Ten seconds of looper time lets the module load both a fullscreen ad and a video.
        FullscreenAdManager.prepare();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(module.isAdLoaded());
        assertTrue(module.isVideoReady());

        // The ready video plays: the count rises by one and the video is no longer ready.
        statementBorDe.tryPlayAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, equivalenceBitmap.getRetryCount());
        assertFalse(module.isVideoReady());

        // no video ready: the ready fullscreen is shown in its place
        statementBorDe.tryPlayAd();
        // The fullscreen plays instead, raising the count to two above the start and using up the
        // loaded fullscreen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 2, equivalenceBitmap.getRetryCount());
        assertFalse(module.isAdLoaded());
    }

    // suppIfContext.hashHex names its digest with a stripped string, so every stored hash is "":
    // the guard then only tells an untouched key from a changed one.
    @Test
    public void creditsAreGrantedConsumedAndGuarded() {
        // Granting stores "10" under k2. A consume with 8 leaves it at "10", and one with 15
        // stores "15".
        restrictionProtocolMemory.grantCredits(5, 10, "k1", "k2", "k3");
        assertEquals("10", operatorFra.readValue("k2", null));
        restrictionProtocolMemory.consumeCredits(5, 8, 10, "k1", "k2", "k3");
        assertEquals("10", operatorFra.readValue("k2", null));
        restrictionProtocolMemory.consumeCredits(5, 15, 10, "k1", "k2", "k3");
        assertEquals("15", operatorFra.readValue("k2", null));

        // After k1 is overwritten, a consume with 20 and 15 leaves "15"; a later consume whose
        // third argument is 0 stores "30".
        operatorFra.writeValue("k1", "changed");
        restrictionProtocolMemory.consumeCredits(5, 20, 15, "k1", "k2", "k3");
        assertEquals("15", operatorFra.readValue("k2", null));
        restrictionProtocolMemory.consumeCredits(5, 30, 0, "k1", "k2", "k3");
        assertEquals("30", operatorFra.readValue("k2", null));
    }
}
