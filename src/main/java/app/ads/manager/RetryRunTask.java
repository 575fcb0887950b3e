/*
 * Delayed retry that clears the gate's pending mark before running the wrapped task, so that
 * task's own gate check can post a new retry.
 */
package app.ads.manager;

class RetryRunTask implements Runnable {
    final NetworkRetryGate gate;
    final Runnable task;

    RetryRunTask(NetworkRetryGate gate, Runnable task) {
        this.gate = gate;
        this.task = task;
    }

    @Override
    public void run() {
        gate.m_bInWaitRetry = false;
        task.run();
    }
}
