package app.ads.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.advertisement.model.NativeAdKeeper;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.AdBannerManager;
import brideRel.flexibilityIconRelational.serialEnd.MainThreadHelper;
import brideRel.placementMe.attributeAs.EventReporter;

/**
 * Base class for all ad managers
 */
public abstract class BaseAdManager<T>{
	private static final String TAG = StringFog.decrypt("");

	public static long s_lLastUserCloseNativeTemplateTime = 0L;

	protected int iBannerShowType;

	/**
	 * ad consts
	 */
	static long BANNER_LOAD_INTERVAL_TIME = 5000L;

	static long LAST_LOAD_TIME = 0L;
	static long NATIVE_LOAD_IMMEDIATELY = 0L;

	private static boolean m_bCurrentAdIsShowing = false; // the current ad is showing when it's true
	
	Activity activity;
	private NetworkRetryGate m_pStartupScreenAdLandscapeNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
	private NetworkRetryGate m_pStartupScreenAdPortraitNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
	private NetworkRetryGate m_pForegroundSplashAdLandscapeNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
	private NetworkRetryGate m_pForegroundSplashAdPortraitNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
	private NetworkRetryGate m_pVideoAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
	private NetworkRetryGate m_pBannerAdNetChecker = new NetworkRetryGate(this, StringFog.decrypt(""));
	boolean bIsHasNativeInit = false;

	public void loadStartScreenLandscape(long nDelay) {
		if (m_pStartupScreenAdLandscapeNetChecker.checkSkipByNotNetwork()) {
			return;
		}
		if (!isAllowLoadStartScreenLandScape()) {
			AppLogger.warn(TAG, StringFog.decrypt(""));
			return;
		}
		MainThreadHelper.runOnMainThread(new StartScreenLandscapeLoadTask(this), nDelay);
	}

	public void loadStartScreenPortrait(long nDelay) {
		if (m_pStartupScreenAdPortraitNetChecker.checkSkipByNotNetwork()) {
			return;
		}
		if (!isAllowLoadStartScreenPortrait()) {
			AppLogger.warn(TAG, StringFog.decrypt(""));
			return;
		}
		MainThreadHelper.runOnMainThread(new StartScreenPortraitLoadTask(this), nDelay);
	}

	public void loadChangeToForegoundSplashAdLandscape(long nDelay) {
		if (m_pForegroundSplashAdLandscapeNetChecker.checkSkipByNotNetwork(new ForegroundSplashLandscapeRetryTask(this, nDelay))) {
			return;
		}
		if (!isAllowLoadChangToForegoundSplashLandscape()) {
			return;
		}
		MainThreadHelper.runOnMainThread(new ForegroundSplashLandscapeLoadTask(this), nDelay);
	}

	public void loadChangeToForegoundSplashAdPortrait(long nDelay) {
		if (m_pForegroundSplashAdPortraitNetChecker.checkSkipByNotNetwork(new ForegroundSplashPortraitRetryTask(this, nDelay))) {
			return;
		}
		if (!isAllowLoadChangToForegoundSplashPortrait()) {
			return;
		}
		MainThreadHelper.runOnMainThread(new ForegroundSplashPortraitLoadTask(this), nDelay);
	}

	public void loadVideo() {
		loadVideo(LAST_LOAD_TIME);
	}

	/**
	 * load ad and show ad
	 */
	public void loadVideo(long nDelay) {
		if (m_pVideoAdNetChecker.checkSkipByNotNetwork(new VideoRetryTask(this, nDelay))) {
			return;
		}
		if (!canLoadVideo(getAdName())) {
			return;
		}
		MainThreadHelper.runOnMainThread(new VideoLoadTask(this), nDelay);
	}

	public void loadBanner() {
		if (m_pBannerAdNetChecker.checkSkipByNotNetwork(new BannerRetryTask(this))) {
			return;
		}
		if (!canLoadBanner(getAdName())) {
			return;
		}
		MainThreadHelper.runOnMainThread(new BannerLoadTask(this), BANNER_LOAD_INTERVAL_TIME);
	}

	/**
	 * preload the natives
	 * 
	 * @param activity
	 */
	public void preloadNatives(Activity activity) {
		if (!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
			loadNative(0, 0, NATIVE_LOAD_IMMEDIATELY);
			loadNative(0, 1, NATIVE_LOAD_IMMEDIATELY);
			loadNative(0, 2, NATIVE_LOAD_IMMEDIATELY);
			loadNative(-2000, 3, NATIVE_LOAD_IMMEDIATELY);
		}
	}

