/*
 * Delivers one failure to the task's callback, if any, then always finishes the owning
 * TaskRunnable with its target. When useDefaultError is set, the stored type and message are
 * replaced by type 4 and a null message.
 */
package brideRel.placementMe.attributeAs.app.cache;

/**
 * 错误结果分发任务
 */
class ErrorCallbackRunnable implements Runnable {

    final TaskRunnable outer;
    final int errorType;
    final String errorMsg;

    ErrorCallbackRunnable(TaskRunnable taskRunnable, int errorType, String errorMsg) {
        this.outer = taskRunnable;
        this.errorType = errorType;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        if (outer.task.getCallback() != null) {
            if(outer.useDefaultError) {
                outer.task.getCallback().onFailure(outer.task, 4, null);
            } else {
                outer.task.getCallback().onFailure(outer.task, errorType, errorMsg);
            }
        }
        outer.finish(outer.target);
    }
}
