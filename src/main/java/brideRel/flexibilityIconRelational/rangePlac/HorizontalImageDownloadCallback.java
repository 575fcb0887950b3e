/*
 * Handles the finished download of the landscape ad image for an AdPushManager that waits on a
 * CountDownLatch. The bytes are decoded with the given key into a bitmap, which is stored on the
 * AdData together with its cache key. The manager's horizontalReady flag records whether this
 * worked. Each path counts the latch down once: success, a null decode result, a thrown exception
 * or a failed download. A thread waiting on the latch is therefore released whatever the outcome.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.graphics.Bitmap;

import com.seltenix.template.StringFog;

import java.util.concurrent.CountDownLatch;

import brideRel.flexibilityIconRelational.download.DownloadListener;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class HorizontalImageDownloadCallback implements DownloadListener {
    final AdPushManager adPushManager;
    final String horizontalImgEncryptKey;
    final CountDownLatch countDownLatch;
    /**
     * Recorded when the download started, so success can report the elapsed time in milliseconds.
     */
    final long downloadStartTime;
    final AdData saveData;
    final String horizontalImgcrc;

    HorizontalImageDownloadCallback(AdPushManager adPushManager, String encKey, CountDownLatch syncLock,
                           long startTime, AdData saveData, String imgGrc) {
        this.adPushManager = adPushManager;
        this.horizontalImgEncryptKey = encKey;
        this.countDownLatch = syncLock;
        this.downloadStartTime = startTime;
        this.saveData = saveData;

        this.horizontalImgcrc = imgGrc;
    }

    @Override
    public void onDownloading(int progress) {
    }

    @Override
    public void onDownloadSuccess(byte[] data) {
        try {
            Bitmap bitmap = adPushManager.decodeBytesBitmap(data, horizontalImgEncryptKey);
            // A null result from decoding counts as a failure: it is reported, the image is marked
            // not ready and the latch is released.
            if (bitmap == null) {
                implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                adPushManager.horizontalReady = false;
                countDownLatch.countDown();
                return;
            }
            implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + (System.currentTimeMillis() - downloadStartTime) + StringFog.decrypt(""));
            saveData.setHorizontalBitmap(bitmap);
            saveData.setCacheKey(horizontalImgcrc);
            // The flag and the data are set before countDown, so a thread released from await sees
            // the final values.
            adPushManager.horizontalReady = true;
            countDownLatch.countDown();

            return;
        } catch (Exception e) {
            // Any exception while decoding or storing is logged and handled the same way as a
            // failed decode.
            AppLogger.debug(AdPushManager.TAG, StringFog.decrypt("") + e.getMessage(), e);
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
            adPushManager.horizontalReady = false;
            countDownLatch.countDown();
        }
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        AppLogger.warn(AdPushManager.TAG, StringFog.decrypt("") + e.getMessage());
        e.printStackTrace();
        adPushManager.horizontalReady = false;
        countDownLatch.countDown();
    }
}
