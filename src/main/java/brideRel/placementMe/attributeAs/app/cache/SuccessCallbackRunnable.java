/*
 * Passes the parsed result's value to the task's callback, if any. It then always finishes the
 * owning TaskRunnable with its target, just as the failure path does.
 */
package brideRel.placementMe.attributeAs.app.cache;

import brideRel.placementMe.attributeAs.app.cache.descriptor.Descriptor;

/**
 * 成功结果分发任务
 */
class SuccessCallbackRunnable implements Runnable {

    final TaskRunnable outer;
    final Descriptor result;

    SuccessCallbackRunnable(TaskRunnable taskRunnable, Descriptor result) {
        this.outer = taskRunnable;
        this.result = result;
    }

    @Override
    public void run() {
        if (outer.task.getCallback() != null) {
            outer.task.getCallback().onSuccess(outer.task, result.value);
        }
        outer.finish(outer.target);
    }
}
