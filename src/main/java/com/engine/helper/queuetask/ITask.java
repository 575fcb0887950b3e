/*
 * Wraps a Runnable with the ordering data a priority queue needs to decide which task runs next.
 * Each instance takes a sequence number from a class-wide counter when built. compareTo puts tasks
 * that use their priority ahead of those that do not, lower priority values first, and settles
 * ties or unprioritized tasks by creation order. The foreground and skip-on-error flags are only
 * carried here, for the scheduler to read.
 */
package com.engine.helper.queuetask;

import com.seltenix.template.StringFog;

/**
 * Natural ordering is head-first for a PriorityBlockingQueue, so a negative result means this task
 * is polled earlier.
 */
public class ITask implements Comparable<ITask> {
    /**
     * Runnable
     */
    private Runnable run;

    /**
     * index value
     */
    private int index;

    /**
     * priority
     */
    private int priority;

    /**
     * isUserPriorty , if true :using the priority, else :using the index
     */
    private boolean m_bUserPriorty = ThreadPoolUtils.APP_TASK_PRIORITY_USE;

    /**
     * if true :the task waits while the app is paused
     */
    private boolean m_bNeedForground = ThreadPoolUtils.APP_TASK_PRIORITY_NOUSE;

    /**
     * if true :skip the task if catch error
     */
    private boolean m_bCanSkipByError = ThreadPoolUtils.APP_TASK_PRIORITY_NOUSE;

    public ITask(Runnable run, int priority, boolean isUserPriorty, boolean isNeedForground, boolean isCanSkipByError) {
        this.run = run;
        this.priority = priority;
        this.m_bUserPriorty = isUserPriorty;
        this.m_bNeedForground = isNeedForground;
        this.m_bCanSkipByError = isCanSkipByError;
        // Pre-increment of the static counter gives the first task index 1, the second 2, and so
        // on, which makes index a creation-order tiebreaker.
        this.index = ++s_iTaskIndex;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + index +
                StringFog.decrypt("") + priority +
                StringFog.decrypt("") + m_bUserPriorty +
                StringFog.decrypt("") + m_bCanSkipByError +
                StringFog.decrypt("") + run +
                "}";
    }

    public Runnable getRun() {
        return run;
    }

    public int getIndex() {
        return index;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The scheduler sets this to INSERT_TOP before re-adding a deferred task; change it only while
     * the task is outside a queue, because a heap does not reorder entries already inside it.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isUserPriorty() {
        return m_bUserPriorty;
    }

    public void setUserPriorty(boolean m_bUserPriorty) {
        this.m_bUserPriorty = m_bUserPriorty;
    }

    public boolean isCanSkipByError() {
        return m_bCanSkipByError;
    }

    public void setCanSkipByError(boolean m_bCanSkipByError) {
        this.m_bCanSkipByError = m_bCanSkipByError;
    }

    public boolean isbNeedForground() {
        return m_bNeedForground;
    }

    public void setNeedForground(boolean m_bNeedForground) {
        this.m_bNeedForground = m_bNeedForground;
    }

    /**
     * unique TaskIndex
     */
    private static int s_iTaskIndex = 0;

    @Override
    public int compareTo(ITask other) {
        // Both prioritized: the lower value wins, e.g. priorities 20 and 70 put the 20 task first;
        // equal priorities with indexes 3 and 5 put index 3 first.
        if (this.isUserPriorty() && other.isUserPriorty()) {
            int nThisPriority = this.getPriority();
            int nOtherPriority = other.getPriority();
            if (nThisPriority < nOtherPriority) {
                return -1;
            } else if (nThisPriority > nOtherPriority) {
                return 1;
            } else {
                int nThisIndex = this.getIndex();
                int nOtherIndex = other.getIndex();
                if (nThisIndex < nOtherIndex) {
                    return -1;
                } else if (nThisIndex > nOtherIndex) {
                    return 1;
                } else {
                    return 0;
                }
            }
        } else if (this.isUserPriorty() && !other.isUserPriorty()) {
            return -1;
        } else if (!this.isUserPriorty() && other.isUserPriorty()) {
            return 1;
        } else {
            // Neither uses priority, so plain creation order decides and the priority field is
            // ignored.
            int nThisIndex = this.getIndex();
            int nOtherIndex = other.getIndex();
            if (nThisIndex < nOtherIndex) {
                return -1;
            } else if (nThisIndex > nOtherIndex) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
