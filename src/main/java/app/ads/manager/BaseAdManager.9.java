package app.ads.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.template.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.json.JSONObject;

import common.device.system.AppConfigReader;
import brideRel.placementMe.attributeAs.memory.MemoryMonitor;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DensityUtil;
import common.utils.thread.ThreadUtil;

/*
 * 广告管理器基类
 * 
 * 封装了广告平台的通用功能：
 * - 广告生命周期管理（初始化、加载、显示、释放）
 * - 广告状态管理（是否已初始化、是否正在加载）
 * - 原生广告缓存
 * 
 * 子类需要实现：
 * - 各种广告类型的初始化方法（initXXXAd）
 * - 各种广告类型的加载方法（loadXXXAd）
 * - 各种广告类型的显示方法（showXXXAd）
 */
public abstract class BaseAdManager<T> {
	private static final String TAG = StringFog.decrypt("");
	private static RelativeLayout mPopupAdContainer;
	Activity activity;
	private RelativeLayout.LayoutParams params;
	protected AdConfig adConfig = null;
	// 该广告是否已经实例化了
	boolean bIsHasTemplateInit = false;

	boolean bIsHasTemplatePopInit = false;

	boolean bIsHasBannerNativeInit = false;

	boolean bIsHasFeedInit = false;

	public static Runnable s_templatePopDismissListener;
	private boolean bIsTemplateNativeLoading = false;
	private boolean bIsFeedNativeLoading = false;
	private boolean bIsTemplatePopNativeLoading = false;
	private boolean bIsBannerNativeLoading = false;

	private NativeAdKeeper<T> mNativeAdTemplateKeeper = new NativeAdKeeper<>(); 	// 原生缓存广告
	private NativeAdKeeper<T> mNativeAdFeedKeeper = new NativeAdKeeper<>(); 		// 原生缓存广告（信息流）
	private NativeAdKeeper<T> mNativeAdTemplatePopKeeper = new NativeAdKeeper<>(); 							// 原生缓存广告（模板弹窗）
	private NativeAdKeeper<T> mNativeAdBannerKeeper = new NativeAdKeeper<>(); 	// 原生缓存广告（横幅）
	/** 封装popwindow*/
	PopupWindow mPopWindow;

	public static boolean s_bBIsPopWindowIsShow = false;

	static int maxNativeAdSize = 5;

	private static long m_startupSplashLoadInterfalTime = 2000L;

