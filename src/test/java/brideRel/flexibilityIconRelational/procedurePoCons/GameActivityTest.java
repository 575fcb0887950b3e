/*
 * Drives GameActivity's lifecycle hooks, which either queue tasks on the ThreadPoolUtils priority
 * queue or run at once, plus two exit paths: the game center's exit prompt and the ad exit dialog.
 * setUp clears the queue singleton, builds the activity without running its lifecycle, creates
 * PrefsHelper on it, registers it with liteProcedure and sets implementationDebugNat's syncInited
 * by reflection. tearDown clears the queue again so tasks do not carry into the next test. After
 * start(), the tests run the queued work by idling the main looper.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.engine.helper.queuetask.ThreadPoolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.rangePlac.LockCallback;
import brideRel.flexibilityIconRelational.rangePlac.lockPlatformDriv;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.liteProcedure;

/**
 * GameActivity's base (solSnapCompiler) stops in onCreate at a stripped colour string (escapeOperating's
 * Color.parseColor("")) and in onResume/onPause at a stripped system-service name (no SensorManager), and
 * the back key stops in suspDeclarationHash.hideVisibleOverlay at a stripped config key. These tests take
 * the attached activity and drive GameActivity's own hooks, their queued forms, and the exit path that
 * the back key calls next.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;

    @Before
    public void setUp() throws Exception {
        // ThreadPoolUtils is a singleton, so tasks left by an earlier test would change the queue
        // sizes asserted here.
        ThreadPoolUtils.getInstance().clearReference();
        activity = Robolectric.buildActivity(GameActivity.class).get();
        PrefsHelper.getInstance(activity);
        liteProcedure.setS_pActivity(activity);
        // the event sink's first-run init stops at stripped pref keys; the game is past it here
        Field inited = implementationDebugNat.class.getDeclaredField("syncInited");
        inited.setAccessible(true);
        inited.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        ThreadPoolUtils.getInstance().clearReference();
    }

    private static boolean loggedIn() throws Exception {
        // m_bLogin is private, so it is read by reflection from the manager singleton.
        Field field = MiLoginManager.class.getDeclaredField("m_bLogin");
        field.setAccessible(true);
        return field.getBoolean(MiLoginManager.getInstance());
    }

    @Test
    public void startupLogsInThenStopsTheQueueAtTheSplashAdsStrippedPrefKey() throws Exception {
        activity.initProtocolView();
        activity.onStart();
        // initProtocolView and onStart together leave three tasks queued.
        assertEquals(3, ThreadPoolUtils.getInstance().getPriorityBlockingQueue().size());

        // After start() the first idle must throw; fail() marks the case where it does not.
        ThreadPoolUtils.getInstance().start();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail();
        } catch (RuntimeException expected) {
            // StartupTask's last step (initStartupSplashAd) reads a stripped pref key that holds a boolean
        }
        // A second idle runs the work left after the exception: login has completed and one task
        // stays queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loggedIn());
        assertEquals(1, ThreadPoolUtils.getInstance().getPriorityBlockingQueue().size());
    }

    @Test
    public void hooksWaitInTheQueueWhileItIsBusyThenRunInPriorityOrder() {
        List<String> order = new ArrayList<>();
        // The queued priority-1 task keeps the queue busy, so the three hooks below queue their
        // tasks instead of running them, for five entries in all.
        ThreadPoolUtils.addTask(() -> order.add("busy"), 1);
        activity.onStart();
        activity.onStop();
        activity.onRestart();
        assertEquals(5, ThreadPoolUtils.getInstance().getPriorityBlockingQueue().size());
        // Reset after the hooks were queued, so the true value asserted at the end can only come
        // from a queued hook that ran.
        equivalenceBitmap.isAppPaused = false;
        // Priority 3000; the recorded order is "busy" (priority 1) and then "last".
        ThreadPoolUtils.addTask(() -> order.add("last"), 3000);

        ThreadPoolUtils.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the queue has drained, it reports that it can work normally again.
        assertTrue(ThreadPoolUtils.isCanWorkingNormal());
        assertEquals(List.of("busy", "last"), order);
        assertTrue(equivalenceBitmap.isAppPaused);
        assertFalse(lockPlatformDriv.getInstance().isAnyShowing());
    }

    @Test
    public void hooksRunAtOnceWhenTheQueueIsIdle() {
        // Run directly with nothing queued: the resume task clears isAppPaused, and onStart and
        // onStop then take effect at once, so the flag is true without any idle.
        new ResumeTask(activity).run();
        assertFalse(equivalenceBitmap.isAppPaused);
        activity.onStart();
        activity.onStop();
        assertTrue(equivalenceBitmap.isAppPaused);
        // onDestroy kills the app's own process, which ShadowProcess records rather than
        // performing.
        activity.onDestroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitConfirmedInTheGameCenterExitsTheGame() {
        // Registers the activity with ActivityTracker as created before the exit flow runs.
        ActivityTracker.getInstance().onActivityCreated(activity, null);
        // Saved so the finally block restores the static start time for other tests even if the
        // exit flow throws.
        long startTime = equivalenceBitmap.startTimeMillis;
        equivalenceBitmap.startTimeMillis = System.currentTimeMillis() + 60_000; // no exit ad due yet
        try {
            // After idling, ExitListener receives the confirmed exit and finishes the activity.
            MiLoginManager.getInstance().showExit(activity, new ExitListener(activity));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            equivalenceBitmap.startTimeMillis = startTime;
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogButtonsDismissAndTheNegativeOneExits() {
        ActivityTracker.getInstance().onActivityCreated(activity, null);
        List<String> events = new ArrayList<>();
        // The builder's callback records every show and dismiss; the dialog's show and dismiss
        // listeners pass them on to the builder.
        AdDialogBuilder builder = new AdDialogBuilder(activity);
        builder.setAdpushListener(new LockCallback() {
            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }
        });
        // An AdDialog created on the activity with 0 as its second argument, shown twice below.
        AdDialog dialog = new AdDialog(activity, 0);
        dialog.setOnShowListener(new ExitDialogShowListener(builder));
        dialog.setOnDismissListener(new ExitDialogDismissListener(builder));

        dialog.show();
        // The positive button only dismisses the dialog, while the negative one below dismisses it
        // and finishes the activity; each show is paired with one dismiss in the events.
        new DialogPositiveListener(builder, dialog).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.show();
        new DialogNegativeListener(builder, dialog).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(List.of("shown", "dismissed", "shown", "dismissed"), events);
    }
}
