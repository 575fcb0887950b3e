/*
 * Runs queued tasks one at a time on the Android main thread, in the order ITask.compareTo gives.
 * Static addTask wraps a Runnable in an ITask and adds it to a shared PriorityBlockingQueue.
 * start() makes the first scheduleNext call, which polls the head and has run() post it to a
 * main-looper Handler; the posted code calls scheduleNext again when the task ends, forming a
 * chain. onPause and onResume share a pause flag: a foreground-needing task reached while paused
 * goes back in at top priority and the chain halts until onResume restarts it. clear() and a task
 * that throws without permission to skip both stop the chain for good.
 */
package com.engine.helper.queuetask;

import android.os.Handler;
import android.os.Looper;

import com.seltenix.template.StringFog;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class ThreadPoolUtils {
    private static final String TAG = StringFog.decrypt("");



    /**
     * These two booleans double as the default values for the flag parameters of addTask and
     * ITask.
     */
    public static final boolean APP_TASK_PRIORITY_USE = true;
    public static final boolean APP_TASK_PRIORITY_NOUSE = false;

    // INSERT_TOP = highest priority, polled before other prioritized tasks
    public final static int APP_TASK_PRIORITY_INSERT_TOP = 0;

    /**
     * Lower numbers are polled first; several constants share a value (1, and 2000), and tasks
     * with equal values then run in the order they were added.
     */
    public final static int APP_TASK_PRIORITY_FIRST = 1;
    public final static int APP_TASK_PRIORITY_INIT_UMENG = 1;
    public final static int APP_TASK_PRIORITY_INIT_COCOS = 20;
    public final static int APP_TASK_PRIORITY_INIT_GLVIEW = 30;
    public final static int APP_TASK_PRIORITY_INIT_PLATFORM = 40;

    public final static int APP_TASK_PRIORITY_ON_RESTART = 45;
    public final static int APP_TASK_PRIORITY_ON_START = 50;
    public final static int APP_TASK_PRIORITY_ON_APP_START = 60;
    public final static int APP_TASK_PRIORITY_ON_RESUME = 70;
    public final static int APP_TASK_PRIORITY_ON_APP_RESUME = 80;
    public final static int APP_TASK_PRIORITY_ON_FOCUSCHANGE = 90;

    public final static int APP_TASK_PRIORITY_ON_PAUSE = 1000;
    public final static int APP_TASK_PRIORITY_ON_APP_PAUSE = 1010;
    public final static int APP_TASK_PRIORITY_ON_STOP = 2000;
    public final static int APP_TASK_PRIORITY_ON_APP_STOP = 2000;

    public final static int APP_TASK_PRIORITY_LAST = 2000;

    public final static boolean APP_TASK_NEED_FORGROUND = true;


    private static ThreadPoolUtils threadPoolUtils = null;
    /**
     * Static, so addTask can fill it before any instance exists, and clearReference empties it
     * rather than replacing it.
     */
    private static Queue<ITask> priorityBlockingQueue = new PriorityBlockingQueue<>();
    /**
     * Once true, scheduleNext refuses to poll; no method on this instance sets it back to false.
     */
    private boolean isStop = false;
    private boolean isWorking = false;
    private boolean hasStarted = false;
    private boolean m_bHasPause = false;

    /**
     * the MainThread Handler
     */
    private android.os.Handler handler = new Handler(Looper.getMainLooper());

    private ThreadPoolUtils() {
    }


    public Queue<ITask> getPriorityBlockingQueue() {
        return priorityBlockingQueue;
    }

    /**
     * After clearReference nulls the singleton, the next call builds a fresh instance with reset
     * flags and a new Handler, while the static queue stays.
     */
    public static ThreadPoolUtils getInstance() {

        if (threadPoolUtils == null) {
            threadPoolUtils = new ThreadPoolUtils();
        }
        return threadPoolUtils;
    }

    public boolean isWorking() {
        return isWorking;
    }

    public void clearReference() {
        AppLogger.info(TAG, StringFog.decrypt("") + priorityBlockingQueue.size());
        priorityBlockingQueue.clear();
        // The singleton is dropped before this instance is stopped, so later getInstance calls get
        // a new, unstopped object.
        threadPoolUtils = null;
        clear();
    }
    /**
     * clear the appThreadPools
     */
    public void clear() {
        // Set first so a task finishing later and calling scheduleNext returns before reaching the
        // null Handler in run().
        isStop = true;
        // Removes any task already posted but not yet executed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Records that a task was deferred while paused, so onResume knows the chain halted and must
     * be restarted.
     */
    private boolean m_bInWaitRun = false;

    /**
     * Posts the task's runnable to the main thread
     */
    private synchronized void run(ITask pCurRun) {
        try {
            if (pCurRun.getRun() == null) {
                AppLogger.error(TAG, StringFog.decrypt(""));
                return;
            }
            AppLogger.info(TAG, StringFog.decrypt("") + pCurRun.toString());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the posted code executes on the main thread, not when the task
                    // was polled. The task is re-added at priority 0 and scheduleNext is not
                    // called, so the chain waits for onResume; e.g. a priority 70 foreground task
                    // becomes 0 and is the head when onResume reschedules. A task with
                    // isUserPriorty false still sorts behind prioritized ones despite the new
                    // value.
                    if (m_bHasPause && pCurRun.isbNeedForground()) {
                        m_bInWaitRun = true;
                        pCurRun.setPriority(ThreadPoolUtils.APP_TASK_PRIORITY_INSERT_TOP);
                        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + pCurRun.toString());
                        priorityBlockingQueue.add(pCurRun);
                        return;
                    }
                    // Wall-clock start time in milliseconds; after the task it becomes the elapsed
                    // duration for the log.
                    long ttLine = System.currentTimeMillis();
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + ttLine + StringFog.decrypt("") + pCurRun.toString());
                    try {
                        pCurRun.getRun().run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
                        // A task that may not be skipped stops the scheduler and rethrows on the
                        // main thread, so no next task is scheduled; a skippable one falls through
                        // to timing and scheduleNext.
                        if (!pCurRun.isCanSkipByError()) {
                            isStop = true;
                            throw new RuntimeException(StringFog.decrypt(""), ex.getCause());
                        }
                    }
                    ttLine = System.currentTimeMillis() - ttLine;
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + ttLine + StringFog.decrypt("") + pCurRun.toString());
                    // Continues the chain only after the current task has returned, which keeps
                    // tasks strictly one at a time.
                    scheduleNext();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + ex.getMessage());
            if (!pCurRun.isCanSkipByError()) {
                isStop = true;
                throw new RuntimeException(StringFog.decrypt(""), ex.getCause());
            }
        }
    }

    /**
     * resumes scheduling if a task waits for the foreground
     */
    public void onResume() {
        // Cleared before rescheduling so the deferred task is not deferred again when it is
        // polled.
        m_bHasPause = false;
        // Only restarts when a task was deferred; otherwise the chain is either still running or
        // idle.
        if (m_bInWaitRun) {
            m_bInWaitRun = false;
            scheduleNext();
        }
    }

    /**
     * marks the app as paused, foreground tasks wait until onResume
     */
    public void onPause() {
        m_bHasPause = true;
    }

    public boolean isM_bHasPause() {
        return m_bHasPause;
    }

    /**
     * start the first task
     */
    public void start() {
        // Makes start one-shot per instance, so a second call cannot launch a parallel chain.
        if (hasStarted) {
            return;
        }
        hasStarted = true;
        AppLogger.info(TAG, StringFog.decrypt("") + priorityBlockingQueue.size());
        scheduleNext();
    }

    /**
     * schedule the next Task
     */
    public synchronized void scheduleNext() {
        if (isStop) {
            isWorking = false;
            AppLogger.error(TAG, StringFog.decrypt(""));
            return;
        }
        // poll returns the head chosen by ITask.compareTo; the null check covers the queue being
        // emptied between size and poll.
        if (priorityBlockingQueue.size() > 0) {
            ITask oneTask = priorityBlockingQueue.poll();
            if (oneTask != null) {
                isWorking = true;
                run(oneTask);
            }
        } else {
            // Once empty, nothing resumes the chain on its own: addTask does not call
            // scheduleNext, so later tasks wait for another start, onResume or scheduleNext.
            isWorking = false;
            AppLogger.info(TAG, StringFog.decrypt(""));
        }
    }

    /**
     * will add the runnable to the threadPools
     */
    public static void addTask(Runnable run, int priority) {
        // Defaults: priority is used, the task does not wait for the foreground, and an error
        // stops the scheduler.
        addTask(run, priority, ThreadPoolUtils.APP_TASK_PRIORITY_USE);
    }

    /**
     * will add the runnable to the threadPools
     */
    public static void addTask(Runnable run, int priority, boolean isUserPriorty) {
        addTask(run, priority, isUserPriorty, ThreadPoolUtils.APP_TASK_PRIORITY_NOUSE);
    }

    /**
     * will add the runnable to the threadPools
     */
    public static void addTask(Runnable run, int priority, boolean isUserPriorty, boolean isNeedForground) {
        addTask(run, priority, isUserPriorty, isNeedForground, ThreadPoolUtils.APP_TASK_PRIORITY_NOUSE);
    }

    /**
     * will add the runnable to the threadPools
     */
    public static void addTask(Runnable run, int priority, boolean isUserPriorty, boolean isNeedForground, boolean isCanSkipByError) {
        // The ITask is built before the null check, so a rejected call still consumes an index and
        // appears in the error log.
        ITask pTask = new ITask(run, priority, isUserPriorty, isNeedForground, isCanSkipByError);
        if (run == null) {
            AppLogger.error(TAG, StringFog.decrypt("") + pTask);
            return;
        }
        AppLogger.info(TAG, StringFog.decrypt("") + pTask);
        // Only enqueues; execution depends on a chain that is already running or on a later call
        // that schedules.
        priorityBlockingQueue.add(pTask);
    }

    /**
     * True only for an empty queue; a task already polled and running is not counted.
     */
    public static boolean isCanWorkingNormal() {
        return priorityBlockingQueue.size() == 0;
    }
}
