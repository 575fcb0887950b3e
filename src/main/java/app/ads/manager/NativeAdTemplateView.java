/*
 * Renders a native feed ad into a view for one of four layout types. When layout data has been
 * supplied through setData, it builds the view by hand from per-element positions rescaled to the
 * screen. setData parses that data into nativeJsonData and a click-area box. show then calls
 * createView, wraps the result in a reused RelativeLayout sized by getNativeViewParams, and runs
 * renderAdView to fill it and collect clickable views into mClickView. It then registers the
 * wrapper with the ad SDK using the adapter's listeners. For the hand-built path, setData must run
 * before show, because createView, renderAdView and getNativeViewParams all branch on whether data
 * is empty.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.advertisement.model.NativeJsonData;
import com.seltenix.platfroms.mi.R;
import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DensityUtil;
import brideRel.flexibilityIconRelational.serialEnd.equivalenceBitmap;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;

/**
 * Keeps one inflated or hand-built ad view per instance and reuses it across show calls. The
 * element slots, the click-area box and the click list are instance state shared by setData, the
 * render methods and show.
 */
public class NativeAdTemplateView extends PopAdViewBase {

    private final static String TAG = "";

    /**
     * Keys of the five layout elements read in setData. The index of each key is the slot it fills
     * in nativeJsonData. renderByGameClient treats slot 0 as the main image or video, 1 as the
     * icon, 2 as the title, 3 as the description and 4 as the call-to-action button, so reordering
     * the keys changes which element is drawn where.
     */
    private final static String[] JSON_OBJ = {
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt("")
    };

    /**
     * Replaced with a fresh empty list by renderCustAsTemplate and renderFeed; nothing in this
     * class adds to it.
     */
    List<View> mClickDownloadDirectViews ;
    /**
     * Created once on the first show and passed to every registerView call after that.
     */
    private FrameLayout.LayoutParams m_layoutParams;
    private FrameLayout.LayoutParams m_itemParams;

    /**
     * Wrapper that holds the ad view inside the ad container. It is created once and emptied on
     * each show, so the same ad view is never added to it twice.
     */
    private RelativeLayout m_container;

    /**
     * Sizes both element arrays to the number of JSON_OBJ keys, five, so setData can fill them by
     * index. The click-area box starts at zero and the click list starts empty.
     */
    public NativeAdTemplateView(Context context, int type) {
        super(context, type);
        nativeJson = new JSONObject[JSON_OBJ.length];
        nativeJsonData = new NativeJsonData[nativeJson.length];
        iClickAreaX = 0;
        iClickAreaY = 0;
        iClickAreaWidth = 0;
        iClickAreaHeight = 0;
        mClickDownloadDirectViews = new ArrayList<>();
    }


    /**
     * After setData, iClickAreaX and iClickAreaY hold the smallest left offset and bottom offset
     * among the parsed elements. iClickAreaWidth and iClickAreaHeight hold the extent from there
     * to the farthest right and top edges, all in screen pixels.
     */
    private int iClickAreaX = 0;
    private int iClickAreaY = 0;
    private int iClickAreaWidth = 0;
    private int iClickAreaHeight = 0;

