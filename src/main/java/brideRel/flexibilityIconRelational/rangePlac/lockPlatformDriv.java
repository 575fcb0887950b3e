package brideRel.flexibilityIconRelational.rangePlac;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.seltenix.adpush.utils.VideoCacheUtil;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import java.util.Timer;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.CryptoUtil;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.flexibilityIconRelational.logging.StringUtil;
import brideRel.flexibilityIconRelational.rangePlac.xew3fujte.VideoDownloadManager;
import brideRel.flexibilityIconRelational.rangePlac.xew3fujte.VideoPlayerView;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.docuChild.DeviceIdHelper;
import brideRel.placementMe.attributeAs.suppIfContext;

public class lockPlatformDriv {

    static final String TAG = "lockPlatformDriv";

    LockCallback adpushListener = null;
    //是否展示弹窗
    static boolean popupEnabled = true;
    //是否进入后台弹广告
    static boolean backEnabled = true;
    //是否进入前台弹广告
    static boolean frontEnabled = true;

    private String pendingKey = null;

    AdDialog imageDialog = null;

    static VideoPlayerView activeController;

    private long lastShowTime = 0;
    private long intervalMs = 2 * 60 * 1000; // 默认120秒
    private AllowCheck allowCheck = null;

    private boolean dismissed = false;

    private boolean videoReady = false;

    private boolean firstShow = true;

    public void setAdpushListener(LockCallback listener) {
        this.adpushListener = listener;
    }

    public boolean isDismissed() {
        return dismissed;
    }


    public boolean refreshVideoReady() {
        // 通过当前Activity的方向判断是否为竖屏
        videoReady = DeviceUtils.isPortrait((solSnapCompiler) operatorFra.getCurrentActivity());
        return videoReady;
    }

    public static boolean concFacilityCon (){

        if (! LockHolder.instance.isAllowed()){
            return false;
        }

        if (activeController != null){
            cachedAllowed = activeController.isVideoReady();
        }
        AppLogger.info(TAG,StringFog.decrypt("")+cachedAllowed);
        return cachedAllowed;
    }


    public static void modelingClDe(int width, int height, int horizontalWidth, int horizontalHeight) {
        AppLogger.info(TAG,String.format(StringFog.decrypt(""), width, height, horizontalWidth, horizontalHeight));
        // 检查广告是否可用
        if (! LockHolder.instance.isAllowed()){
            return;
        }

        solSnapCompiler activity = (solSnapCompiler) operatorFra.getCurrentActivity();
        if (null != activity) {
            activity.runOnUiThread(
                    new RegionRunnable(width, height, horizontalWidth, horizontalHeight));
        }
    }


    public static void restrictionOpInitialization(){
        AppLogger.info(TAG,StringFog.decrypt(""));
        solSnapCompiler activity = (solSnapCompiler) operatorFra.getCurrentActivity();
        if (null != activity) {
            activity.runOnUiThread(new CallbackRunnable());
        }
    }

    public boolean isVerified(){
        boolean localSign = operatorFra.deIteratorSu(StringFog.decrypt(""), false);
        boolean isVerified = false;
        if (localSign) {
            String platformSignature = operatorFra.nativeTas(StringFog.decrypt(""), "");
            String verifyLocalSign = StringFog.decrypt("") + localSign + StringFog.decrypt("");
            String secretKey = verifyLocalSign + DeviceIdHelper.recPas();
            AppLogger.error(StringFog.decrypt(""),secretKey);
            String localHashValue = suppIfContext.hashHex(secretKey);
            isVerified = localHashValue.equals(platformSignature);
        }
        AppLogger.error(StringFog.decrypt(""), "" + isVerified);
        return isVerified;
    }

    private static boolean cachedAllowed = false;

    public static lockPlatformDriv getInstance() {
        return LockHolder.instance;
    }

