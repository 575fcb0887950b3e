/*
 * Background thread that asks the upload task, reached through a success callback, to send its
 * request again, passing true.
 */
package brideRel.placementMe.attributeAs.genEqEn;

class RequestAgainThread extends Thread {

    final SuccessCallbackTask successCallbackTask;

    RequestAgainThread(SuccessCallbackTask successCallbackTask) {
        this.successCallbackTask = successCallbackTask;
    }

    @Override
    public void run() {
        successCallbackTask.callback.uploadTask.doOnRequestAgain(true);
    }
}