    /**
     * Returns the view to render into. With layout data, every call creates a new empty
     * RelativeLayout, which renderByGameClient fills later. Otherwise the layout for iType is
     * inflated once and cached in mDevelopView, and an unknown type falls back to the template
     * layout.
     */
    public View createView(Context context) {

        if ( !TextUtils.isEmpty(data) ) {
            mDevelopView =  new RelativeLayout(context);
            return mDevelopView ;
        }
        if ( mDevelopView == null ) {

            int iResId ;
            if ( iType == BaseAdManager.NATIVE_AD_TEMPLATE ) {
                iResId = R.layout.native_ad_template ;
                AppLogger.info(TAG, StringFog.decrypt(""));
            } else if ( iType == BaseAdManager.NATIVE_AD_FEED ) {
                iResId = R.layout.native_ad_item ;
                AppLogger.info(TAG, StringFog.decrypt(""));
            } else if ( iType == BaseAdManager.NATIVE_AD_TEMPLATE_POP ) {
                iResId = R.layout.native_ad_template_pop ;
                AppLogger.info(TAG, StringFog.decrypt(""));
            } else if ( iType == BaseAdManager.NATIVE_AD_BANNER ) {
                iResId = R.layout.native_ad_banner ;
            } else {
                iResId = R.layout.native_ad_template ;
                AppLogger.warn(TAG, StringFog.decrypt("") + iType );
            }
            mDevelopView = LayoutInflater.from(context).inflate(iResId, null);
        }
        // The cached view may still be attached from an earlier show. It is detached first because
        // addView throws IllegalStateException for a view that already has a parent.
        if(mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }


    /**
     * Drives one display: builds and renders the view, attaches it to the ad info's container and
     * registers it with the SDK, branching on bind type. Any exception on the way is caught,
     * reported through onNatvieAdShowFail, and closes an open popup; this includes
     * Color.parseColor rejecting a color string. On success, onNativeAdShow fires only if no show
     * event was sent yet and the click list is not empty.
     */
    public void show(Activity activity , final MiMoAdAdapter adAdapter, AdInfo<MMFeedAd> adInfo) {

        // Called before the try block, so it runs even when rendering then fails.
        adAdapter.setCloseView(adInfo);

        try {

            View adView = createView(activity);
            List<View> creativeViewList = new ArrayList<>();

            // Clearing the container first removes a previous ad's wrapper before the new one is
            // added.
            if (adInfo.getAdContainer() != null) {
                adInfo.getAdContainer().removeAllViews();
            }
            if ( m_container == null ) {
                m_container = new RelativeLayout(activity);
            }
            m_container.removeAllViews();
            // For the hand-built template this is the click-area box, so the wrapper is sized and
            // placed to match the element positions; other cases wrap content.
            ViewGroup.LayoutParams lp = getNativeViewParams() ;
            m_container.setLayoutParams(lp);
            m_container.addView(adView);

            if(m_layoutParams == null) {
                m_layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            }
            //小米广告不同形式绑定不同渲染参数接口
            renderAdView(adView , adInfo.getNativeAd());

            // By this point renderAdView has filled mClickView, which every registerView call
            // below passes to the SDK together with m_layoutParams.
            if(m_itemParams == null) {
                m_itemParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            }

            AppLogger.info(TAG, StringFog.decrypt("") + adInfo.getBindType());
            // Bind type 2 is the popup path. When only the ad area should react, the wrapper is
            // registered and the container is moved out of its parent into the adapter's popup
            // window. Otherwise the whole container, given a background color, is registered as
            // the ad view and stays in place.
            if (adInfo.getBindType() == 2 ) {
                if ( !AdAppCustomHelper.isPopOutsizeAreaClickable() ) {
                    adInfo.getAdContainer().addView(m_container, getNativeViewParams());
                    adInfo.getNativeAd().registerView(activity, m_container, adView, mClickView, creativeViewList, m_layoutParams,
                            adAdapter.getNativeListener(adInfo.getBindIndex(), adInfo.getBindType()),
                            adAdapter.getNativeVideoListener(adInfo.getBindIndex(), adInfo.getBindType()) );

                    // The parent is read before removeView because getParent returns null
                    // afterwards. showPopupWindow receives both the container and its former
                    // parent.
                    ViewGroup vgPop = (ViewGroup) adInfo.getAdContainer().getParent();
                    vgPop.removeView(adInfo.getAdContainer());
                    adAdapter.showPopupWindow(adInfo.getAdContainer(), vgPop);
                } else { //整个弹窗区域可点击
                    adInfo.getAdContainer().addView(m_container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    adInfo.getAdContainer().setBackgroundColor(Color.parseColor(StringFog.decrypt("")));
                    adInfo.getNativeAd().registerView(activity, adInfo.getAdContainer(), adView, mClickView, creativeViewList, m_layoutParams,
                            adAdapter.getNativeListener(adInfo.getBindIndex(), adInfo.getBindType()),
                            adAdapter.getNativeVideoListener(adInfo.getBindIndex(), adInfo.getBindType()) );
                }
            } else {

                // Other bind types attach and register the wrapper directly, like the first popup
                // branch but without moving the container.
                adInfo.getAdContainer().addView(m_container, getNativeViewParams());
                adInfo.getNativeAd().registerView(activity, m_container, adView, mClickView, creativeViewList, m_layoutParams,
                        adAdapter.getNativeListener(adInfo.getBindIndex(), adInfo.getBindType()),
                        adAdapter.getNativeVideoListener(adInfo.getBindIndex(), adInfo.getBindType()));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + adInfo.getBindType() + StringFog.decrypt("") + e.getMessage() );
            // Marking the show event as sent keeps the success report below from firing later for
            // this ad, so the adapter sees only the failure.
            adInfo.setIsNativeAdSendedShowEvent(true);
            adAdapter.onNatvieAdShowFail(adInfo.getBindIndex(),
                    adInfo.getBindType(), "" , StringFog.decrypt("") + e.getMessage() );
            // The popup is dismissed and the field cleared, so a window opened before the failure
            // does not stay on screen.
            if ( adAdapter.mPopWindow != null && adAdapter.mPopWindow.isShowing() ) {
                adAdapter.mPopWindow.dismiss();
                adAdapter.mPopWindow = null;
            }
            return ;
        }

        // Sends the show event once per ad info. The flag set here and in the catch block prevents
        // repeats, and a render that collected no clickable view suppresses the event.
        if (!adInfo.isNativeAdSendedShowEvent() && adInfo.getRender().getClickView().size() != 0 ) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            adInfo.setIsNativeAdSendedShowEvent(true);
            adAdapter.onNativeAdShow(adInfo.getBindIndex(), adInfo.getBindType(), true, false);
        }
    }


    /**
     * Builds the ad by hand from the five parsed slots; a null slot means that element was absent
     * from the layout data and is skipped. Each element is placed in a full-size RelativeLayout
     * aligned to the bottom, with left margin x - iClickAreaX and bottom margin y - iClickAreaY.
     * Positions are therefore relative to the click-area box that getNativeViewParams places on
     * screen. For example, an element at x 100 with iClickAreaX 20 gets a left margin of 80.
     */
    private void renderByGameClient(MMFeedAd nativeAd) {

        AppLogger.info(TAG, StringFog.decrypt("") + nativeAd.getTitle() );
        List<View> creativeViewList = new ArrayList<>();
        // The click list is rebuilt on every render. Here only the image or video, the icon and
        // the button are added; the title and description are not.
        mClickView.clear();

        ((ViewGroup) mDevelopView).removeAllViews();
        // mDevelopView was just emptied, so repeated renders do not stack old elements; this new
        // container fills it completely.
        RelativeLayout container = new RelativeLayout(mContext);
        ((ViewGroup) mDevelopView).addView(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (nativeJsonData[0] != null) {
            //广告大图
            AppLogger.info(TAG, StringFog.decrypt("") + nativeJsonData[0]);
            // Frame for the main creative, sized and placed by slot 0. The cover or video and the
            // ad logo are layered in it, and the close button is handed to it as well.
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.removeAllViews();

            ImageView ivIcon = new ImageView(mContext);
            ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = nativeJsonData[0].width;
            params.height = nativeJsonData[0].height;
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(nativeJsonData[0].x - iClickAreaX, 0, 0, nativeJsonData[0].y - iClickAreaY);
            container.addView(frameLayout, params);
            // 广告关闭按钮
            if (mCloseView == null) {
                // The close view is created once at 15 dp and reused. The listener is reattached
                // on each render so the current closeViewListener applies.
                int size = DensityUtil.dip2px(mContext, 15f);
                mCloseView = initCloseView(mContext, size);
            }
            if (closeViewListener != null) {
                mCloseView.setOnClickListener(closeViewListener);
            }
            equivalenceBitmap.delayAddCloseView(frameLayout, mCloseView);

            // Pattern type 5 selects the SDK's video view; any other type uses the first entry of
            // the image list, loaded with Glide. An empty image list logs and sends an event,
            // leaving the frame without a creative.
            if ( nativeAd.getPatternType() == 5 ) { //是否有视频素材
                AppLogger.info(TAG, StringFog.decrypt(""));
                ViewGroup videoViewPar = frameLayout;
                FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the width is taken from slot 0. The video keeps MATCH_PARENT height, which
                // inside the frame is slot 0's height.
                videoLayoutParams.width = nativeJsonData[0].width;
                View videoView = nativeAd.getVideoView(mContext);
                videoView.setLayoutParams(videoLayoutParams);
                videoViewPar.addView(videoView, videoLayoutParams);
                mClickView.add(videoView);
            } else {

                if(nativeAd.getImageList().size() == 0 ) {
                    AppLogger.warn(TAG, StringFog.decrypt(""));
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    Glide.with(mContext).load(nativeAd.getImageList().get(0).getUrl()).into(ivIcon);
                    ViewGroup imageParent = frameLayout;
                    ViewGroup.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageLayoutParams.width = nativeJsonData[0].width;
                    ivIcon.setLayoutParams(imageLayoutParams);
                    imageParent.addView(ivIcon, imageLayoutParams);
                    mClickView.add(ivIcon);
                }
            }

            // The SDK logo bitmap is shown at its own size in the frame's top-left corner. Without
            // one, the bundled ad_logo drawable is drawn at 48 by 20 dp at the bottom left.
            if ( nativeAd.getAdLogo() != null ) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageBitmap(nativeAd.getAdLogo());
                frameLayout.addView(imageView , new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                AppLogger.info(TAG, StringFog.decrypt("") );
                ImageView imageView = new ImageView(mContext);
                ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dip2px(mContext, 48),
                        DensityUtil.dip2px(mContext, 20));
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // lp was created as FrameLayout.LayoutParams, so this cast cannot fail, and flp
                // and lp are the same object.
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
                flp.gravity = Gravity.BOTTOM;
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ad_logo));
                frameLayout.addView(imageView, flp);
            }
        }