    public void initialize(Context ac) {

        if (isVerified()){
            AppLogger.error(StringFog.decrypt(""),StringFog.decrypt(""));
            return;
        }

        frontEnabled = StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")));
        backEnabled = StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")));
        popupEnabled = StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")));


        AdPushManager.getInstance().onSuccess();


        if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))){
            activeController = new VideoPlayerView();
            activeController.init((Activity) ac);
            if (VideoCacheUtil.isCached()){
                VideoCacheUtil.cleanCache();
            } else {
                VideoDownloadManager.getInstance().onSuccess();
            }
        }


    }

    public void pauseController() {
        if (activeController != null) {
            activeController.pausePlayback();
        }
    }

    public void resumeController() {
        if (activeController != null) {
            activeController.resumePlayback();
        }
    }

    public void dismissAll() {
        if (mainDialog != null) {
            mainDialog.dismiss();
            mainDialog = null;
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        if (imageDialog != null) {
            imageDialog.dismiss();
            imageDialog = null;
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));

        }
    }

    public boolean isAnyShowing() {
        if (mainDialog != null && mainDialog.isShowing()){
            return true;
        }

        if (imageDialog != null && imageDialog.isShowing()){
            return true;
        }

        return false;
    }

    // 检查是否允许显示广告
    public boolean isAllowed() {

        if (isVerified()){
            return false;
        }

        // 如果没有设置 allowCheck，默认认为是允许的
        if (allowCheck == null) {
            return true;
        }
        // 调用 allowCheck 的 isAllow 方法来决定是否允许显示广告
        return allowCheck.isAllow();
    }

    public void setCheckAllowFunc(AllowCheck checkAllowFunc) {
        allowCheck = checkAllowFunc;
    }

    //检查展示广告条件
    public boolean tryShowPopup(boolean isFront) {

        if ((isFront && !frontEnabled) || (!isFront && !backEnabled)) {
            return false; // 当前场景已关闭
        }

        if (dismissed) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + dismissed);
            dismissed = false;
            return false;
        }

        if (mainDialog != null && mainDialog.isShowing()) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + mainDialog.isShowing());
            return false;
        }

        if (imageDialog != null && imageDialog.isShowing()) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + imageDialog.isShowing());
            return false;
        }

        // 检查广告数据是否可用
        AdData adItem = AdPushManager.getInstance().getCachedData();
        if (adItem == null){
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + (adItem == null));
            return false;
        }

        try {
            pendingKey = CryptoUtil.decryptWithPublicKey(adItem.getName(), suppIfContext.getConfigString(StringFog.decrypt("")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        solSnapCompiler activity = (solSnapCompiler) operatorFra.getCurrentActivity();
        if (null == activity) {
            return false;
        }

        if (!firstShow) {
            long current = System.currentTimeMillis();
            long elapsed = current - lastShowTime;
            try {
                intervalMs = Long.valueOf(suppIfContext.getConfigString(StringFog.decrypt("")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + intervalMs);
            if (elapsed < intervalMs) {
                AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }
            lastShowTime = current;
        } else {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            lastShowTime = System.currentTimeMillis();
        }
        firstShow = false;
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));

        if (!isAllowed()) {
            // 不允许显示广告
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }

        activity.runOnUiThread(new AdShowTask(this, activity, adItem, isFront));
        return true;
    }


    private AdDialog2 mainDialog = null;

    public void showMainDialog() {
        if (!popupEnabled){
            suppIfContext.showExitDialog();
            return;
        }

        if (imageDialog!=null && imageDialog.isShowing()){
            return;
        }
        if (mainDialog!=null && mainDialog.isShowing()){
            //已经显示
            return;
        }
        // 获取当前Activity
        solSnapCompiler topActivity = (solSnapCompiler) operatorFra.getCurrentActivity();
        if (topActivity == null) return;
        if (mainDialog==null){
            SimpleDialogBuilder builder = new SimpleDialogBuilder(topActivity);
            Resources resources =  topActivity.getResources();
            String packageName = topActivity.getPackageName();
            // 设置提示对话框
            int lockTipsId = resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""),  packageName);
            builder.setTitle(lockTipsId);
            //设置取消按钮
            int pushCancelId = resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""),  packageName);
            builder.setNegativeButton(pushCancelId);

            int pushConfirmId = resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""),  packageName);
            builder.setPositiveButton(pushConfirmId);

            builder.setAdpushListener(this.adpushListener);
            mainDialog = builder.create();
        }

        if (isAllowed()){

            AdData adItem = AdPushManager.getInstance().getCachedData();
            if (adItem != null) {
                try {
                    pendingKey = CryptoUtil.decryptWithPublicKey(adItem.getName(), suppIfContext.getConfigString(StringFog.decrypt("")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean videoReady = lockPlatformDriv.getInstance().refreshVideoReady();
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + videoReady);
                Bitmap displayBitmap = null;
                if (!videoReady){
                    if (!StringUtil.isBlank(adItem.getCacheKey())){
                        Bitmap hBitmap = adItem.getHorizontalBitmap();
                        displayBitmap = hBitmap;
                        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + (hBitmap==null));
                    }
                }
                if (null == displayBitmap){
                    Bitmap bitmap = adItem.getBitmap();
                    AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + (bitmap==null));
                    if (null !=bitmap){
                        displayBitmap = bitmap;
                    } else {
                        Bitmap hBitmap = adItem.getHorizontalBitmap();
                        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + (hBitmap==null));
                        if (null !=hBitmap){
                            displayBitmap = hBitmap;
                        }
                    }

                }

                String displayUrl = adItem.getUrl();
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + displayUrl);
                if (displayBitmap!=null && displayUrl!=null){
                    AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
                    mainDialog.showAd(displayBitmap, displayUrl);
                    mainDialog.showLayout();
                    AdPushManager.getInstance().postRetry(adItem.getId());
                }
            }
        }
        if (mainDialog != null && !topActivity.isFinishing()) {
            try {
                mainDialog.show();
                implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    public void dismissAndReschedule() {
        markDismissedAndHide();

        scheduleCheck(pendingKey);
    }

    public void dismissDialogs() {
        markDismissedAndHide();
    }

    private void markDismissedAndHide() {
        dismissed = true;
        if (imageDialog !=null && imageDialog.isShowing()){
            imageDialog.dismiss();
        }
        if (mainDialog !=null && mainDialog.isShowing()){
            mainDialog.dismiss();
        }
    }

    public void scheduleCheck(String pendingKey) {
        Timer timer2 = new Timer();
        timer2.schedule(new PackageCheckTask(this, pendingKey), 3 * 60 * 1000);
    }


}