	/**
	 * 检查是否开启了摇摆原生广告的KEY。 如果开启了，则随机这些KEY的值
	 */
	private void checkNativeKeyShuffle() {
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ AdAppCustomHelper.isEnableNativeKeyShuffle());
		if (!AdAppCustomHelper.isEnableNativeKeyShuffle()) {
			return;
		}

		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ Arrays.toString(adConfig.platformIds));

		boolean enableTemplate = false;
		boolean enableInteractive = false;
		boolean enableBase = false;
		boolean enableSplit = false;

		ArrayList<String> keys = new ArrayList<String>();
		if (adConfig.platformIds.length > 0) {
			enableTemplate = !TextUtils.isEmpty(adConfig.platformIds[0]);
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableTemplate);
			if (enableTemplate) {
				keys.add(adConfig.platformIds[0]);
			}
		}

		if (adConfig.platformIds.length > 1) {
			enableInteractive = (!TextUtils.isEmpty(adConfig.platformIds[1])
					&& !AdAppCustomHelper.isNativeKeyShuffleFilterFeed());
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
					+ AdAppCustomHelper.isNativeKeyShuffleFilterFeed());
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableInteractive);
			if (enableInteractive) {
				keys.add(adConfig.platformIds[1]);
			}
		}
		if (adConfig.platformIds.length > 2) {
			enableBase = !TextUtils.isEmpty(adConfig.platformIds[2]);
			AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableBase);
			if (enableBase) {
				keys.add(adConfig.platformIds[2]);
			}
		}
		enableSplit = (!TextUtils.isEmpty(adConfig.nativeBannerKey) && !AdAppCustomHelper
				.isNativeKeyShuffleFilterBanner());
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + adConfig.nativeBannerKey);
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ AdAppCustomHelper.isNativeKeyShuffleFilterBanner());
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("") + enableSplit);
		if (enableSplit) {
			keys.add(adConfig.nativeBannerKey);
		}

		Collections.shuffle(keys, new Random());

		int i = 0;
		if (enableTemplate) {
			adConfig.platformIds[0] = keys.get(i++);
		}

		if (enableInteractive) {
			adConfig.platformIds[1] = keys.get(i++);
		}

		if (enableBase) {
			adConfig.platformIds[2] = keys.get(i++);
		}

		if (enableSplit) {
			adConfig.nativeBannerKey = keys.get(i++);
		}

		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ Arrays.toString(adConfig.platformIds));
		AppLogger.debug(TAG, getAdName() + StringFog.decrypt("")
				+ adConfig.nativeBannerKey);
	}

	public abstract boolean initSplashAd(final Activity activity);

	public abstract void loadNativeAd(final int adposition, final int position);

	/**
	 * 初始化时间
	 * @param activity
	 */
	private void InitLoadTime(final Activity activity) {
		initStartupLoadIntervalTime(activity);
	}

	
	private void initStartupLoadIntervalTime(final Activity activity) {
			String perferValue = AppConfigReader.readValue(StringFog.decrypt(""), activity);
			if (TextUtils.isEmpty(perferValue)) {
				AppLogger.debug(TAG, StringFog.decrypt(""));
			} else {
				try {
					m_startupSplashLoadInterfalTime = Long.parseLong(perferValue);
					AppLogger.info(TAG, StringFog.decrypt("") + m_startupSplashLoadInterfalTime);
				} catch (Exception e) {
					e.printStackTrace();
					AppLogger.error(TAG, e.getMessage());
				}
			}
	}

	/**
	 * 解析内存信息中的数值
	 *
	 * @param activity
	 * @return 解析失败时返回-1
	 */
	protected float parseAdRatio(Activity activity) {
		float ratio = -1;
		try {
			String memoryInfo = MemoryMonitor.getMemoryInfo(activity)[1];
			if (memoryInfo.indexOf(StringFog.decrypt("")) != -1) {
				ratio = Float.valueOf(memoryInfo.replace(StringFog.decrypt(""), ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(StringFog.decrypt(""), e.getMessage());
		}
		return ratio;
	}

	protected String getNativeAdJson(final int index, final int bindType) {
		try {
			JSONObject pro = new JSONObject();
			pro.put(StringFog.decrypt(""), getAdName());
			pro.put(StringFog.decrypt(""), bindType + 1);
			pro.put(StringFog.decrypt(""), index + 1);
			return pro.toString();
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
			return "";
		}
	}

	public static void setDismissListener(Runnable s_templatePopDismissListener) {
		BaseAdManager.s_templatePopDismissListener = s_templatePopDismissListener;
	}

	public abstract Object createAdObject();

	protected abstract boolean initStartAd(final Activity activity);

	protected boolean initFullscreenExitAd(final Activity activity) {
		return false;
	}

	protected boolean initFullscreenSplashAd(final Activity activity) {
		return false;
	}

	protected abstract boolean initFullscreenAd(final Activity activity);

	protected abstract boolean initOverlayAd(final Activity activity);

	protected abstract boolean initPopupAd(final Activity activity);

	protected abstract boolean initForegroundAd(final Activity activity);

	protected abstract boolean initIntervalAd(final Activity activity);

	protected abstract boolean initInterstitialAd(final Activity activity);

	protected abstract boolean initRewardedAd(final Activity activity);

	public abstract boolean initFeedNativeAd(final Activity activity);

	public abstract boolean initBannerNativeAd(final Activity activity);
	public abstract boolean initTemplateNativeAd(final Activity activity);

	public abstract boolean initTemplatePopNativeAd(final Activity activity);

	public abstract boolean isAdReady();

	public boolean isAllowLoadFullscreenSplash(String key) {
		return false;
	}

	/*************** 加载广告 ****************************/
	protected abstract void loadForegroundSplashPortrait();

	protected abstract void loadForegroundSplashLandscape();

	protected abstract void loadStartScreenAdPortrait();

	protected abstract void loadStartScreenAdLandscape();

	protected abstract void loadPendingAds();

	protected abstract void refreshAds();

	protected void loadExitFullscreenAd(){
	}

	protected void loadFullscreenSplashAd() {
	}

	protected abstract void loadAdForActivity(final Activity activity);

	/*************** 显示广告 ****************************/
	protected abstract void showSplashAd(Activity activity);

	protected abstract void showForegroundSplashAdPortrait();

	protected abstract void showForegroundSplashAdLandscape();

	protected abstract void showStartScreenAdPortrait();

	protected abstract void showStartScreenAdLandscape();

	public void showFullscreenToSplashAd() {
	}

	/*************** 广告事件 ****************************/
	public void setAdVisible(boolean visible) {
	}

	protected void showFullscreenExitAd(){

	}


	public abstract boolean isAdLoaded();

	public boolean isFullscreenExitCanShow() {
		return false;
	}

	public abstract boolean isAdShowing();

	public static void setDebugMode(boolean enabled) {
	}

	protected abstract void resumeAds();

	protected abstract void pauseAds();

	protected abstract void reloadAds();

	public abstract void destroyAds();

	protected abstract void releaseAds();

	public abstract void clearCachedAds();

	public abstract void onActivityResumed();

	public abstract void onActivityPaused();

	public abstract void onActivityDestroyed();

	public abstract void hideAllAds();

	public abstract void showNativeAd(AdInfo<T> ad);

	void onNatvieAdShowNoFill(int bindType, String error) {
	}

	/**
	 * 是否为悬浮原生广告类型
	 * @param bindType
	 * @return
	 */
	public boolean isPopFeedNative(int bindType) {
		return bindType == -1002 || bindType == -1003 || bindType == -1004 || bindType == -1005;
	}
	/**
	 * 判断原生广告是否已初始化
	 * @param bindType
	 * @return
	 */
	protected boolean isNativeHasInit(final int bindType) {
		boolean isInit = false;
		switch (bindType) {
			case 0:
				isInit = bIsHasTemplateInit;
				break;
			case 1:
				isInit = bIsHasFeedInit;
				break;
			case 2:
				isInit = bIsHasTemplatePopInit;
				break;
			case 3:
				isInit = bIsHasBannerNativeInit;
				break;
		}
		return isInit;
	}

	protected void setIsNativeHasWaitLoading(final int bindType, boolean isLoading) {
		switch (bindType) {
			case 0:
				bIsTemplateNativeLoading = isLoading;
				break;
			case 1:
				bIsFeedNativeLoading = isLoading;
				break;
			case 2:
				bIsTemplatePopNativeLoading = isLoading;
				break;
			case 3:
				bIsBannerNativeLoading = isLoading;
				break;
			default:
				AppLogger.error(TAG, StringFog.decrypt("") + bindType);
				break;
		}
	}
	protected boolean isNativeHasWaitLoading(final int bindType) {
		boolean isInit = false;
		switch (bindType) {
			case 0:
				isInit = bIsTemplateNativeLoading;
				break;
			case 1:
				isInit = bIsFeedNativeLoading;
				break;
			case 2:
				isInit = bIsTemplatePopNativeLoading;
				break;
			case 3:
				isInit = bIsBannerNativeLoading;
				break;
		}
		return isInit;
	}

	/**
	 * 获取原生广告类型名
	 * @param bindType
	 * @return
	 */
	public static String getNativeAdTypeName(final int bindType) {
		switch (bindType) {
			case 0:
				return StringFog.decrypt("");
			case 1:
				return StringFog.decrypt("");
			case 2:
				return StringFog.decrypt("");
			case 3:
				return StringFog.decrypt("");
			default:
				return "";
		}
	}

	protected NativeAdKeeper<T> getNativeKeeper(final int bindType) {
		NativeAdKeeper<T> keeper = null;
		switch (bindType) {
			case 0:
				keeper = mNativeAdTemplateKeeper;
				break;
			case 1:
				keeper = mNativeAdFeedKeeper;
				break;
			case 2:
				keeper = mNativeAdTemplatePopKeeper;
				break;
			case 3:
				keeper = mNativeAdBannerKeeper;
				break;
			default:
				AppLogger.warn(TAG, StringFog.decrypt("") + bindType);
				break;
		}

		return keeper;
	}

	public AdInfo<T> getNativeAdBean(int index, final int bindType) {
		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
		if (keeper == null)
			return null;

		for (AdInfo<T> bean : keeper.mNativeAdBean) {
			if (bean.getBindIndex() == index) {
				return bean;
			}
		}
		return null;
	}

	public void handleNativeAd(AdInfo<T> ad) {
		if (ad.getBindType() == 3 ) {
			releaseNative(ad.getNativeAd());
			return;
		}

		if (!AdAppCustomHelper.isEnableNativeAdCache() || AdAppCustomHelper.isEnableInstantLoadAndShow()) {
			releaseNative(ad.getNativeAd());

			AppLogger.info(TAG, StringFog.decrypt(""));
			return;
		}

		final int bindType = ad.getBindType();

		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
		if ((ad.getNativeAd() == null ) || keeper == null) {
			AppLogger.info(TAG, StringFog.decrypt("") + ad.getNativeAd() + StringFog.decrypt("") + keeper);
			return;
		}



		if (AdAppCustomHelper.isReleaseClickedNative() && ad.isClicked()) {
			AppLogger.info(TAG, StringFog.decrypt("") + ad.getBindType() + StringFog.decrypt("") + ad.getBindIndex());
			releaseNative(ad.getNativeAd());
			return;
		}

		if (keeper.mCacheNativeAd.size() >= maxNativeAdSize) {
			final AdInfo<T> adInfo = keeper.mCacheNativeAd.poll();
			if (adInfo != null) {
				releaseNative(adInfo.getNativeAd());
			}
		}

		AdInfo<T> bean = new AdInfo<>();
		bean.setBeUse(ad.isBeUse());
		bean.setNativeAd(ad.getNativeAd());
		keeper.mCacheNativeAd.offer((bean));
	}

	public abstract void releaseNative(T nativeAd);

	public AdInfo<T> getNative(int bindType) {
		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);

		AdInfo<T> ad = null;
		if (keeper != null) {
			ad = keeper.mNativeAdQueues.poll();
			if (ad == null) {
				ad = keeper.mCacheNativeAd.poll();
			}
		} else {
			AppLogger.warnUntagged(StringFog.decrypt("") + bindType + StringFog.decrypt("") + keeper);
		}
		return ad;
	}

	public interface FullscreenExitFinishListener{
		void onFullScreenExitFinish();
	}

	private void backFromAd() {
		ThreadUtil.runOnMainThread(new ResetShowingFlagRunnable(this), 3000L);
	}

	public PopupWindow showPopupWindow(View view, ViewGroup parentView) {
		if (view == null || parentView == null) {
			AppLogger.warn(TAG, StringFog.decrypt("") + view + StringFog.decrypt("") + parentView);
			return null;
		}

		if (mPopupAdContainer == null) {
			mPopupAdContainer = new RelativeLayout(view.getContext());
			activity.addContentView(mPopupAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		mPopupAdContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		if (AdAppCustomHelper.getBooleanConfig(StringFog.decrypt(""), false)) {
			view.setBackgroundColor(Color.parseColor(StringFog.decrypt("")));
		} else {
			view.setBackgroundColor(Color.parseColor(StringFog.decrypt("")));
		}

		view.setOnTouchListener(new TouchBlockListener2(BaseAdManager.this));

		if (!AdAppCustomHelper.isPopOutsizeAreaClickable()) {
			int size = DensityUtil.dip2px(view.getContext(), 350.0F);
			FrameLayout temp = new FrameLayout(view.getContext());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
			params.gravity = Gravity.CENTER;
			ViewGroup viewGroup = (ViewGroup) view;
			// 把所有子View移入居中的固定尺寸容器
			while (viewGroup.getChildCount() > 0) {
				View childView = viewGroup.getChildAt(0);
				viewGroup.removeView(childView);
				temp.addView(childView);
			}
			viewGroup.addView(temp, params);
		}

		s_bBIsPopWindowIsShow = true;
		return mPopWindow;
	}



	private void setWindowBackgroud(Window window, float alpha) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.alpha = alpha;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			if (alpha >= 1)
			{

				AppLogger.info(TAG, StringFog.decrypt(""));
				window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
			window.setAttributes(params);
	}

}
