/*
 * Coordinates native ads across the ad modules held in the shared equivalenceBitmap.adModules map.
 * initAds must run first. It initialises native support in the modules and installs one
 * full-screen RelativeLayout container, kept statically in BaseAdManager, which show and the
 * positioning methods later hand to the modules; resumeAds does nothing until initAds has run.
 * show records each request in bIsShow and applies start-time, splash and template-interval gates.
 * It then hands the ad to the first qualifying module, taken either from the ranked list or from
 * the module map depending on the ad mode. showNativeAdPop places optional corner feed ads plus a
 * full-screen pop ad. destroyAds hides ads and, for id -1, clears the recorded requests.
 */
package brideRel.flexibilityIconRelational.serialEnd.control;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DensityUtil;
import brideRel.flexibilityIconRelational.serialEnd.AdMode;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;
import brideRel.placementMe.attributeAs.liteProcedure;

public class NativeAdManager {
   private static final String TAG = StringFog.decrypt("");
   public static final String ADS_CONFIG_KEY = StringFog.decrypt("");
   /**
    * Corner positions in the order showNativeAdPop uses them: it shows only the first length
    * entries, so a configured count of 2 yields left-top and right-top only.
    */
   public static final int[] m_IPopFeeds = new int[]{AdConfigKeys.NATIVE_AD_POP_LEFT_TOP, AdConfigKeys.NATIVE_AD_POP_RIGHT_TOP, AdConfigKeys.NATIVE_AD_POP_LEFT_BOTTOM, AdConfigKeys.NATIVE_AD_POP_RIGHT_BOTTOM};
   private Activity activity;
   /**
    * Set once by initAds; blocks reinitialisation and gates resumeAds.
    */
   private boolean initialized = false;
   /**
    * Checked by resumeAds; while true, native preloading is skipped.
    */
   private boolean isPaused = false;
   public static final int DEFAULT_AD_LIMIT = 5;
   /**
    * Corner feed ad edge in dp, converted to pixels with DensityUtil.dip2px for width, height and
    * the right-hand x offset.
    */
   private static final int FEED_AD_SIZE = 10;
   /**
    * Ensures this instance adds the shared container to a content view at most once.
    */
   private boolean nativeLayoutAdded = false;
   /**
    * Native id to requested flag. Each show call sets it true, destroyAds with id -1 clears it,
    * and the ranked branch of show returns early if the id's flag is absent or false.
    */
   private Map<Integer, Boolean> bIsShow = new HashMap();
   //init
   public void initAds(Activity activity) {
      // Only the first call proceeds; later calls return immediately, even with a different
      // activity.
      if (initialized) {
         return;
      }
      this.initialized = true;

      Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
      for (BaseAdManager manager : adModules.values()) {
         // In SEQUENCE mode every module initialises native support even when disabled; in other
         // modes only enabled modules do.
         if (manager.isEnabled() ||
                 equivalenceBitmap.getAdMode() == AdMode.SEQUENCE) {
            manager.initNative(activity);
         } else {
            continue;
         }
      }
      // init template

      if (app.ads.manager.BaseAdManager.getNativeLayout() == null){
         // The container is static, so once created it is shared by every NativeAdManager and
         // reused by later initAds calls. It fills the parent so modules can place ads anywhere
         // through RelativeLayout params.
         app.ads.manager.BaseAdManager.setNativeLayout(new RelativeLayout(activity));
         if (!nativeLayoutAdded){
            nativeLayoutAdded = true;
            activity.addContentView(app.ads.manager.BaseAdManager.getNativeLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         }
      }
   }


   //加载
   public void resumeAds(Activity activity) {
      // Returns until initAds has run, so modules are never asked to preload before the container
      // and module initialisation exist.
      if (isPaused || !initialized) {
         return;
      }
      Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
      for (BaseAdManager manager : adModules.values()) {
         // Unlike initAds, this asks every module to preload, enabled or not.
         manager.preloadNatives(activity);
      }

   }

   /**
    * Returns false while fewer than the configured template interval has passed since
    * BaseAdManager.s_lLastTemplateTimeMillis, and true otherwise. It only reads that timestamp;
    * recording a show is left to the caller.
    */
   public static boolean isIntervalCanShow(){
      // Default of 1 second, kept when the configured value is null or not an integer, since
      // parseInt throws NumberFormatException for both.
      int TemplateIntervalSecond = 1;

      try {
         TemplateIntervalSecond = Integer.parseInt(AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""), StringFog.decrypt("")));
      }
      catch (NumberFormatException e){
         e.printStackTrace();
         AppLogger.error(TAG, StringFog.decrypt(""));
      }
      // Converted to milliseconds. For example, 30 becomes 30000, so with the last show at 100000
      // ms every call before 130000 ms returns false. Configured values above 2147483 seconds
      // overflow the int.
      TemplateIntervalSecond *=1000;
      AppLogger.debug(TAG, StringFog.decrypt("") + TemplateIntervalSecond);
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis < BaseAdManager.s_lLastTemplateTimeMillis + TemplateIntervalSecond) {
            //间隔时间没到
         AppLogger.error(TAG, String.format(StringFog.decrypt(""),TemplateIntervalSecond ));
         // Reports the remaining wait in whole seconds, truncated by integer division.
         AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + TemplateIntervalSecond / 1000 + StringFog.decrypt("") + (BaseAdManager.s_lLastTemplateTimeMillis + TemplateIntervalSecond - currentTimeMillis) / 1000 + StringFog.decrypt(""));

         return false;
      }
      AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + TemplateIntervalSecond / 1000 + StringFog.decrypt("") + (currentTimeMillis - BaseAdManager.s_lLastTemplateTimeMillis - TemplateIntervalSecond) / 1000 + StringFog.decrypt(""));
      //满足展示间隔 什么都不管
      return true;
   }
   //native 根据Id 展示不同native
   public void show(Activity activity, int nativeId, int advertType, String doubleAdsTopPosition, boolean sendMessage, boolean isInitShow) {
      AppLogger.info(TAG, StringFog.decrypt("") + nativeId + StringFog.decrypt("") + advertType + StringFog.decrypt("") + doubleAdsTopPosition);
      // Recorded before the gates below, so the id counts as requested even when this call returns
      // early.
      bIsShow.put(nativeId, true);
      // Nothing is shown until both the start time is reached and the splash deadline has passed,
      // as reported by equivalenceBitmap.
      if (!equivalenceBitmap.isStartTimeReached()) {
         return;
      }
      if (!equivalenceBitmap.isSplashDeadlinePassed()) {
         return;
      }
      //判断间隔时间
      if (advertType == BaseAdManager.NATIVE_AD_TEMPLATE && nativeId != AdConfigKeys.NATIVE_AD_EXIT_APP_WINDOW) {
         // Only template ads other than the exit-app window are held to the shared interval; the
         // exit window bypasses it.
         if (!isIntervalCanShow()) {
            //间隔时间没到
            return;
         }
         // Saved before any module is chosen, so a call that then finds no module still starts a
         // new interval.
         BaseAdManager.__saveTemplateLastShowTick();
      }
      // When requested, the JSON descriptor is sent through liteProcedure.showMessage before any
      // module is tried.
      if (sendMessage){
         AppLogger.info(TAG, StringFog.decrypt("") + getNativeAdJson(nativeId, advertType));
         liteProcedure.showMessage(StringFog.decrypt(""), getNativeAdJson(nativeId, advertType));
      }
      //判断是否是序列广告
      implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("")+ getNativeAdName(advertType));
      // DYNAMIC and INDEPENDENT modes try modules in the ranked order from getNativeAds; any other
      // mode uses the map loop below.
      if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC ||
              equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
         AppLogger.info(TAG, StringFog.decrypt(""));
         ArrayList<RankedItem> rankedList = equivalenceBitmap.getNativeAds();
         // The entry put at the top of this method makes this pass unless bIsShow was cleared
         // after that put.
         if (bIsShow.get(nativeId) == null || !bIsShow.get(nativeId)) {
            AppLogger.info(TAG, StringFog.decrypt("") + String.valueOf(bIsShow.get(nativeId)));
            return;
         }
         // Skips ranked names with no module in the map, and disabled modules. When instant load
         // is off, it also skips modules without a cached ad. Exceptions are logged so that the
         // next ranked item is tried.
         for (int i = 0; i < rankedList.size(); i++) {
            RankedItem rankedItem = rankedList.get(i);
            AppLogger.info(TAG, StringFog.decrypt("") + rankedItem.getName());
            try {
               Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
               BaseAdManager manager = adModules.get(rankedItem.getName());

               if (manager != null && (manager.hasCachedNativeAd(nativeId, advertType) || AdAppCustomHelper.isEnableInstantLoadAndShow())) {

                  if (manager.isEnabled() ) {
                     // The event suffix is non-empty only when instant load is on and a cached ad
                     // also exists.
                     String user = AdAppCustomHelper.isEnableInstantLoadAndShow() && manager.hasCachedNativeAd(nativeId, advertType) ?
                             StringFog.decrypt(""):"";
                     // isInitShow adds one extra event, and only on this ranked path.
                     if (isInitShow) {
                        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdName(advertType));
                     }
                     implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdName(advertType) + user);

                     AppLogger.info(TAG, StringFog.decrypt("") + nativeId + StringFog.decrypt("") + advertType);

                     // With a non-empty top position, the module first receives the shared
                     // container with match-parent params before showing.
                     if (!TextUtils.isEmpty(doubleAdsTopPosition)) {
                        manager.setNativeAdPosition(app.ads.manager.BaseAdManager.getNativeLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), nativeId, advertType);
                     }

                     manager.showNative(activity, nativeId, advertType, doubleAdsTopPosition);
                     //退出
                     if ( advertType == BaseAdManager.NATIVE_AD_TEMPLATE_POP){
                        // Pop templates also record the exit interval timestamp kept by
                        // BaseAdManager.
                        BaseAdManager.recordExitIntervalTime();
                     }
                     // Counting the show on the ranked item and then returning means at most one
                     // module shows per call.
                     rankedItem.increaseCount();
                     liteProcedure.showMessage(StringFog.decrypt(""), rankedItem.getName());
                     return;
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
               AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
         }
      } else {
         // In other modes, the first module in map order with a cached ad shows the ad. When
         // instant load is enabled, the first module in map order does, with no isEnabled check.
         Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
         for (BaseAdManager manager : adModules.values()) {
            if (!manager.hasCachedNativeAd(nativeId, advertType)&&!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
               continue;
            }

            // Only NullPointerException and NoClassDefFoundError are caught here; any other
            // exception propagates to the caller.
            try {
               String user = AdAppCustomHelper.isEnableInstantLoadAndShow() && manager.hasCachedNativeAd(nativeId, advertType) ?
                       StringFog.decrypt(""):"";

               implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdName(advertType) + user);

               AppLogger.info(TAG, manager.getAdName() + StringFog.decrypt(""));
               if (!TextUtils.isEmpty(doubleAdsTopPosition)) {
                  manager.setNativeAdPosition(app.ads.manager.BaseAdManager.getNativeLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), nativeId, advertType);
               }

               manager.showNative(activity, nativeId, advertType, doubleAdsTopPosition);
               //退出
               if (advertType == BaseAdManager.NATIVE_AD_TEMPLATE_POP){
                  BaseAdManager.recordExitIntervalTime();
               }

               liteProcedure.showMessage(StringFog.decrypt(""), manager.getAdName());
            } catch (NullPointerException e) {
               AppLogger.error(TAG, StringFog.decrypt(""));
               e.printStackTrace();
            } catch (NoClassDefFoundError e) {
               AppLogger.error(TAG, StringFog.decrypt(""));
               e.printStackTrace();
            }

            // Reached whether showing succeeded or threw, so no second module is attempted.
            return;
         }
      }
      // Reached only when no module showed the ad. In ranked mode that means every item was
      // skipped or threw; in map mode it means no module qualified.
      implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt("") + getNativeAdName(advertType));
        // For a pop template, the fallback pop JSON is sent regardless of sendMessage.
        if (advertType == BaseAdManager.NATIVE_AD_TEMPLATE_POP) {

            AppLogger.info(TAG, StringFog.decrypt("") + getNativeAdJson(AdConfigKeys.NATIVE_AD_POP, BaseAdManager.NATIVE_AD_TEMPLATE_POP));

            liteProcedure.showMessage(StringFog.decrypt(""), getNativeAdJson(AdConfigKeys.NATIVE_AD_POP, BaseAdManager.NATIVE_AD_TEMPLATE_POP));
        }
   }

   //native 根据Id 展示不同native
   public void show(Activity activity, int nativeId, int advertType, String doubleAdsTopPosition, boolean sendMessage) {
      // Same as the six-argument show with isInitShow false.
      show(activity, nativeId, advertType, doubleAdsTopPosition, sendMessage, false);
   }

   /**
    * Reads the static pop-showing flag in BaseAdManager, which all instances share.
    */
   public boolean isShowNativeAdPop() {
      return app.ads.manager.BaseAdManager.s_bBIsPopWindowIsShow;
   }

   //设置浮窗位置
   private void setPopFeedPostion(Context context, int nativeId) {
      // Each corner gets a square of FEED_AD_SIZE dp. Right corners set x to the screen width
      // minus that size. Bottom corners pass top=false, so setPosition aligns to the parent
      // bottom. For example, on a 1080 px wide screen at density 3, right-top sits at x=1050, y=0
      // and is 30x30 px. The right-hand cases cast context to Activity.
      switch (nativeId) {
         case AdConfigKeys.NATIVE_AD_POP_LEFT_TOP:
            setPosition(app.ads.manager.BaseAdManager.getNativeLayout(), 0, 0, true, AdConfigKeys.NATIVE_AD_POP_LEFT_TOP, BaseAdManager.NATIVE_AD_FEED,
                    DensityUtil.dip2px(context, FEED_AD_SIZE), DensityUtil.dip2px(context, FEED_AD_SIZE));
            break;
         case AdConfigKeys.NATIVE_AD_POP_RIGHT_TOP:
            setPosition(app.ads.manager.BaseAdManager.getNativeLayout(), DensityUtil.getScreenWidth((Activity) context) - DensityUtil.dip2px(context, FEED_AD_SIZE),
                    0, true, AdConfigKeys.NATIVE_AD_POP_RIGHT_TOP, BaseAdManager.NATIVE_AD_FEED, DensityUtil.dip2px(context, FEED_AD_SIZE), DensityUtil.dip2px(context, FEED_AD_SIZE));
            break;
         case AdConfigKeys.NATIVE_AD_POP_LEFT_BOTTOM:
            setPosition(app.ads.manager.BaseAdManager.getNativeLayout(), 0, 0, false, AdConfigKeys.NATIVE_AD_POP_LEFT_BOTTOM, BaseAdManager.NATIVE_AD_FEED, DensityUtil.dip2px(context, FEED_AD_SIZE),
                    DensityUtil.dip2px(context, FEED_AD_SIZE));
            break;
         case AdConfigKeys.NATIVE_AD_POP_RIGHT_BOTTOM:
            setPosition(app.ads.manager.BaseAdManager.getNativeLayout(), DensityUtil.getScreenWidth((Activity) context) - DensityUtil.dip2px(context, FEED_AD_SIZE),
                    0, false, AdConfigKeys.NATIVE_AD_POP_RIGHT_BOTTOM, BaseAdManager.NATIVE_AD_FEED, DensityUtil.dip2px(context, FEED_AD_SIZE), DensityUtil.dip2px(context, FEED_AD_SIZE));
            break;
         default:
            // An unknown id is only logged, and no position is set.
            AppLogger.error(TAG, StringFog.decrypt("") + nativeId);
            break;
      }
   }

   //Activity 退出弹出广告
   public void showNativeAdPop(Context context, boolean sendMessage,boolean isInitShow) {
      AppLogger.info(TAG, StringFog.decrypt("") + app.ads.manager.BaseAdManager.s_bBIsPopWindowIsShow);
      // If a pop is already showing or AdController.checkInterval returns false, only the fallback
      // pop JSON message is sent; nothing is positioned or shown.
      if (isShowNativeAdPop() || !AdController.checkInterval()) {
         AppLogger.info(TAG, StringFog.decrypt("") + getNativeAdJson(AdConfigKeys.NATIVE_AD_POP, BaseAdManager.NATIVE_AD_TEMPLATE_POP));
         //保底广告
         liteProcedure.showMessage(StringFog.decrypt(""), getNativeAdJson(AdConfigKeys.NATIVE_AD_POP, BaseAdManager.NATIVE_AD_TEMPLATE_POP));
         return;
      }
      // Stays 0 unless feeds are enabled and the count is read successfully. It is also passed to
      // PopFeedsTask.
      int length = 0;
      // parseBoolean yields true only for the text true, ignoring case; null or any other value
      // disables corner feeds.
      boolean feeds = Boolean.parseBoolean(AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""), StringFog.decrypt("")));

      if (feeds) {
         try {
            int feedsLength = AdAppCustomHelper.getIntegerConfig(StringFog.decrypt(""), 0);
            // Clamped to the four corners, so a configured 6 gives 4. A configured 0 or a negative
            // value leaves no corner feeds.
            length = Math.min(feedsLength, m_IPopFeeds.length);
            AppLogger.info(TAG, StringFog.decrypt("") + length);
         } catch (Exception ex) {
            AppLogger.error(TAG, ex.getMessage());
            ex.printStackTrace();
         }
         if (length > 0) {
            for (int i = 0; i < length; i++) {
               AppLogger.debug(TAG, StringFog.decrypt("") + m_IPopFeeds[i]);
               // Each corner is positioned first, then goes through the full show path with
               // sendMessage true, so the same gates apply to every feed.
               setPopFeedPostion(context, m_IPopFeeds[i]);
               show((Activity) context, m_IPopFeeds[i], BaseAdManager.NATIVE_AD_FEED, null, true);
            }
         } else {
            AppLogger.debug(TAG, StringFog.decrypt(""));
         }
      }
      //接口 BaseAdManager
      setPosition(app.ads.manager.BaseAdManager.getNativeLayout(), 0, 0, false, AdConfigKeys.NATIVE_AD_POP, BaseAdManager.NATIVE_AD_TEMPLATE_POP, DensityUtil.getScreenWidth((Activity) context),
              DensityUtil.getScreenHeight((Activity) context));

      // The pop template, sized to the full screen by the setPosition call above, is shown with
      // the caller's flags. Afterwards a PopFeedsTask holding this manager, the feeds flag and
      // length becomes BaseAdManager's dismiss listener. context must be an Activity because of
      // the casts.
      show((Activity) context, AdConfigKeys.NATIVE_AD_POP, BaseAdManager.NATIVE_AD_TEMPLATE_POP, null, sendMessage,isInitShow);

      //接口 BaseAdManager
      app.ads.manager.BaseAdManager.setDismissListener(new PopFeedsTask(this, feeds, length));
   }

   //Activity 退出弹出广告
   public void showNativeAdPop(Context context, boolean sendMessage) {
      // Delegates with isInitShow false.
      showNativeAdPop(context, sendMessage,false);
   }

   /**
    * Builds a three-field JSON string: an empty first value, then the type and the id each shifted
    * up by one, so type 0 and id 3 give 1 and 4. Returns an empty string if building fails.
    */
   protected String getNativeAdJson(int id, int type) {
      try {
         JSONObject adJsonObject = new JSONObject();
         adJsonObject.put(StringFog.decrypt(""), "");
         adJsonObject.put(StringFog.decrypt(""), type + 1);
         adJsonObject.put(StringFog.decrypt(""), id + 1);
         return adJsonObject.toString();
      } catch (Exception e) {
         e.printStackTrace();
         AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
      }
      return "";
   }

   /**
    * Looks up the type's name in BaseAdManager; the result is used as a label in events.
    */
   private String getNativeAdName(int type) {
      return app.ads.manager.BaseAdManager.getNativeAdTypeName(type);
   }


   //销毁广告
   public void destroyAds(Activity activity, int nativeId, int type) {
      // An id of -1 also clears every recorded request in bIsShow. Each module is then asked to
      // hide using the given id and type. An exception stops the remaining modules and is only
      // logged.
      try {
         AppLogger.error(StringFog.decrypt(""),StringFog.decrypt(""));
         if (nativeId == -1){
            bIsShow.clear();
         }
         Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
         for (BaseAdManager manager : adModules.values()) {
            AppLogger.error(StringFog.decrypt(""),StringFog.decrypt("") + manager.getAdName());
            manager.hideNative(activity, nativeId, type);
         }
      } catch (Exception e) {
         AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
      }
   }

   public void updatePosition(int x, int y, boolean top, int position, int layoutType, int width, int height) {
        // Does nothing until the shared container in BaseAdManager exists.
        if (app.ads.manager.BaseAdManager.getNativeLayout() != null) {
            setPosition(app.ads.manager.BaseAdManager.getNativeLayout(), x, y, top, position, layoutType, width, height);
        }
   }

   //设置模板位置
   public void setPosition(RelativeLayout mNativeLayout, int x, int y, boolean top, int position, int layoutType, int width, int height) {
              // A null container makes this a no-op. Each module receives its own params with
              // explicit width and height. With top true, x and y are the left and top margins.
              // Otherwise the view aligns to the parent bottom and y becomes the bottom margin, so
              // x=0, y=20 places it flush left, 20 px above the bottom.
              if (mNativeLayout != null) {
                 Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
                 for (BaseAdManager manager : adModules.values()) {
                 AppLogger.error(TAG, StringFog.decrypt("") + manager.getAdName());
                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                 params.width = width;
                 params.height = height;
                 if (top) {
                    params.setMargins(x, y, 0, 0);
                 } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(x, 0, 0, y);
                 }
                 manager.setNativeAdPosition(mNativeLayout,params, position, layoutType);

              }

              }
   }

   /**
    * Returns true at once when instant load is enabled. Otherwise it returns true only if some
    * module has a cached ad for the id and type and is either enabled or running in SEQUENCE mode.
    */
   public boolean hasAvailableAd(int nativeId, int type) {
      if (AdAppCustomHelper.isEnableInstantLoadAndShow()){
         return true;
      }
      Map<String, BaseAdManager> adModules = equivalenceBitmap.adModules;
      for (BaseAdManager manager : adModules.values()) {
         if (manager.hasCachedNativeAd(nativeId, type)){
            if (manager.isEnabled() || equivalenceBitmap.getAdMode() == AdMode.SEQUENCE){
               return true;
            }
         }
      }
      return false;
   }
}
