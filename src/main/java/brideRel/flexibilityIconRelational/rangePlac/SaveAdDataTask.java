/*
 * Waits on the latch until every image download callback, such as VerticalImageDownloadCallback,
 * has counted down, then reads the manager's verticalReady and horizontalReady flags. If both are
 * true it saves the AdData, makes adId current, moves retryCount into eventCount, resets the
 * counters, marks the manager ready and posts message 5 with adId. Otherwise it logs and hands the
 * body to the manager's scheduleRequest.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.os.Message;

import com.seltenix.adpush.utils.VideoCacheUtil;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;

import java.util.concurrent.CountDownLatch;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.JsonWrapper;

// Waits for both image downloads, then keeps the ad (or asks again later when an image is missing).
class SaveAdDataTask implements Runnable {
    final AdPushManager adPushManager;
    final CountDownLatch countDownLatch;
    final AdData saveData;
    final String adId;
    final JsonWrapper body;

    SaveAdDataTask(AdPushManager adPushManager, CountDownLatch countDownLatch, AdData saveData,
                   String adId, JsonWrapper body) {
        this.adPushManager = adPushManager;
        this.countDownLatch = countDownLatch;
        this.saveData = saveData;
        this.adId = adId;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            // The flags are read only after every callback has counted down, so they hold each
            // download's final result.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the method returns, so the ad is neither saved
            // nor rescheduled.
            Thread.currentThread().interrupt();
            return;
        }
        if (adPushManager.verticalReady && adPushManager.horizontalReady) {
            VideoCacheUtil.saveAdpushData(saveData);
            adPushManager.currentAdId = adId;
            operatorFra.impRecursiveMicro(StringFog.decrypt(""), adId);
            // retryCount is copied before it is zeroed, so eventCount keeps the number of retries
            // that came before this success.
            adPushManager.eventCount = adPushManager.retryCount;
            adPushManager.retryCount = 0;
            adPushManager.ready = true;
            adPushManager.reportCount = 0;
            Message msg = Message.obtain();
            // Message 5 carries the ad id to the manager's handler callback.
            msg.what = 5;
            msg.obj = adId;
            adPushManager.handler.sendMessage(msg);
        } else {
            AppLogger.warn(AdPushManager.TAG, adId);
            adPushManager.scheduleRequest(body);
        }
    }
}
