/*
 * Checks the game activity's start and its forwarding of callbacks. create is expected to throw
 * part way. Before that, the instance, liteProcedure and operatorFra must already point at the
 * activity, and the player layout must sit in the root layout. The player then attaches after
 * addGameView and a short looper run. The second test checks that queued events, posts and
 * activity results all reach their callbacks. tearDown resets the statics the tests touch, since
 * statics outlive a test.
 */
package elreDex.initializeProcess.binPerformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.liteProcedure;

@RunWith(RobolectricTestRunner.class)
public class SolSnapCompilerTest {

    @After
    public void tearDown() {
        liteProcedure.setS_pActivity(null);
        liteProcedure.setRunnableDispatcher(null);
        solSnapCompiler.instance = null;
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", null);
    }

    @Test
    public void gameActivityBuildsItsViewsAndAttachesThePlayerWhenTheSplashFades() {
        // TrackingApplication.onCreate stops before it sets its context (README); set it here
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", RuntimeEnvironment.getApplication());
        // Building without create keeps a handle on the activity, so its fields can still be
        // checked after create throws.
        ActivityController<solSnapCompiler> controller = Robolectric.buildActivity(solSnapCompiler.class);
        solSnapCompiler activity = controller.get();
        // liteProcedure.onActivityCreated stops at a stripped name (log tag config key or sensor service name)
        assertThrows(NullPointerException.class, controller::create);
        // These checks show that the static references and the layout tree were set before the
        // exception.
        assertSame(activity, solSnapCompiler.getInstance());
        assertSame(activity, liteProcedure.getActivity());
        assertSame(activity, operatorFra.getCurrentActivity());
        assertSame(activity.rootLayout, activity.playerLayout.getParent());

        // addGameView is called by hand. Then 10 ms of looper time lets the posted attach run,
        // after which the player is a UnityPlayer held in playerLayout.
        activity.addGameView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(activity.unityPlayer instanceof UnityPlayer);
        assertSame(activity.playerLayout, activity.unityPlayer.getParent());
    }

    @Test
    public void gameThreadTasksAndActivityResultsAreForwarded() {
        // The activity is only built, not created, which is enough to check forwarding.
        solSnapCompiler activity = Robolectric.buildActivity(solSnapCompiler.class).get();
        List<String> seen = new ArrayList<>();
        activity.queueEvent(() -> seen.add("event"));
        activity.post(() -> seen.add("posted"));
        operatorFra.addActivityResultListener((requestCode, resultCode, data) -> seen.add("result " + requestCode));
        // Request code 5 should reach the listener registered through operatorFra. The queued
        // event and the post may run later, so the looper is drained before counting.
        activity.onActivityResult(5, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the three entries are checked, not their order.
        assertEquals(3, seen.size());
        assertTrue(seen.contains("event"));
        assertTrue(seen.contains("posted"));
        assertTrue(seen.contains("result 5"));
    }
}
