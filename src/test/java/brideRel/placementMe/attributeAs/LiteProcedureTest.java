/*
 * Covers liteProcedure's static bridge: activity hooks, the storage directory, a recorded
 * vibration pattern, clipboard, image and named-action calls, and event reports posted to the game
 * thread. setUp gives TrackingApplication a context, registers an activity and sends game-thread
 * work to a list. tearDown also calls messageImmuBind, which clears the vibration pattern, and
 * resets the vibration handler, runnable and interval.
 */
package brideRel.placementMe.attributeAs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;

@RunWith(RobolectricTestRunner.class)
public class LiteProcedureTest {
    private Activity activity;
    private final List<Runnable> gameThread = new ArrayList<>();

    @Before
    public void setUp() {
        // TrackingApplication.onCreate stops before it sets its context (README); set it here
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        liteProcedure.setS_pActivity(activity);
        liteProcedure.setRunnableDispatcher(gameThread::add);
    }

    @After
    public void tearDown() {
        liteProcedure.setS_pActivity(null);
        liteProcedure.setRunnableDispatcher(null);
        liteProcedure.messageImmuBind();
        liteProcedure.vibrateRunnable = null;
        liteProcedure.handler = null;
        liteProcedure.intervalMs = 0;
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityCreatedKeepsTheActivityAndStopsAtAStrippedName() {
        // The activity is cleared first, so the assertions after the throw show onActivityCreated
        // stores the activity and pathSuffix before it stops.
        liteProcedure.setS_pActivity(null);
        // it stops at a stripped name: the log tag's config key (null tag for AppLogger.init) or, once the
        // logger is up, the sensor service that OrientationManager.initOrientation asks for (null service)
        assertThrows(NullPointerException.class, () -> liteProcedure.onActivityCreated(activity, null));
        assertSame(activity, liteProcedure.getActivity());
        assertEquals(File.separator + activity.getPackageName(), liteProcedure.pathSuffix);
    }

    @Test
    public void destroySuspendsTheActivityTracker() {
        // onDestroy suspends the ActivityTracker, and enabling the game again lifts the
        // suspension.
        liteProcedure.onDestroy(activity);
        assertTrue(ActivityTracker.suspended);
        suppIfContext.setGameEnabled(true);
        assertFalse(ActivityTracker.suspended);
    }

    @Test
    public void initStorageCreatesThePackageDirectory() {
        // initStorage creates the directory whose path hardContDea returns; that path ends in the
        // package name.
        liteProcedure.initStorage(activity);
        File dir = new File(liteProcedure.hardContDea());
        assertTrue(dir.isDirectory());
        assertTrue(dir.getPath().endsWith(activity.getPackageName()));
    }

    @Test
    public void vibrationPatternIsRecordedPlayedAndRecordedAgain() {
        // popAss takes a sleep then a vibration. The pattern starts as 0,50, with the first sleep
        // 100 kept aside in firstSleepTick; the second call appends 200,80.
        liteProcedure.popAss(100, 50);
        liteProcedure.popAss(200, 80);
        idle();
        assertEquals(Arrays.asList(0L, 50L, 200L, 80L), liteProcedure.vibratePattern);
        assertEquals(100L, liteProcedure.firstSleepTick);

        // playing closes the loop with the first sleep and a zero vibration
        liteProcedure.maCover(true);
        idle();
        assertEquals(Arrays.asList(0L, 50L, 200L, 80L, 100L, 0L), liteProcedure.vibratePattern);
        assertEquals(430L, liteProcedure.intervalMs);
        assertTrue(liteProcedure.lastTimestamp > 0);

        // recording again drops the closing pair first
        liteProcedure.popAss(300, 20);
        idle();
        assertEquals(Arrays.asList(0L, 50L, 200L, 80L, 300L, 20L), liteProcedure.vibratePattern);
        assertFalse(liteProcedure.patternClosed);

        liteProcedure.messageImmuBind();
        idle();
        assertNull(liteProcedure.vibratePattern);
    }

    @Test
    public void repeatedPatternIsScheduledOnTheBeat() {
        liteProcedure.popAss(100, 50);
        // For the pattern 0,50, repeating closes it with 100,0, giving 0+50+100+0 = 150 ms. The
        // state is 0, and a VibratePatternRunnable is scheduled.
        liteProcedure.genePe(true);
        idle();
        assertEquals(0, liteProcedure.vibrateState);
        assertTrue(liteProcedure.vibrateRunnable instanceof VibratePatternRunnable);
        assertEquals(150L, liteProcedure.intervalMs);
    }

    @Test
    public void bridgeCallsWithoutActivityAnswerFalse() {
        // With no activity registered, each of these four calls answers false.
        liteProcedure.setS_pActivity(null);
        assertFalse(liteProcedure.subtypeMoBackground("x"));
        assertFalse(liteProcedure.endIniNes());
        assertFalse(liteProcedure.defSu("x"));
        assertFalse(liteProcedure.atomicCallPart("x"));
    }

    @Test
    public void clipboardStopsAtTheStrippedServiceName() {
        assertThrows(NullPointerException.class, () -> liteProcedure.subtypeMoBackground("copied"));
        assertThrows(NullPointerException.class, liteProcedure::endIniNes);
    }

    @Test
    public void saveImageReportsToTheGameThread() throws Exception {
        // The file must exist on disk: for that path defSu answers true and, after a looper pass,
        // posts one CustomEventTask to the game thread.
        File image = new File(activity.getCacheDir(), "shot.png");
        image.createNewFile();
        assertTrue(liteProcedure.defSu(image.getPath()));
        idle();
        assertEquals(1, gameThread.size());
        assertTrue(gameThread.get(0) instanceof CustomEventTask);
        // Running the task checks that it completes without throwing.
        gameThread.get(0).run();
    }

    @Test
    public void namedActionStartsThePackageAction() {
        // the action names are stripped, so "" is the first named action: start the activity "<package><suffix>"
        assertTrue(liteProcedure.atomicCallPart(""));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent's action is the package name followed by the suffix of the matched
        // entry.
        assertEquals(activity.getPackageName(), started.getAction());

        // An unknown name answers false and starts nothing.
        assertFalse(liteProcedure.atomicCallPart("unknown"));
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eventReportsGoToTheGameThread() {
        // Each showMessage overload posts its own runnable type directly, in call order, with no
        // looper pass needed; all of them are then run.
        liteProcedure.showMessage("a");
        liteProcedure.showMessage("a", "b");
        liteProcedure.showMessage("a", "b", 3);
        assertTrue(gameThread.get(0) instanceof CustomEventTask);
        assertTrue(gameThread.get(1) instanceof GenerateProfileTask);
        assertTrue(gameThread.get(2) instanceof CustomEventRunnable);
        for (Runnable r : gameThread) {
            r.run();
        }
    }
}
