/*
 * Checks the start-up task queue. Added tasks wait until start, then run one at a time on the main
 * looper, ordered by priority and, within one priority, by the order they were added. A pause
 * holds a task that needs the foreground, and everything behind it, until resume. A failing task
 * is passed over only when its last flag allows it. The pool is a singleton, so tearDown clears it
 * after each test. idle() drains Robolectric's main looper, where the task bodies run.
 */
package com.engine.helper.queuetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolUtilsTest {

    private final List<String> ran = new ArrayList<>();

    @After
    public void tearDown() {
        ThreadPoolUtils.getInstance().clearReference();
    }

    private Runnable record(String name) {
        return () -> ran.add(name);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tasksRunOnTheMainLooperInPriorityOrder() {
        // Five tasks are added out of order. The assertion below expects FIRST, then both
        // INIT_PLATFORM tasks in the order they were added, then ON_START, and the NOUSE task
        // last.
        ThreadPoolUtils.addTask(record("unprioritized"), 0, ThreadPoolUtils.APP_TASK_PRIORITY_NOUSE);
        ThreadPoolUtils.addTask(record("start"), ThreadPoolUtils.APP_TASK_PRIORITY_ON_START);
        ThreadPoolUtils.addTask(record("platform"), ThreadPoolUtils.APP_TASK_PRIORITY_INIT_PLATFORM);
        ThreadPoolUtils.addTask(record("platform2"), ThreadPoolUtils.APP_TASK_PRIORITY_INIT_PLATFORM);
        ThreadPoolUtils.addTask(record("first"), ThreadPoolUtils.APP_TASK_PRIORITY_FIRST);
        // Nothing has run yet, so the pool does not report normal working.
        assertFalse(ThreadPoolUtils.isCanWorkingNormal());

        ThreadPoolUtils.getInstance().start();
        // start only posts work to the main looper; nothing runs until idle() drains it.
        assertTrue(ran.isEmpty());
        idle();

        assertEquals(Arrays.asList("first", "platform", "platform2", "start", "unprioritized"), ran);
        assertTrue(ThreadPoolUtils.isCanWorkingNormal());
        // Once the queue is empty the pool stops working but keeps the normal state.
        assertFalse(ThreadPoolUtils.getInstance().isWorking());
    }

    @Test
    public void foregroundTaskWaitsWhilePausedAndRunsFirstOnResume() {
        ThreadPoolUtils pool = ThreadPoolUtils.getInstance();
        pool.onPause();
        // This task carries the foreground flag, so while paused it blocks the queue, and the
        // ON_PAUSE task behind it waits too. On resume both run, in this order.
        ThreadPoolUtils.addTask(record("needs foreground"), ThreadPoolUtils.APP_TASK_PRIORITY_INIT_PLATFORM,
                ThreadPoolUtils.APP_TASK_PRIORITY_USE, ThreadPoolUtils.APP_TASK_NEED_FORGROUND);
        ThreadPoolUtils.addTask(record("background"), ThreadPoolUtils.APP_TASK_PRIORITY_ON_PAUSE);
        pool.start();
        idle();
        assertTrue(ran.isEmpty());
        assertFalse(ThreadPoolUtils.isCanWorkingNormal());

        pool.onResume();
        idle();
        assertEquals(Arrays.asList("needs foreground", "background"), ran);
        assertTrue(ThreadPoolUtils.isCanWorkingNormal());
    }

    @Test
    public void failingTaskIsSkippedOnlyWhenAllowed() {
        ThreadPoolUtils.addTask(() -> {
            throw new IllegalStateException("skippable");
        }, 1, true, false, true);
        ThreadPoolUtils.addTask(record("after skipped"), 2);
        ThreadPoolUtils.addTask(() -> {
            throw new IllegalStateException("fatal");
        }, 3, true, false, false);
        ThreadPoolUtils.addTask(record("never"), 4);
        ThreadPoolUtils.getInstance().start();
        try {
            // Robolectric rethrows an exception from a main-looper task out of idle(), so the
            // fatal failure arrives here.
            idle();
            fail("a task that may not be skipped must stop the queue");
        } catch (RuntimeException expected) {
            // the pool stops
        }
        assertEquals(Arrays.asList("after skipped"), ran);
        // A further scheduleNext after the stop runs nothing, and the pool stays idle and out of
        // the normal state.
        ThreadPoolUtils.getInstance().scheduleNext();
        assertFalse(ThreadPoolUtils.getInstance().isWorking());
        assertFalse(ThreadPoolUtils.isCanWorkingNormal());
    }
}
