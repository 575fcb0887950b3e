/*
 * Progress callback that carries a percentage, a speed and the id of the reporting thread.
 */
package brideRel.placementMe.attributeAs.app.cache.listener;

/**
 * 当进度发生变化时的监听回调
 */
public interface TransferListener {

    void onTransfer(long percent, long speed, int threadId);

}
