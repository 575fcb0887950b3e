/*
 * Drives one ad-fetch cycle on top of PageLoader's handler, counters and keys. The constructor
 * picks and creates a cache folder and loads the last ad id, and onSuccess starts the cycle only
 * when userId and signKey are both set. onTokenReceived either schedules a delayed retry or
 * forwards the token as message 4. onResponse reuses a cached ad whose two checksums match, or
 * downloads two encrypted images, portrait and landscape, that share one latch and one AdData
 * record. The decode methods turn those encrypted images into Bitmaps using a key unwrapped with
 * signKey.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.seltenix.adpush.utils.VideoCacheUtil;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.ViewOwner;
import elreDex.initializeProcess.binPerformance.operatorFra;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.CountDownLatch;

import brideRel.flexibilityIconRelational.download.DownloadManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.JsonWrapper;
import brideRel.flexibilityIconRelational.logging.CryptoUtil;
import brideRel.flexibilityIconRelational.logging.SimpleCipher;
import brideRel.flexibilityIconRelational.rangePlac.pageloader.PageLoader;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.customHardware.compFielTemp;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationCallback;
import brideRel.placementMe.attributeAs.suppIfContext;

public class AdPushManager extends PageLoader implements OrientationCallback {

    static final String TAG = AdPushManager.class.getName();

    /**
     * Set by the constructor from operatorFra.nativeTas and replaced in onResponse when a cached
     * ad is reused; getCachedData looks up the cache by this id.
     */
    protected String currentAdId = null;

    boolean verticalReady = false;
    boolean horizontalReady = false;

    /**
     * Goes through getInstance(), so the singleton's onSuccess runs rather than this instance's.
     */
    @Override
    public void onRotationChanged() {
        AppLogger.error(TAG, StringFog.decrypt(""));
        getInstance().onSuccess();
    }

    /**
     * An empty userId makes the constructor return at once, so registration, cachePath, channelId
     * and currentAdId are all left unset and currentAdId stays null.
     */
    AdPushManager() {
        if (userId.equals("")) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }

        ViewOwner.getInstance().register(this);
        AppLogger.error(TAG, StringFog.decrypt(""));
        // With storage permission the cache lives under external storage, otherwise under the
        // app's private files directory; both paths end with the package name.
        if (AppLogger.hasStoragePermission()) {
            cachePath = Environment.getExternalStorageDirectory().getPath()
                    + StringFog.decrypt("")
                    + suppIfContext.getPackageName();
        } else {
            cachePath = AppLogger.getAppContext().getFilesDir().getPath()
                    + StringFog.decrypt("")
                    + suppIfContext.getPackageName();
        }
        File file = new File(cachePath);
        // The result of mkdirs is not checked, so a folder that can't be created only shows up
        // later when files are written.
        if (!file.exists()) {
            file.mkdirs();
        }

        this.channelId = StringFog.decrypt("");
        compFielTemp.createTempFile(AppLogger.getAppContext(), cachePath);
        currentAdId = operatorFra.nativeTas(StringFog.decrypt(""), null);

    }

    public static AdPushManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns null without a lookup when userId is empty, matching the constructor's early exit.
     */
    public AdData getCachedData() {
        if (userId.equals("")) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return null;
        }
        AppLogger.error(TAG, StringFog.decrypt("") + currentAdId);
        return VideoCacheUtil.getAdpushData(currentAdId);
    }

    @Override
    public void onSuccess() {
        // Message 1 is sent only when both the user id and the sign key are present; otherwise
        // only the sign key is logged.
        if (!userId.equals("") && !TextUtils.isEmpty(signKey)) {
            handler.sendEmptyMessage(1);
        } else {
            AppLogger.info(TAG, StringFog.decrypt("") + signKey);
        }
    }

    @Override
    protected void onTokenReceived(String token) {
        // A null token would throw here rather than count as empty.
        if (token.isEmpty()) {
            AppLogger.warn(TAG, StringFog.decrypt("") + token);
            // At five or more failures the session token is cleared and message 2 is posted; below
            // that, message 3 is posted. Both delays come from backoffMillis(tokenFailCount).
            if (tokenFailCount >= 5) {
                operatorFra.impRecursiveMicro(StringFog.decrypt(""), null);
                sessionToken = null;
                AppLogger.warn(TAG, StringFog.decrypt("") + String.valueOf(5) + StringFog.decrypt(""));
                handler.sendEmptyMessageDelayed(2, backoffMillis(tokenFailCount));
            } else {
                handler.sendEmptyMessageDelayed(3, backoffMillis(tokenFailCount));
            }
        } else {
            // launchCount keeps the failure count before the reset, so a later failure starts its
            // backoff from zero again.
            launchCount = tokenFailCount;
            tokenFailCount = 0;
            retryCount = 0;
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = new JsonWrapper(token);
            handler.sendMessage(msg);
        }

    }

    private String pickPathName(boolean isVertical){
        String pathName = isVertical ?
                StringFog.decrypt("") : StringFog.decrypt("");
        return pathName;
    }
    @Override
    protected void onResponse(JsonWrapper body) {
        String templateAtt = body.optString(StringFog.decrypt(""));
        String lpUrlAtt = body.optString(StringFog.decrypt(""));
        String adIdAtt = body.optString(StringFog.decrypt(""));
        String adNameAtt = body.optString(StringFog.decrypt(""));
        String verticalImgEncryptKey = body.optString(StringFog.decrypt(""));
        String horizontalImgEncryptKey = body.optString(StringFog.decrypt(""));
        String verticalImgcrc = body.optString(StringFog.decrypt(""));
        String horizontalImgcrc = body.optString(StringFog.decrypt(""));


        // Counts responses handled; on a cache hit the count moves to eventCount and restarts at
        // zero.
        retryCount++;
        AdData data = VideoCacheUtil.getAdpushData(adIdAtt);
        if (data != null) {
            // The vertical checksum is compared with the cached campaign and the horizontal one
            // with the cache key, and both must match before the cache is reused.
            boolean verticalMatched = isMatching(verticalImgcrc, data.getCampaign());
            boolean horizontalMatched = isMatching(horizontalImgcrc, data.getCacheKey());
            if (verticalMatched && horizontalMatched) {
                // Cache hit: the id becomes current, the ready flag is set, message 5 carries the
                // id, and the return skips any download.
                currentAdId = adIdAtt;
                operatorFra.impRecursiveMicro(StringFog.decrypt(""),adIdAtt);

                eventCount = retryCount;
                retryCount = 0;
                ready = true;
                reportCount = 0;
                Message msg = Message.obtain();
                msg.what = 5;
                msg.obj = adIdAtt;
                handler.sendMessage(msg);
                return;
            }
        }
        String imgNameVertical = pickPathName(true);
        String imgNameHorizontal = pickPathName(false);

        // The same template yields both image URLs by substituting each orientation's name for its
        // placeholder.
        String requestUrlV = templateAtt.replace(StringFog.decrypt(""), imgNameVertical);
        String requestUrlH = templateAtt.replace(StringFog.decrypt(""), imgNameHorizontal);
        String assPathV = cachePath + StringFog.decrypt("");
        String assPathH = cachePath + StringFog.decrypt("");

        AppLogger.debug(TAG, StringFog.decrypt("") + requestUrlV + StringFog.decrypt("") + assPathV);
        AppLogger.debug(TAG, StringFog.decrypt("") + requestUrlH + StringFog.decrypt("") + assPathH);

        // Counted down once by each of the two image download callbacks.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

        final long downloadStartTime = System.currentTimeMillis();
        try {

            // One AdData record is shared by both download callbacks and the save task, so all
            // three fill or read the same object.
            AdData saveData = new AdData();
            saveData.setId(adIdAtt);
            saveData.setUrl(lpUrlAtt);
            saveData.setName(adNameAtt);

            DownloadManager.getInstance().download(requestUrlV, assPathV, new VerticalImageDownloadCallback(this, verticalImgEncryptKey, countDownLatch, downloadStartTime, saveData, verticalImgcrc));
            DownloadManager.getInstance().download(requestUrlH, assPathH, new HorizontalImageDownloadCallback(this, horizontalImgEncryptKey, countDownLatch, downloadStartTime, saveData, horizontalImgcrc));
            // The save task runs on its own thread with the shared latch, so onResponse returns
            // without waiting for either download.
            Thread SaveImageThread = new Thread(new SaveAdDataTask(this,countDownLatch,saveData,adIdAtt,body));
            SaveImageThread.start();

        } catch (Exception e) {
            AppLogger.debug(TAG, StringFog.decrypt("") + e.getMessage(), e);
            // If setting up the downloads throws, the same response body is handed to
            // scheduleRequest.
            scheduleRequest(body);

        }
    }

    /**
     * Unwraps the image key with signKey, reads the whole file in 1024-byte chunks, deletes it,
     * decrypts the bytes and decodes them. It returns null for a missing file, an empty key or any
     * Throwable, since all of these are caught.
     */
    private Bitmap decodeFileBitmap(File file, String encKey) throws Exception {
        Bitmap imgBitmap = null;
        try {
            if (file != null && file.exists() && !TextUtils.isEmpty(encKey)) {
                String secretKey = CryptoUtil.decryptWithPublicKey(this.signKey, encKey);
                FileInputStream fis = new FileInputStream(file);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int count;
                while ((count = fis.read(buffer)) != -1) {
                    out.write(buffer, 0x00, count);
                }
                fis.close();

                out.close();

                // The encrypted file is removed once its bytes are read.
                file.delete();

                byte[] decBytes = SimpleCipher.decrypt(out.toByteArray(), secretKey);
                AppLogger.info(TAG, StringFog.decrypt(""));
                implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                // decodeByteArray returns null when the decrypted bytes are not a decodable image.
                imgBitmap = BitmapFactory.decodeByteArray(decBytes, 0x00, decBytes.length);

            }
        } catch (Throwable e) {
            e.printStackTrace();
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        }
        return imgBitmap;
    }

    /**
     * Same steps as decodeFileBitmap but from bytes already in memory. An empty array gives null,
     * and a null array fails inside the try and also yields null.
     */
    Bitmap decodeBytesBitmap(byte[] encrypData, String encKey) throws Exception {
        Bitmap imgBitmap = null;
        try {
            if (encrypData.length > 0 && !TextUtils.isEmpty(encKey)) {
                String secretKey = CryptoUtil.decryptWithPublicKey(this.signKey, encKey);
                AppLogger.info(TAG, StringFog.decrypt(""));

                byte[] decBytes = SimpleCipher.decrypt(encrypData, secretKey);
                implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                imgBitmap = BitmapFactory.decodeByteArray(decBytes, 0x00, decBytes.length);

            }
        } catch (Throwable e) {
            e.printStackTrace();
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
        }
        return imgBitmap;
    }
}
