/*
 * Checks the resume task that starts the game player. It must mark liteProcedure started, keep the
 * cover hidden and make the Unity player. After one main-looper step it must add that player to
 * the player layout and show it, and later a timer calls the activity's updater. The layout, cover
 * and updater are set by hand on a built but uncreated activity. tearDown cancels the static timer
 * and resets the statics so they do not carry into other tests.
 */
package elreDex.initializeProcess.binPerformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brideRel.placementMe.attributeAs.liteProcedure;

@RunWith(RobolectricTestRunner.class)
public class ResumePlayerTaskTest {

    @After
    public void tearDown() {
        if (solSnapCompiler.timer != null) {
            solSnapCompiler.timer.cancel();
        }
        solSnapCompiler.timer = null;
        solSnapCompiler.timerTask = null;
        solSnapCompiler.instance = null;
        liteProcedure.isStarted = false;
    }

    @Test
    public void attachesTheUnityPlayerAndStartsTheUpdateTimer() throws Exception {
        solSnapCompiler activity = Robolectric.buildActivity(solSnapCompiler.class).get();
        solSnapCompiler.instance = activity;
        activity.playerLayout = new GameView(activity);
        activity.playerLayout.setVisibility(View.INVISIBLE);
        activity.coverView = new View(activity);
        AtomicInteger updates = new AtomicInteger();
        activity.updater = updates::incrementAndGet;

        new ResumePlayerTask().run();

        assertTrue(liteProcedure.isStarted);
        assertEquals(View.INVISIBLE, activity.coverView.getVisibility());
        assertNotNull(activity.unityPlayer);
        // Right after run the player exists but is not yet in the layout, because the attach is
        // posted to the main looper.
        assertEquals(-1, activity.playerLayout.indexOfChild(activity.unityPlayer));

        // One millisecond of looper time runs the posted attach, after which the layout and the
        // player's first child are visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(0, activity.playerLayout.indexOfChild(activity.unityPlayer));
        assertEquals(View.VISIBLE, activity.playerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.unityPlayer.getChildAt(0).getVisibility());

        // Updates come in real time, so the loop sleeps and drains the main looper in turns until
        // the counter moves or two seconds pass.
        long deadline = System.currentTimeMillis() + 2000;
        while (updates.get() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(updates.get() > 0);
    }
}