        // The icon is drawn only when both the slot and the SDK icon exist. Glide loads it into an
        // ImageView inside a frame of the slot's size.
        if (nativeJsonData[1] != null) {
            AppLogger.info(TAG, StringFog.decrypt("") + nativeJsonData[1]);
            //icon
            if ( nativeAd.getIcon() != null ) {
                FrameLayout imageFrameLayout = new FrameLayout(mContext);
                RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flp.width = nativeJsonData[1].width;
                flp.height = nativeJsonData[1].height;
                flp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                flp.setMargins(nativeJsonData[1].x - iClickAreaX, 0, 0, nativeJsonData[1].y - iClickAreaY);
                container.addView(imageFrameLayout, flp);

                ImageView imageView = new ImageView(mContext);
                imageFrameLayout.addView(imageView);
                Glide.with(mContext).load(nativeAd.getIcon().getUrl()).into(imageView);
                mClickView.add(imageView);
            }
        }
        // Text size in pixels equals the slot height, and the box is 1.2 times taller. The bottom
        // margin is cut by a tenth of the height, so the extra 0.2 of height is split evenly above
        // and below the designed box. With height 40 the text is 40 px, the box is 48 px and the
        // bottom margin is y - 4 - iClickAreaY.
        if (nativeJsonData[2] != null) {
            AppLogger.info(TAG, StringFog.decrypt("") + nativeJsonData[2]);
            //广告标题
            TextView textTitle = new TextView(mContext);
            textTitle.setText(nativeAd.getTitle());
            // Color.parseColor throws IllegalArgumentException for an empty or malformed color
            // string, which aborts the whole show through its catch block. optString in setData
            // yields an empty string when the color key is missing.
            textTitle.setTextColor(Color.parseColor(nativeJsonData[2].color));
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, nativeJsonData[2].height);
            textTitle.setSingleLine();
            textTitle.setEllipsize(TextUtils.TruncateAt.END);
            textTitle.setIncludeFontPadding(false);
            textTitle.setWidth(nativeJsonData[2].width);
            textTitle.setHeight((int) (nativeJsonData[2].height * 1.2));
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.width = nativeJsonData[2].width;
            rlp.height = (int) (nativeJsonData[2].height * 1.2);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.setMargins(nativeJsonData[2].x - iClickAreaX , 0, 0, (int) (nativeJsonData[2].y - nativeJsonData[2].height*0.1 - iClickAreaY ));
            container.addView(textTitle, rlp);

        }
        // Sized and placed like the title, but filled with the SDK description; it is not added to
        // the click list.
        if (nativeJsonData[3] != null) {
            AppLogger.info(TAG, StringFog.decrypt("") + nativeJsonData[3]);
            //广告描述
            TextView textTitle = new TextView(mContext);
            textTitle.setText(nativeAd.getDescription());
            textTitle.setTextColor(Color.parseColor(nativeJsonData[3].color));
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, nativeJsonData[3].height);
            textTitle.setSingleLine();
            textTitle.setEllipsize(TextUtils.TruncateAt.END);
            textTitle.setIncludeFontPadding(false);
            textTitle.setWidth(nativeJsonData[3].width);
            textTitle.setHeight((int) (nativeJsonData[3].height * 1.2));
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.width = nativeJsonData[3].width;
            rlp.height = (int) (nativeJsonData[3].height * 1.2);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.setMargins(nativeJsonData[3].x - iClickAreaX , 0, 0, (int) (nativeJsonData[3].y - nativeJsonData[3].height*0.1 - iClickAreaY ));
            container.addView(textTitle, rlp);

        }
        // The button uses the SDK call-to-action text, or a fixed fallback when that is empty. It
        // gets a rounded background in the slot's bgColor with a 25 px corner radius, and text
        // half the slot height. With height 45, the integer division gives 22 px text.
        if (nativeJsonData[4] != null) {
            //ctabtn
            TextView button = new TextView(mContext);
            button.setText(TextUtils.isEmpty(nativeAd.getCTAText()) ? StringFog.decrypt("") : nativeAd.getCTAText() );
            GradientDrawable gdrawable = new GradientDrawable();
            gdrawable.setColor(Color.parseColor(nativeJsonData[4].bgColor));
            gdrawable.setCornerRadius(25);
            button.setBackground(gdrawable);
            button.setTextColor(Color.parseColor(nativeJsonData[4].color));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, nativeJsonData[4].height / 2);
            button.setSingleLine();
            button.setEllipsize(TextUtils.TruncateAt.END);
            button.setGravity(Gravity.CENTER);
            button.setHeight(nativeJsonData[4].height);
            button.setWidth(nativeJsonData[4].width);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.width = nativeJsonData[4].width;
            rlp.height = nativeJsonData[4].height;
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.setMargins(nativeJsonData[4].x - iClickAreaX, 0, 0, nativeJsonData[4].y - iClickAreaY);

            container.addView(button, rlp);

            creativeViewList.add(button);
            mClickView.add(button);
        }
    }

    /**
     * Passes the string to the base class, then parses the layout data. It reads two design
     * dimensions that the screen width and height are divided by, scales every element from design
     * units to the screen, and computes the click-area box around them. An empty value leaves the
     * slots and the box as they were. For a 1080 by 1920 screen and a 540 by 960 design, both
     * factors are 2, so an element at x 10, y 20 with width 100 and height 50 becomes 20, 40, 200,
     * 100.
     */
    @Override
    public void setData(String value) {
        super.setData(value);
        if ( TextUtils.isEmpty(value) ) {
            return ;
        }

        int realHeight = OrientationManager.getScreenHeight() ;
        int realWidth = OrientationManager.getScreenWidth() ;
        int showHeight = realHeight;
        int showWidth = realWidth;

        // The minima start at the screen size, so any element inside the screen lowers them; the
        // maxima start from the current field values.
        iClickAreaX = realWidth;
        iClickAreaY = showHeight;
        try {
            datajson = new JSONObject(value);
            double x = datajson.getDouble(StringFog.decrypt(""));
            double y = datajson.getDouble(StringFog.decrypt(""));

            // Horizontal values are scaled by xx and vertical ones by yy, so the layout stretches
            // to the screen's aspect ratio rather than keeping the design's.
            double xx = showWidth / x;
            double yy = showHeight / y;

            AppLogger.info(TAG, StringFog.decrypt("") + xx);
            AppLogger.info(TAG, StringFog.decrypt("") + yy);
            AppLogger.info(TAG, String.format(Locale.CHINA, StringFog.decrypt(""), x, y , showHeight, showWidth));

            // optJSONObject returns null for a missing key, so that slot is not set in this pass.
            // A present element missing a numeric field throws JSONException, which ends parsing
            // at that slot and returns before the extents below are converted.
            for(int i=0;i<JSON_OBJ.length;i++){
                nativeJson[i] = datajson.optJSONObject(JSON_OBJ[i]);

                try {

                    if ( nativeJson[i] != null ) {
                        nativeJsonData[i] = new NativeJsonData();
                        nativeJsonData[i].width = (int) (nativeJson[i].getDouble(StringFog.decrypt("")) * xx);
                        nativeJsonData[i].height = (int) (nativeJson[i].getDouble(StringFog.decrypt("")) * yy);
                        nativeJsonData[i].x = (int) (nativeJson[i].getDouble(StringFog.decrypt("")) * xx);
                        nativeJsonData[i].y = (int) (nativeJson[i].getDouble(StringFog.decrypt("")) * yy);
                        nativeJsonData[i].color = nativeJson[i].optString(StringFog.decrypt(""));
                        nativeJsonData[i].bgColor = nativeJson[i].optString(StringFog.decrypt(""));

                        // For example, elements at 20,40 sized 200 by 100 and at 100,10 sized 400
                        // by 60 give minima of 20 and 10. They give maxima of 500 for the right
                        // edge and 140 for the top edge.
                        iClickAreaX = Math.min(nativeJsonData[i].x , iClickAreaX);
                        iClickAreaY = Math.min(nativeJsonData[i].y , iClickAreaY);

                        iClickAreaWidth = Math.max(nativeJsonData[i].x + nativeJsonData[i].width , iClickAreaWidth);
                        iClickAreaHeight = Math.max(nativeJsonData[i].y + nativeJsonData[i].height , iClickAreaHeight);

                        AppLogger.info(TAG, String.format(Locale.CHINA, StringFog.decrypt(""),
                                nativeJsonData[i].width, nativeJsonData[i].height, nativeJsonData[i].x, nativeJsonData[i].y));
                        AppLogger.info(TAG,  String.format(Locale.CHINA, StringFog.decrypt(""),
                                iClickAreaX, iClickAreaY, iClickAreaWidth, iClickAreaHeight));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLogger.error(StringFog.decrypt("") + i + e.getMessage() );
                    return;
                }
            }
            // Converts the farthest edges into a width and height measured from the minima; the
            // example above gives 480 by 130.
            iClickAreaWidth -= iClickAreaX;
            iClickAreaHeight -= iClickAreaY;

        } catch (Exception e) {
            // An unparsable string or a missing design dimension ends up here; slots already
            // filled in this pass keep their values.
            e.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + e.getMessage());
        }
    }


    /**
     * With layout data, the hand-built layout is used whatever the type. Otherwise iType picks one
     * of four renderers, each of which clears mClickView and refills it. An unknown type only logs
     * an error and renders nothing, even though createView inflated the template layout for it.
     */
    public void renderAdView(final View developView , MMFeedAd nativeAd ) {
        // 有游戏端布局数据时按该数据渲染
        if ( !TextUtils.isEmpty(data) ) {
            AppLogger.info(TAG, StringFog.decrypt("") + data );
            renderByGameClient(nativeAd);
            return;
        }

        switch (iType) {
            case BaseAdManager.NATIVE_AD_TEMPLATE:
                renderCustAsTemplate(nativeAd);
                break;
            case BaseAdManager.NATIVE_AD_FEED:
                renderFeed(developView, nativeAd);
                break;
            case BaseAdManager.NATIVE_AD_TEMPLATE_POP:
                renderTemplatePop(developView, nativeAd);
                break;
            case BaseAdManager.NATIVE_AD_BANNER:
                renderBanner(developView, nativeAd);
                break;
            default:
                AppLogger.error(TAG, StringFog.decrypt("") + iType);
                break;
        }
    }

    /**
     * Fills the inflated template layout, always reading mDevelopView. It resets texts and
     * children, then adds the icon, the video or cover, the title and the button text. The icon,
     * the creative and the title go into the click list. The button is hidden when the SDK has no
     * call-to-action text.
     */
    private void renderCustAsTemplate(MMFeedAd nativeAd )
    {
        AppLogger.info(TAG, StringFog.decrypt("") + nativeAd.mAdId );
        View developView = mDevelopView ;
        List<View> creativeViewList = new ArrayList<>();

        mClickView.clear();

        TextView title = (TextView) developView.findViewById(R.id.native_ad_title);
        TextView installButton = (TextView) developView.findViewById(R.id.native_ad_install_btn);
        TextView adFrom = (TextView) developView.findViewById(R.id.native_ad_from);


        FrameLayout adContentView = (FrameLayout) developView.findViewById(R.id.native_ad_content_image_area);
        FrameLayout adContainer = (FrameLayout) developView.findViewById(R.id.native_ad_image); //图标

        creativeViewList.add(installButton);

        mClickDownloadDirectViews = new ArrayList<>();

        // Resetting texts and removing children first keeps the reused layout from showing the
        // previous ad's content.
        title.setText("");
        installButton.setText("");
        adFrom.setText("");
        title.setText("");
        adContentView.removeAllViews();
        adContainer.removeAllViews();


        title.setVisibility(View.VISIBLE);
        installButton.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (mCloseView != null) {
            mCloseView.setVisibility(View.VISIBLE);
        }

        ImageView developImage = new ImageView(mContext);
        ImageView covertImage = new ImageView(mContext);

        covertImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon is added only when the SDK provides one; Glide loads it asynchronously into the
        // new ImageView.
        if ( nativeAd.getIcon() != null ) {
            adContainer.addView(developImage);
            Glide.with(mContext).load(nativeAd.getIcon().getUrl()).into(developImage);
            mClickView.add(developImage);
        }
        //设置封面还是视频
        if (nativeAd.getPatternType() == 5) { //是否有视频素材
            AppLogger.info(TAG, StringFog.decrypt(""));
            View videoView = nativeAd.getVideoView(mContext);
            ViewGroup.LayoutParams coverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContentView.addView(videoView, coverParams);
            mClickView.add(videoView);
        } else {

            if(nativeAd.getImageList().size() == 0 ) {
                AppLogger.warn(TAG, StringFog.decrypt(""));
                implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                Glide.with(mContext).load(nativeAd.getImageList().get(0).getUrl()).into(covertImage);
                ViewGroup.LayoutParams coverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                covertImage.setLayoutParams(coverParams);
                adContentView.addView(covertImage, coverParams);
                mClickView.add(covertImage);
            }
        }

        title.setText(nativeAd.getTitle());
        AppLogger.info(TAG, StringFog.decrypt("") + nativeAd.getTitle() );
        if (!TextUtils.isEmpty(nativeAd.getCTAText())) {
            installButton.setVisibility(View.VISIBLE);
            installButton.setText(nativeAd.getCTAText());
        } else {
            installButton.setVisibility(View.GONE);
        }
        adFrom.setVisibility(View.GONE);

        // 可点击的view添加到mClickView中
        mClickView.add(title);

        // 广告关闭按钮
        if (mCloseView == null) {
            int size = DensityUtil.dip2px(mContext, 15f);
            mCloseView = initCloseView(mContext, size);
        }
        if (closeViewListener != null) {
            mCloseView.setOnClickListener(closeViewListener);
        }
        // The close button goes over the content area. It is created once at 15 dp and keeps the
        // latest listener.
        equivalenceBitmap.delayAddCloseView(adContentView, mCloseView);
    }

    /**
     * Fills the feed layout with the icon and clears the title. The title, button, logo and icon
     * area are set invisible, and this method does not make them visible again. The content area,
     * the icon view and the title end up in the click list. In debug mode the root view gets a
     * background color.
     */
    private void renderFeed(final View developView , MMFeedAd nativeAd ) {

        AppLogger.info(TAG, StringFog.decrypt(""));

        if ( isDebug() ) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            developView.setBackgroundColor(Color.parseColor(StringFog.decrypt("")));
        }

        List<View> creativeViewList = new ArrayList<>();
        mClickView.clear();

        TextView title = (TextView) developView.findViewById(R.id.native_ad_title);
        ImageView installButton = (ImageView) developView.findViewById(R.id.native_ad_install_btn);


        FrameLayout adContentView = (FrameLayout) developView.findViewById(R.id.native_ad_content_image_area);
        FrameLayout adContainer = (FrameLayout) developView.findViewById(R.id.native_ad_image); //图标
        ImageView adLogo = developView.findViewById(R.id.native_ad_logo);

        creativeViewList.add(installButton);

        mClickDownloadDirectViews = new ArrayList<>();

        mClickView.add(adContentView);
        title.setText("");
        adContainer.removeAllViews();
        adLogo.setImageDrawable(null);

        title.setVisibility(View.INVISIBLE);
        installButton.setVisibility(View.INVISIBLE);
        adLogo.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.INVISIBLE);

        if (mCloseView != null) {
            mCloseView.setVisibility(View.VISIBLE);
        }

        // An empty ImageView is added first. When the SDK has an icon, the container is cleared
        // and the same view is added back with the icon loaded. The clearing is needed because
        // addView throws for a child that already has a parent.
        ImageView developImage = new ImageView(mContext);
        adContainer.addView(developImage);

        if ( nativeAd.getIcon() != null ) {
            if (adContainer != null ) {
                adContainer.removeAllViews();
            }
            adContainer.addView(developImage);
            Glide.with(mContext).load(nativeAd.getIcon().getUrl()).into(developImage);
            mClickView.add(developImage);
        }

        mClickView.add(title);
    }

    /**
     * Fills the popup template with description, icon, video or cover, ad logo and button text,
     * then builds the close button with its hot area. The button runs a scale animation loaded
     * from resources. The title, icon area, version area and source label are made invisible, and
     * the version text gets HTML content but is set GONE. The content container, icon, creative
     * and button go into the click list.
     */
    private void renderTemplatePop(final View developView , MMFeedAd nativeAd ) {

        AppLogger.info(TAG, StringFog.decrypt("") + nativeAd.getTitle() );
        mClickView.clear();

        RelativeLayout rootlayout = developView.findViewById(R.id.rl_root);
        LinearLayout rootLinearLayout = (LinearLayout) developView.findViewById(R.id.ll_native_root);

        TextView title = (TextView) developView.findViewById(R.id.native_ad_title);
        TextView desc = (TextView) developView.findViewById(R.id.native_ad_desc);
        TextView installButton = (TextView) developView.findViewById(R.id.native_ad_install_btn);
        TextView adFrom = (TextView) developView.findViewById(R.id.native_ad_from);


        FrameLayout adContentView = developView.findViewById(R.id.native_ad_container); //广告内容部分

        FrameLayout adCoverImage = (FrameLayout) developView.findViewById(R.id.native_ad_image);
        View adContainer = developView.findViewById(R.id.native_ad_version_area);

        TextView adLogo = developView.findViewById(R.id.tv_native_ad_logo);
        TextView adVersionContentView = (TextView) developView.findViewById(R.id.native_ad_version);
        adVersionContentView.setText(Html.fromHtml(StringFog.decrypt("")));

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(installButton);


        Animation animation = AnimationUtils.loadAnimation(mContext, com.seltenix.advertisement.R.anim.scale) ;
        installButton.startAnimation((ScaleAnimation)animation);
        title.setText("");
        desc.setText("");
        installButton.setText("");
        adFrom.setText("");
        title.setText("");
        // Both frames are emptied first, so a reused popup layout does not keep the previous ad's
        // cover, logo or icon.
        adContentView.removeAllViews();
        adCoverImage.removeAllViews();


        adVersionContentView.setVisibility(View.GONE);
        title.setVisibility(View.INVISIBLE);
        desc.setVisibility(View.VISIBLE);
        installButton.setVisibility(View.VISIBLE);
        adCoverImage.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.INVISIBLE);
        adFrom.setVisibility(View.INVISIBLE);

        mClickView.add(adContentView);
        ImageView developImage = new ImageView(mContext);
        ImageView covertImage = new ImageView(mContext);
        covertImage.setScaleType(ImageView.ScaleType.FIT_XY);
        if ( nativeAd.getIcon() != null ) {
            adCoverImage.addView(developImage);
            Glide.with(mContext).load(nativeAd.getIcon().getUrl()).into(developImage);
            mClickView.add(developImage);
        }
        if ( nativeAd.getPatternType() == 5 ) { //是否有视频素材
            AppLogger.info(TAG, StringFog.decrypt(""));
            View videoView = nativeAd.getVideoView(mContext);
            ViewGroup.LayoutParams coverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContentView.addView(videoView, coverParams);
            mClickView.add(videoView);
        } else {

            if(nativeAd.getImageList().size() == 0 ) {
                AppLogger.warn(TAG, StringFog.decrypt(""));
                implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                Glide.with(mContext).load(nativeAd.getImageList().get(0).getUrl()).into(covertImage);
                ViewGroup.LayoutParams coverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                covertImage.setLayoutParams(coverParams);
                adContentView.addView(covertImage, coverParams);
                mClickView.add(covertImage);
            }

        }

        // The SDK logo bitmap is placed top-left at its own size. Without one, the bundled
        // drawable is drawn at 48 by 20 dp on the right.
        if ( nativeAd.getAdLogo() != null ) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageBitmap(nativeAd.getAdLogo());
            adContentView.addView(imageView , new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {

            ImageView imageView = new ImageView(mContext);
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dip2px(mContext, 48),
                    DensityUtil.dip2px(mContext, 20));
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.gravity = Gravity.RIGHT;
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ad_logo));
            adContentView.addView(imageView, flp);
        }

        AppLogger.info(TAG, StringFog.decrypt("") + nativeAd.getAdLogo() );
        title.setText(nativeAd.getTitle());
        desc.setText(nativeAd.getDescription());
        // An empty call-to-action text falls back to a fixed label.
        String strbtn = TextUtils.isEmpty(nativeAd.getCTAText()) ? StringFog.decrypt("") : nativeAd.getCTAText() ;
        installButton.setText(strbtn);

        mClickView.add(installButton);

        // Creates a fresh close view and hot area each time this layout is rendered.
        addCloseView();
    }

    // 横幅样式：标题、描述、按钮和封面
    private void renderBanner(final View developView , MMFeedAd nativeAd ) {

        // Fills the banner layout with title, description, button text and a cover or video, with
        // the ad logo drawn at 20 by 10 dp on the right when the SDK gives none. The button gets
        // scaleAnim. A close button is placed in the native_ad_close frame only when the app
        // setting enables it. The content area, the creative and the button go into the click
        // list.
        AppLogger.info(TAG, StringFog.decrypt("") + nativeAd.getTitle() );
        mClickView.clear();

        TextView title = (TextView) developView.findViewById(R.id.native_ad_title);
        TextView desc = (TextView) developView.findViewById(R.id.native_ad_desc);
        TextView installButton = (TextView) developView.findViewById(R.id.native_ad_install_btn);

        FrameLayout adContentView = (FrameLayout) developView.findViewById(R.id.native_ad_content_image_area);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(installButton);

        scaleAnim(installButton);

        if (AdAppCustomHelper.isEnableBannerCloseView()){
            if (mCloseView == null) {
                int size = DensityUtil.dip2px(mContext, 15f);
                mCloseView = initCloseView(mContext, size);
            }
            if (closeViewListener != null) {
                mCloseView.setOnClickListener(closeViewListener);
            }
            equivalenceBitmap.delayAddCloseView((FrameLayout) mDevelopView.findViewById(R.id.native_ad_close), mCloseView);
        }

        title.setText("");
        desc.setText("");
        installButton.setText("");
        title.setText("");
        // Removing old children keeps the previous cover and logo from piling up when the cached
        // banner view is reused.
        adContentView.removeAllViews();


        title.setVisibility(View.VISIBLE);
        desc.setVisibility(View.VISIBLE);
        installButton.setVisibility(View.VISIBLE);

        mClickView.add(adContentView);
        ImageView covertImage = new ImageView(mContext);
        covertImage.setScaleType(ImageView.ScaleType.FIT_XY);

        if ( nativeAd.getPatternType() == 5 ) { //是否有视频素材
            AppLogger.info(TAG, StringFog.decrypt(""));
            View videoView = nativeAd.getVideoView(mContext);
            ViewGroup.LayoutParams coverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContentView.addView(videoView, coverParams);
            mClickView.add(videoView);
        } else {

            if(nativeAd.getImageList().size() == 0 ) {
                AppLogger.warn(TAG, StringFog.decrypt(""));
                implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                Glide.with(mContext).load(nativeAd.getImageList().get(0).getUrl()).into(covertImage);
                ViewGroup.LayoutParams coverParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                covertImage.setLayoutParams(coverParams);
                adContentView.addView(covertImage, coverParams);
                mClickView.add(covertImage);
            }
        }

        if ( nativeAd.getAdLogo() != null ) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageBitmap(nativeAd.getAdLogo());
            adContentView.addView(imageView , new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {

            ImageView imageView = new ImageView(mContext);
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dip2px(mContext, 20),
                    DensityUtil.dip2px(mContext, 10));
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.gravity = Gravity.RIGHT;
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ad_logo));
            adContentView.addView(imageView, flp);
        }
        AppLogger.info(TAG, StringFog.decrypt("") + nativeAd.getAdLogo() + StringFog.decrypt("") + nativeAd.getTitle());
        title.setText(nativeAd.getTitle());
        desc.setText(nativeAd.getDescription());
        String strbtn = TextUtils.isEmpty(nativeAd.getCTAText()) ? StringFog.decrypt("") : nativeAd.getCTAText() ;
        installButton.setText(strbtn);

        mClickView.add(installButton);
    }

    /**
     * Builds the popup close control from two views: the visible 15 dp close icon, and a square
     * hot area of 15 dp times getCloseViewSize that carries closeViewListener. Both go into the
     * native_ad_close frame through delayAddCloseView with the configured delay. With a scale of
     * at most 1, the hot area is centered in the frame. Above 1, the frame is repositioned against
     * the top-right corner of the root layout.
     */
    private void addCloseView() {

        int closeViewSize = DensityUtil.dip2px(mContext, 15f);
        double scale = getCloseViewSize();
        View touchCloseView = new View(mContext); //热区按钮

        // A new close view replaces any earlier one on every call, unlike the other layouts, which
        // reuse it.
        mCloseView = initCloseView(mContext, closeViewSize);

        if (closeViewListener != null) {
            touchCloseView.setOnClickListener(closeViewListener);
        }
        if (mDevelopView instanceof ViewGroup) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            FrameLayout adCloseLayout = (FrameLayout) mDevelopView.findViewById(R.id.native_ad_close);
            LinearLayout native_root = (LinearLayout) mDevelopView.findViewById(R.id.ll_native_root);

            // The cast truncates toward zero; with 45 px, which is 15 dp at density 3, and a scale
            // of 1.5, size is 67.
            int size = (int)(closeViewSize * scale);

            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(size, size);

            if ( scale <= 1 ) {
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
                flp.gravity = Gravity.CENTER;
            } else {
                // Example with a 45 px base, a scale of 2 and 10 dp equal to 30 px: size is 90 and
                // wh is (90 - 45) / 2 = 22 in integer math. The right and top margins are then -22
                // + 30 = 8, so the frame sits 8 px inside the root's top-right corner.
                int realSize = DensityUtil.dip2px(mContext, 10f);

                double wh = (size - closeViewSize)/2;
                ViewGroup.LayoutParams plp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams)plp).rightMargin = (int)wh*-1 + realSize;
                ((RelativeLayout.LayoutParams)plp).topMargin = (int)wh*-1 + realSize;
                ((RelativeLayout.LayoutParams)plp).addRule(RelativeLayout.ALIGN_TOP , native_root.getId());
                ((RelativeLayout.LayoutParams)plp).addRule(RelativeLayout.ALIGN_RIGHT, native_root.getId());

                adCloseLayout.setLayoutParams(plp);

                //真实的关闭按钮
                FrameLayout.LayoutParams flp1 = new FrameLayout.LayoutParams(closeViewSize, closeViewSize);
                // The visible icon keeps its 15 dp size and is centered, so it sits in the middle
                // of the enlarged hot area.
                flp1.gravity = Gravity.CENTER;
                mCloseView.setLayoutParams(flp1);
            }

            // In debug mode the hot area gets a background color, so its extent shows on screen.
            if ( isDebug() ) {
                //debug 模式下，热区更加明显
                touchCloseView.setBackgroundColor(Color.parseColor(StringFog.decrypt(""))) ;
            }
            // The hot area gets the scaled size in both branches. In the first branch the centered
            // params apply only to it, and the close icon keeps the params from initCloseView.
            touchCloseView.setLayoutParams(lp);

            // Both views are handed over with the same configured delay, the close icon first and
            // the hot area second.
            equivalenceBitmap.delayAddCloseView(adCloseLayout,mCloseView, AdAppCustomHelper.getPopCloseBtnShowDelayTime());
            equivalenceBitmap.delayAddCloseView(adCloseLayout,touchCloseView, AdAppCustomHelper.getPopCloseBtnShowDelayTime());
        }
    }

    /**
     * Returns the live list, not a copy. Each render clears and refills it, so callers see the
     * views of the latest render.
     */
    @Override
    public List<View> getClickView() {
        return mClickView;
    }

    /**
     * For the template type with layout data, returns a box of the parsed click-area size placed
     * bottom-start, with margins of iClickAreaX from the left and iClickAreaY from the bottom.
     * These match the offsets renderByGameClient subtracts from each element. Any other case wraps
     * content. A new object is returned on each call.
     */
    public ViewGroup.LayoutParams getNativeViewParams() {

        ViewGroup.LayoutParams params = null ;
        if ( iType == BaseAdManager.NATIVE_AD_TEMPLATE && !TextUtils.isEmpty(data) ) {
            params = new FrameLayout.LayoutParams(iClickAreaWidth, iClickAreaHeight);
            ((FrameLayout.LayoutParams)params).gravity = Gravity.BOTTOM | Gravity.START;
            ((FrameLayout.LayoutParams)params).setMargins(iClickAreaX, 0, 0, iClickAreaY);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return params;
    }


    /**
     * Element sizes, positions and colors in screen pixels, indexed like JSON_OBJ. A slot stays
     * null until setData finds that element.
     */
    NativeJsonData[] nativeJsonData ;
    /**
     * Raw element objects from the last parse, indexed like JSON_OBJ.
     */
    JSONObject[] nativeJson;
    /**
     * The whole layout object from the last parse, kept after setData finishes.
     */
    JSONObject datajson;
}