	/**
	 *
	 * @param nIndex
	 *            for registering multiple point
	 * @param nBindType
	 * @param nDelay
	 */
	public void loadNative(int nIndex, int nBindType, long nDelay) {
		NetworkRetryGate comp = getNatvieAdNetChecker(nBindType);
		if(comp != null) {
			if(!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
				if (comp.checkSkipByNotNetwork(new NativeLoadTask(this, nIndex, nBindType, nDelay))) {
					return;
				}
			} else {
				if (comp.checkSkipByNotNetwork()) {
					return;
				}
			}
		} else {
			AppLogger.warn(TAG, StringFog.decrypt("") + nBindType + StringFog.decrypt(""));
		}
		if (!isAllowLoadNative(nBindType)) {
			return;
		}

		MainThreadHelper.runOnMainThread(new NativeAdLoadRunnable(this, nBindType, nIndex), nDelay);
	}

	public void showExitAd() {
		MainThreadHelper.runOnMainThread(new ShowExitAdTask(this));
	}

	public void showFullscreenExit() {
		MainThreadHelper.runOnMainThread(new ShowFullscreenExitTask(this));
	}

	public void showInterstitialAd(Activity activity) {
		MainThreadHelper.runOnMainThread(new ShowInterstitialTask(this, activity));
	}

	public void showStartScreenLandscape() {
		MainThreadHelper.runOnMainThread(new ShowStartScreenLandscapeTask(this));
	}

	public void showStartScreenPortrait() {
		MainThreadHelper.runOnMainThread(new ShowStartScreenPortraitTask(this));
	}

	public void showForegroundSplashLandscape() {
		MainThreadHelper.runOnMainThread(new ShowForegroundSplashLandscapeTask(this));
	}

	public void showForegroundSplashPortrait() {
		MainThreadHelper.runOnMainThread(new ShowForegroundSplashPortraitTask(this));
	}

	public void showVideoAd() {
		MainThreadHelper.runOnMainThread(new ShowVideoTask(this));
	}

	public void showBanner() {
		AppLogger.info(TAG, StringFog.decrypt(""));
		if (AdAppCustomHelper.isEnablePlayAdCloseBanner() && m_bCurrentAdIsShowing) {
			AppLogger.debug(TAG, StringFog.decrypt(""));
			return;
		}
		AdBannerManager.bBannerShowRequested = true;
		int bannerShowType = AdAppCustomHelper.getBannerShowType();
		if (bannerShowType != 0) {
			if (bannerShowType != 2) {
				AppLogger.info(TAG, StringFog.decrypt(""));
				showBannerNormal();
			} else {
				AppLogger.info(TAG, StringFog.decrypt(""));
				showNative(activity, -2000, 3, "");
			}
		} else if (!hasNativeAd(-2000, 3) && (!AdAppCustomHelper.isEnableInstantLoadAndShow() || !bIsHasNativeInit)) {
			// show type 0: prefer the native banner when one is available
			showBannerNormal();
		} else {
			showNative(activity, -2000, 3, "");
		}
	}

