/*
 * DownloadListener for the vertical ad image. It decodes the bytes with the manager's
 * decodeBytesBitmap and the given key, stores the bitmap and the crc string in the shared AdData,
 * and sets the manager's verticalReady. Each outcome counts the latch down exactly once: decode
 * returns null, an exception, success, or download failure. That single count-down is what lets
 * SaveAdDataTask stop waiting. Progress updates are ignored.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.graphics.Bitmap;

import com.seltenix.template.StringFog;

import java.util.concurrent.CountDownLatch;

import brideRel.flexibilityIconRelational.download.DownloadListener;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class VerticalImageDownloadCallback implements DownloadListener {
    final AdPushManager adPushManager;
    final String verticalImgEncryptKey;
    final CountDownLatch countDownLatch;
    /**
     * Milliseconds at the start, used to report elapsed time on success. For example, a start of
     * 1000 and a current time of 1350 report 350.
     */
    final long downloadStartTime;
    final AdData saveData;
    final String verticalImgcrc;

    VerticalImageDownloadCallback(AdPushManager adPushManager, String encKey, CountDownLatch syncLock,
                           long startTime, AdData saveData, String imgGrc) {
        this.adPushManager = adPushManager;
        this.verticalImgEncryptKey = encKey;
        this.countDownLatch = syncLock;
        this.downloadStartTime = startTime;
        this.saveData = saveData;

        this.verticalImgcrc = imgGrc;
    }

    @Override
    public void onDownloading(int progress) {
    }

    @Override
    public void onDownloadSuccess(byte[] data) {
        try {
            Bitmap bitmap = adPushManager.decodeBytesBitmap(data, verticalImgEncryptKey);
            // A null bitmap counts as a failure: the flag is set false, the latch is released and
            // the AdData gets no bitmap.
            if (bitmap == null) {
                implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                adPushManager.verticalReady = false;
                countDownLatch.countDown();
                return;
            }
            implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + (System.currentTimeMillis() - downloadStartTime) + StringFog.decrypt(""));
            saveData.setBitmap(bitmap);
            // The campaign field receives the crc string that was passed in.
            saveData.setCampaign(verticalImgcrc);
            adPushManager.verticalReady = true;
            // The count-down comes after the AdData and the flag are set, so the waiting task sees
            // both once await returns.
            countDownLatch.countDown();

            return;
        } catch (Exception e) {
            AppLogger.debug(AdPushManager.TAG, StringFog.decrypt("") + e.getMessage(), e);
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
            adPushManager.verticalReady = false;
            countDownLatch.countDown();
        }
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        AppLogger.warn(AdPushManager.TAG, StringFog.decrypt("") + e.getMessage());
        e.printStackTrace();
        adPushManager.verticalReady = false;
        // A failed download counts down like the other paths, so it cannot stall the wait.
        countDownLatch.countDown();
    }
}