	/**
	 * switch between the normal banner (1) and the native banner (2) once one of them is loaded
	 */
	protected void showBannerLoadSuccess(int nLoadedType) {
		AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.bBannerShowRequested);
		AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.bBannerEnabled);
		if (AdBannerManager.bBannerEnabled && MainThreadHelper.isAppInForeground()) {
			if (nLoadedType != 1) {
				if (nLoadedType != 2) {
					AppLogger.error(TAG, StringFog.decrypt("") + nLoadedType);
				} else if ((AdAppCustomHelper.getBannerShowType() != 0 && AdAppCustomHelper.getBannerShowType() != 2
						|| iBannerShowType < 0) && AdBannerManager.bBannerShowRequested) {
					AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
				} else {
					AdBannerManager.bBannerShowRequested = true;
					hideBannerNormal();
					showNative(activity, -2000, 3, "");
				}
			} else if ((AdAppCustomHelper.getBannerShowType() != 0 && AdAppCustomHelper.getBannerShowType() != 1
					|| iBannerShowType != 0) && AdBannerManager.bBannerShowRequested) {
				AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.bBannerShowRequested);
			} else {
				AdBannerManager.bBannerShowRequested = true;
				hideNativeByType(-2000, 3);
				showBannerNormal();
			}
		} else {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt("") + AdBannerManager.bBannerEnabled
					+ StringFog.decrypt("") + MainThreadHelper.isAppInForeground());
		}
	}

	protected boolean isBannerIsInInterval() {
		if (AdAppCustomHelper.isEnableBannerIntervalByHideView()) {
			if (!AdBannerManager.isBannerIntervalCanShow()) {
				AppLogger.info(TAG, StringFog.decrypt(""));
				return true;
			}
			AppLogger.info(TAG, StringFog.decrypt("") + AdBannerManager.isBannerIntervalCanShow());
		} else {
			AppLogger.info(TAG, StringFog.decrypt(""));
		}
		return false;
	}

	protected void showBannerNormal() {
		AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
		if (isBannerIsInInterval()) {
			AppLogger.warn(TAG, getAdName() + StringFog.decrypt(""));
			return;
		}
		iBannerShowType = 1;
		View view = (View) getBannerView();
		if (view != null && bIsBannerLoaded) {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
			view.setVisibility(0);
		} else {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
		}
	}

	/**
	 * to show the native ad immediately
	 * 
	 * @param activity
	 *            the activity the ad is shown in
	 * @param nIndex
	 *            the index that represent if or how many native ad to be show
	 *            that can be related or not
	 * @param bindType
	 *            the layout Type of the native ad
	 * @param sActivityName
	 *            is the father in which activty name
	 */
	public void showNative(Activity activity, int nIndex, int bindType, String sActivityName) {
		AppLogger.info(TAG, StringFog.decrypt("") + nIndex + StringFog.decrypt("") + bindType
				+ StringFog.decrypt("") + sActivityName);
		if (bindType == 3) {
			if (isBannerIsInInterval()) {
				AppLogger.warn(TAG, StringFog.decrypt(""));
				return;
			}
			hideNativeByType(nIndex, bindType);
			iBannerShowType = 2;
			setNativeAdPosition(mBannerLayout, mBannerLayoutParams, nIndex, bindType);
		}
		if (bindType == 0) {
			if (AdAppCustomHelper.isEnableNativeTemplateIntervalByHideView()) {
				AppLogger.info(TAG, StringFog.decrypt(""));
				if (System.currentTimeMillis()
						- s_lLastUserCloseNativeTemplateTime < AdAppCustomHelper
						.getNatvieTemplateIntervalTime() * 1000.0F) {
					AppLogger.warn(TAG, StringFog.decrypt(""));
					return;
				}
			}
		}


		AdInfo<T> saveNativeAdBean = getNativeAdBean(nIndex, bindType);
		if(AdAppCustomHelper.isEnableInstantLoadAndShow()) {
			NativeAdKeeper<T> keeper  = getNativeKeeper(bindType);
			if(keeper == null) {
				AppLogger.error(TAG, StringFog.decrypt("") + bindType);
				return;
			} else if(keeper.mNativeAdQueues.isEmpty()) {
				NetworkRetryGate comp = getNatvieAdNetChecker(bindType);
				if(comp != null) {
					if (comp.checkSkipByNotNetwork()) {
						return;
					}
				} else {
					AppLogger.warn(TAG, StringFog.decrypt("") + bindType + StringFog.decrypt(""));
				}
				
				// no ad data is ready yet, so remember the request and load directly
				saveNativeAdBean.setParams(sActivityName);
				saveNativeAdBean.setShowed(true);
				AppLogger.info(TAG, StringFog.decrypt("") + saveNativeAdBean.toString());
				loadNative(nIndex, bindType, NATIVE_LOAD_IMMEDIATELY);
				return;
			}
		}

		AdInfo<T> lvs = getNative(bindType);
		if (saveNativeAdBean != null && lvs != null) {

			// put the ad data in the saveNativeAdBean and used to hide
			saveNativeAdBean.setNativeAd(lvs.getNativeAd());
			saveNativeAdBean.setParams(sActivityName);
			saveNativeAdBean.setBeUse(lvs.isBeUse());

			showNativeAd(saveNativeAdBean);
		}

	}

	/**
	 * to stop 
	 */
	public void destroyAds() {
		AppLogger.info(TAG, StringFog.decrypt(""));
		try {
			iBannerShowType = -1;
			iNativeBannerLoadFailNum = 0;
			hideBannerNormal();
			hideNative(activity, -2000, 3);
			
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.info(TAG, e.getMessage());
		}
	}

	protected void hideBannerNormal() {
		AppLogger.info(TAG, StringFog.decrypt(""));
		View view = (View) getBannerView();
		if (getBannerView() != null && view.getVisibility() == 0) {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
			view.setVisibility(8);
			EventReporter.reportEvent(StringFog.decrypt(""), getAdName());
			loadBanner();
		} else {
			AppLogger.info(TAG, getAdName() + StringFog.decrypt(""));
		}
	}

	/**
	 * hide the natives of the given type and preload new ones
	 * 
	 * @param nIndex
	 *            -1 hides the top and center natives
	 */
	public void hideNative(Activity activity, int nIndex, int bindType) {
		try {
			if (nIndex == -1) {
				hideNativeByType(nIndex, 0);
				hideNativeByType(nIndex, 1);
			} else {
				hideNativeByType(nIndex, bindType);
			}
			if (!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
				loadNative(0, 0, 0L);
				loadNative(0, 1, NATIVE_LOAD_IMMEDIATELY);
				loadNative(0, 2, NATIVE_LOAD_IMMEDIATELY);
				if (bindType == 3) {
					loadNative(-2000, 3, NATIVE_LOAD_IMMEDIATELY);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
		}
	}

	/**
	 * remove the native views of the given type; nIndex -1 removes all of them
	 */
	public void hideNativeByType(int nIndex, int bindType) {
		if (nIndex == -1) {
			NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
			if (keeper == null) {
				return;
			}
			for (AdInfo<T> bean : keeper.mNativeAdBean) {
				AppLogger.info(TAG, StringFog.decrypt("") + bean.getBindIndex());
				if (bean.getAdContainer() != null && bean.getAdContainer().getParent() != null) {
					((ViewGroup) bean.getAdContainer().getParent()).removeView(bean.getAdContainer());
					bean.getAdContainer().removeAllViews();
				}
				if (bean.getNativeAd() != null) {
					onNatvieAdHide(bean.getBindIndex(), bean.getBindType());
					handleNativeAd(bean);
				}
			}
			keeper.mNativeAdBean.clear();
			return;
		}
		AdInfo<T> saveNativeAdBean = getNativeAdBean(nIndex, bindType);
		if (saveNativeAdBean == null) {
			AppLogger.info(TAG, StringFog.decrypt("") + nIndex + StringFog.decrypt(""));
			return;
		}
		NativeAdKeeper<T> keeper = getNativeKeeper(bindType);
		if (keeper != null) {
			keeper.mNativeAdBean.remove(saveNativeAdBean);
		}
		if (saveNativeAdBean.getAdContainer() != null && saveNativeAdBean.getAdContainer().getParent() != null) {
			((ViewGroup) saveNativeAdBean.getAdContainer().getParent()).removeView(saveNativeAdBean.getAdContainer());
			saveNativeAdBean.getAdContainer().removeAllViews();
		}
		if (saveNativeAdBean.getNativeAd() != null) {
			onNatvieAdHide(saveNativeAdBean.getBindIndex(), saveNativeAdBean.getBindType());
			handleNativeAd(saveNativeAdBean);
		}
		if (bindType == 2) {
			if (mPopWindow != null && mPopWindow.isShowing()) {
				try {
					mPopWindow.dismiss();
					mPopWindow = null;
				} catch (Exception e) {
					e.printStackTrace();
					AppLogger.warn(TAG, StringFog.decrypt(""));
				}
			}
		}
	}

	/**
	 * number of failed native banner loads
	 */
	protected int iNativeBannerLoadFailNum = 0;
	boolean bIsBannerLoaded = false;

	private boolean firstShowRecorded = false;
	private boolean bIsBannerLoadPending = false;
	private long bannerSingleLoadStart = 0L;
	private long bannerSumLoadStart = 0L;

	void recordFirstShowTime(String accountName) {
		if (!firstShowRecorded) {
			firstShowRecorded = true;
			bannerSingleLoadStart = System.currentTimeMillis();
		}
		if (!bIsBannerLoadPending) {
			bIsBannerLoadPending = true;
			bannerSumLoadStart = System.currentTimeMillis();
		}
	}
	

	PopupWindow mPopWindow;
	private RelativeLayout mBannerLayout;
	private RelativeLayout.LayoutParams mBannerLayoutParams;

}
