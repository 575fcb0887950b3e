/*
 * Builds a full-screen loading overlay for an Activity, attaches it to a parent view from
 * liteProcedure, and drives it until it is dismissed. show() takes one of two paths depending on
 * mode. One path builds a configurable layout of background, logo, text, progress track, bar and
 * percentage, each placed by JSON scaled from a design size to the screen. The other path shows a
 * centred ImageView that loops frames decoded from an asset folder. A Handler-posted runnable
 * steps the progress and animates the bar; dismissLoadingByAnima runs the bar to full width, and
 * dismiss/destory cancel animators, stop the loop and remove the views. show must run first,
 * because handler, layout and the progress views are created there.
 */
package com.engine.helper.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.engine.helper.R;
import com.engine.helper.loading.PosJsonData;
import com.seltenix.template.StringFog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.StringUtil;
import brideRel.placementMe.attributeAs.cache.NamedCache;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;
import brideRel.placementMe.attributeAs.cache.CacheHelper;

/**
 * 加载对话框
 */
public class LoadingPlugDialog {
    private final static String TAG = StringFog.decrypt("");
    /**
     * When mode equals this value, show builds the configurable layout instead of the frame
     * animation.
     */
    private static String MODE_LOAD_TYPE = StringFog.decrypt("");
    /**
     * Only the length of this array is used: it sizes nativeJsonData to five slots.
     */
    private static final String[] JSON_OBJ = new String[]{
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
    };
    /**
     * Set by changeScreenWidth and used by setJsonDate as the target size when scaling design
     * coordinates.
     */
    private int screenWidth;
    private int screenHeight;
    private String mode;
    private RelativeLayout layout;
    private ImageView loading_dialog;
    private String path;
    private AnimationDrawable anim;
    private ViewAnimFactory viewAnimFactory;
    private Activity context;
    private AlphaAnimation alphaAnim_in;
    private AlphaAnimation alphaAnim_out;
    /**
     * True from the start of show until destory runs.
     */
    private boolean isShowing;
    private RelativeLayout parentView;
    private ImageView load_bg;
    private ImageView plug_logo;
    private TextView load_textView;
    private TextView progress_textView;
    /**
     * Reset to true by each show and set to false by dismiss; show attaches layout to parentView
     * only while it is true.
     */
    private boolean bIsNeedShow = true;
    private Animation.AnimationListener animationListener;
    private ImageView progressView;
    /**
     * Percent shown by the bar, kept in 0..99 by the random steps; only dismissLoadingByAnima or a
     * configured value can push it to 100 or beyond.
     */
    private int progressValue = 0;//当前进度
    /**
     * Value of progressValue before the latest step, used as the start point of the bar animation.
     */
    private int lastProgress = 0;//上一次进度
    private ValueAnimator loadAnim;
    private ObjectAnimator progressLoadAnim;
    private String loadingTxt = StringFog.decrypt("");
    private String changeContent;//变化的内容
    /**
     * Duration of one full cycle of loadAnim; a configured 0 is replaced by 400 in show.
     */
    private int changeTxtInterval = 400;//文字变化间隔，默认400毫秒
    /**
     * Used both as the delay between runnable ticks and as the duration of each bar animation, so
     * every step finishes at about the time the next tick starts.
     */
    private int animatoTntervalTime = 250;//motion 时间，默认250毫秒
    /**
     * The random step is drawn from 0 to this value inclusive, so each tick adds 0 to 5 percent.
     */
    private int progressLocalRandomMax = 5;//模拟随机下载进度最大值
    /**
     * Overwritten by every successful setJsonDate call with that call's width scale, so all text
     * sizes use the last parsed element's factor.
     */
    private double scaleText = 1;
    /**
     * Slots hold the scaled placement for the logo (0), loading text (1), progress track (2),
     * progress fill (3) and percentage text (4). A null slot means that element is not built.
     * Slots are not cleared between show calls.
     */
    PosJsonData[] nativeJsonData = new PosJsonData[JSON_OBJ.length];
    JSONObject datajson;
    /**
     * Created in show on the calling thread's looper and set to null in destory, which ends the
     * runnable's self-reposting.
     */
    Handler handler;
    /**
     * One progress tick: it reads a configured progress value, advances progressValue, updates the
     * percentage text and bar on the UI thread, then schedules the next tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A blank config value falls back to a built-in default, so the following branch runs
            // unless that default is also blank.
            String progressBgImage = suppIfContext.getConfigString(StringFog.decrypt(""), context);
            if (StringUtil.isBlank(progressBgImage)) {
                progressBgImage = StringFog.decrypt("");
            }
            if (!StringUtil.isBlank(progressBgImage)) {
                // If the value does not parse as an integer, the exception is logged and progess
                // stays 1. Any current progress is at least 1, so the tick then takes a random
                // step.
                int progess = 1;
                try {
                    progess = Integer.parseInt(progressBgImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // lastProgress is captured before the step so the bar animates from the old width
                // to the new one.
                lastProgress = progressValue;
                setProgressByLocal(progess);
                // The UI is touched only when the stepped value differs from the configured one,
                // which is the random-step case, and only when a fill bar exists.
                if (progess != progressValue && progressView != null && nativeJsonData[3] != null) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progress_textView != null)
                                progress_textView.setText(progressValue + StringFog.decrypt(""));
                            // If the previous value had already reached 100, the overlay is torn
                            // down instead of animated. This happens only when a bar animator
                            // exists.
                            if (lastProgress >= 100) {
                                if (progressLoadAnim != null) {
                                    progressLoadAnim.removeAllUpdateListeners();
                                    dismiss();
                                }
                            } else {
                                // Percent is converted to pixels against the fill's full width;
                                // with a width of 600, a step from 40 to 43 animates from 240 to
                                // 258.
                                loadProgressAnima((int) (nativeJsonData[3].width / 100.0 * lastProgress),
                                        (int) (nativeJsonData[3].width / 100.0 * progressValue));
                            }

                        }
                    });

                }
            }
            // The runnable reposts itself only while below 100 and while the handler exists;
            // destory nulls the handler, which stops the loop.
            if (progressValue < 100 && handler != null) {
                handler.postDelayed(runnable, animatoTntervalTime);
            }
        }
    };

    /**
     * Only stores the arguments; no views are built until show. path is an asset folder whose
     * files become animation frames in the non-custom mode.
     */
    public LoadingPlugDialog(Activity context, String path, String mode) {
        this.path = path;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Prepares 20 ms linear fades that are reused across show calls. fillAfter keeps the end alpha
     * after each fade finishes, and the fade-out's listener calls dismiss when it ends.
     */
    private void initAnim() {
        if (alphaAnim_in == null) {
            alphaAnim_in = new AlphaAnimation(0, 1.0f);
        }
        alphaAnim_in.setFillAfter(true);
        alphaAnim_in.setDuration(20);
        alphaAnim_in.setInterpolator(new LinearInterpolator());
        if (alphaAnim_out == null) {
            alphaAnim_out = new AlphaAnimation(1.0f, 0.f);
        }
        alphaAnim_out.setFillAfter(true);
        alphaAnim_out.setDuration(20);
        alphaAnim_out.setInterpolator(new LinearInterpolator());
        if (animationListener == null) {
            animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
        }
        alphaAnim_out.setAnimationListener(animationListener);
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Takes the screen size from OrientationManager and swaps the two values when the current
     * shape disagrees with shouldAutoRotate. Example: 1080x1920 reported with shouldAutoRotate
     * true gives 1920x1080.
     */
    private void changeScreenWidth() {
        screenWidth = OrientationManager.getScreenWidth();
        screenHeight = OrientationManager.getScreenHeight();
        boolean requestedOrientation = OrientationManager.shouldAutoRotate();
        boolean nowOrientation = screenWidth >= screenHeight;
        if (nowOrientation != requestedOrientation) {
            //反转
            screenWidth = OrientationManager.getScreenHeight();
            screenHeight = OrientationManager.getScreenWidth();
        }
    }

    /**
     * Builds the overlay from configuration, attaches it, fades it in, and starts either the text
     * and progress loop or the frame animation.
     */
    public void show() {
        isShowing = true;
        CacheHelper.put(StringFog.decrypt(""), StringFog.decrypt(""));
        changeScreenWidth();
        bIsNeedShow = true;
        initAnim();
        // This reduces to a non-null context that is not finishing; otherwise show only sets the
        // flags and does nothing else.
        if (context != null && (context == null || !context.isFinishing())) {
            // The same RelativeLayout is reused across show calls, so its old children are removed
            // first.
            if (layout == null) {
                layout = new RelativeLayout(context);
            } else {
                layout.removeAllViews();
            }

            if (handler == null) {
                handler = new Handler();
            }
            // Each custom element is built only if its JSON slot parsed. An exception anywhere in
            // this block skips the remaining elements, but the partly built layout is still
            // attached below.
            if (MODE_LOAD_TYPE.equals(mode)) {
                //定制化
                try {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layout.setLayoutParams(layoutParams);
                    layout.setBackgroundColor(Color.WHITE);
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    load_bg = new ImageView(context);
                    load_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String bkImgpath = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    // With no background image configured, a colour string is used instead.
                    // Color.parseColor throws on a malformed value, and that exception aborts the
                    // rest of this block.
                    if (TextUtils.isEmpty(bkImgpath)) {
                        bkImgpath = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                        if (bkImgpath == null) {
                            bkImgpath = StringFog.decrypt("");
                        }
                        load_bg.setBackgroundColor(Color.parseColor(bkImgpath));
                    } else {
                        AppLogger.info(TAG, StringFog.decrypt("") + bkImgpath);
                        // getBitMapByLRU runs its callback synchronously, so the drawable is set
                        // before load_bg is added.
                        getBitMapByLRU(bkImgpath, screenWidth, screenHeight, new CallBackBitmapLister() {
                            @Override
                            public void callBackBitmap(Bitmap bitmap) {
                                if (bitmap != null) {
                                    BitmapDrawable db = new BitmapDrawable(context.getResources(),
                                            bitmap);
                                    load_bg.setImageDrawable(db);
                                }
                            }
                        });
                    }
                    layout.addView(load_bg, relativeParams);
                    //插件LOGO
                    String loadLogo = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    // The logo's JSON is parsed only when a logo path is configured. If it is not,
                    // slot 0 may still hold a value from an earlier show.
                    if (!TextUtils.isEmpty(loadLogo)) {
                        setJsonDate(suppIfContext.getConfigString(StringFog.decrypt(""), context), 0);

                    }
                    if (nativeJsonData[0] != null) {
                        plug_logo = new ImageView(context);
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The logo is anchored to the bottom-left: x is the left margin and y is
                        // the bottom margin, so y is measured up from the bottom edge.
                        layoutParams1.width = nativeJsonData[0].width;
                        layoutParams1.height = nativeJsonData[0].height;
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams1.setMargins(nativeJsonData[0].x, 0, 0, nativeJsonData[0].y);
                        getBitMapByLRU(loadLogo, layoutParams1.width, layoutParams1.height, new CallBackBitmapLister() {
                            @Override
                            public void callBackBitmap(Bitmap bitmap) {
                                // A null bitmap here comes only from a failed asset decode. In
                                // that case a drawable resource is looked up by name, and
                                // getIdentifier returns 0 when no such resource exists.
                                if (bitmap == null) {
                                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
                                    int res_id = context.getResources().getIdentifier(StringFog.decrypt(""),
                                            StringFog.decrypt(""), context.getPackageName());
                                    plug_logo.setImageResource(res_id);
                                } else {
                                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + bitmap.toString());
                                    plug_logo.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                                }
                            }
                        });
                        layout.addView(plug_logo, layoutParams1);
                    }
                    //加载文本
                    loadingTxt = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    changeContent = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    String textJsonDate = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    String changeTtxtInterval = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    String textFontSize = suppIfContext.getConfigString(StringFog.decrypt(""), context);

                    // A non-numeric interval throws NumberFormatException, which is caught by the
                    // outer catch and skips the remaining elements.
                    if (!StringUtil.isBlank(changeTtxtInterval)) {
                        changeTxtInterval = Integer.parseInt(changeTtxtInterval);
                    }
                    if (changeTxtInterval == 0) {
                        changeTxtInterval = 400;
                    }
                    if (textJsonDate != null) {
                        setJsonDate(textJsonDate, 1);

                    }
                    if (loadingTxt == null) {
                        loadingTxt = StringFog.decrypt("");
                    }
                    if (nativeJsonData[1] != null) {
                        // Font size defaults to half the scaled slot height, for example 60 px
                        // gives 30. A configured size replaces it, and either value is then
                        // multiplied by scaleText.
                        int fontSize = nativeJsonData[1].height / 2;//文本默认设置高度一半
                        if (!StringUtil.isBlank(textFontSize)) {
                            fontSize = Integer.parseInt(textFontSize);
                        }
                        // tv_load shows the fixed loading text and carries an id so that
                        // load_textView can sit to its right and share its baseline.
                        TextView tv_load = new TextView(context);
                        tv_load.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体设置为粗体
                        tv_load.getPaint().setFakeBoldText(true);// 设置加粗
                        tv_load.setTextSize(TypedValue.COMPLEX_UNIT_PX, resetRelealyTextSize(fontSize));
                        tv_load.setText(loadingTxt);
                        int tvId = R.id.tv_progress;
                        tv_load.setId(tvId);

                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        // The text is centred horizontally, so only the slot's y is used, as the
                        // bottom margin; its x is ignored.
                        layoutParams1.setMargins(0, 0, 0, nativeJsonData[1].y);

                        load_textView = new TextView(context);

                        load_textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体设置为粗体
                        load_textView.getPaint().setFakeBoldText(true);// 设置加粗
                        load_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resetRelealyTextSize(fontSize));
                        load_textView.setText(changeContent);
                        // White is kept when no colour is configured or when parsing the colour
                        // fails.
                        int color = Color.WHITE;
                        if (!StringUtil.isBlank(nativeJsonData[1].textColor)) {
                            try {
                                color = Color.parseColor(nativeJsonData[1].textColor);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        load_textView.setTextColor(color);
                        tv_load.setTextColor(color);

                        RelativeLayout.LayoutParams layoutParams1New = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1New.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams1New.addRule(RelativeLayout.RIGHT_OF, tv_load.getId());
                        layoutParams1New.addRule(RelativeLayout.ALIGN_BASELINE, tv_load.getId());
                        // Created once and reused until destory nulls it. Over each interval it
                        // counts from 0 to length+1 and shows a prefix of changeContent of that
                        // length, so the text grows and then restarts, for example "", ".", "..",
                        // "..." for three dots.
                        if (loadAnim == null && !TextUtils.isEmpty(changeContent)) {
                            loadAnim = ValueAnimator.ofInt(0, changeContent.length() + 1).setDuration(changeTxtInterval);
                            loadAnim.setRepeatCount(ValueAnimator.INFINITE);
                            loadAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int cuttTxt = (int) animation.getAnimatedValue();
                                    String txtviewTxt = getFromCompressedUnicode(changeContent, 0, cuttTxt);
                                    load_textView.setText(txtviewTxt);
                                }
                            });
                        }
                        layout.addView(tv_load, layoutParams1);
                        layout.addView(load_textView, layoutParams1New);
                    }

                    //进度
                    String progressBg = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    String progressBgDatejson = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    String progressNum = suppIfContext.getConfigString(StringFog.decrypt(""), context);

                    if (!StringUtil.isBlank(progressBgDatejson)) {
                        setJsonDate(progressBgDatejson, 2);
                    }
                    // The starting percent comes from configuration or a default. A parse failure
                    // leaves progressValue as it was.
                    if (StringUtil.isBlank(progressNum)) {
                        progressNum = StringFog.decrypt("");
                    }

                    try {
                        progressValue = Integer.parseInt(progressNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String progressFlow = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    // The fill's JSON is parsed only when a fill image path is configured.
                    if (progressFlow != null) {
                        setJsonDate(suppIfContext.getConfigString(StringFog.decrypt(""), context), 3);
                    }
                    // The track is drawn at the slot's full scaled width and sits under the fill,
                    // which is added after it.
                    if (nativeJsonData[2] != null) {
                        ImageView progress_bk = new ImageView(context);
                        progress_bk.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.width = nativeJsonData[2].width;
                        layoutParams1.height = nativeJsonData[2].height;
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams1.setMargins(nativeJsonData[2].x, 0, 0, nativeJsonData[2].y);

                        getBitMapByLRU(progressBg, layoutParams1.width, layoutParams1.height, new CallBackBitmapLister() {
                            @Override
                            public void callBackBitmap(Bitmap bitmap) {
                                // Falls back to a fixed background colour when the asset decode
                                // gives no bitmap.
                                if (bitmap == null) {
                                    progress_bk.setBackgroundColor(Color.parseColor(StringFog.decrypt("")));
                                } else {
                                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + progress_bk.toString());
                                    progress_bk.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                                }
                            }
                        });

                        layout.addView(progress_bk, layoutParams1);

                    }
                    if (nativeJsonData[3] != null) {
                        progressView = new ImageView(context);

                        progressView.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The fill starts at the width that matches the starting percent; with a
                        // width of 600 and 20 percent it starts at 120 px.
                        layoutParams1.width = (int) (nativeJsonData[3].width / 100.0 * progressValue);
                        layoutParams1.height = nativeJsonData[3].height;
                        layoutParams1.setMargins(nativeJsonData[3].x, 0, 0, nativeJsonData[3].y);
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                        getBitMapByLRU(progressFlow, layoutParams1.width, layoutParams1.height, new CallBackBitmapLister() {
                            @Override
                            public void callBackBitmap(Bitmap bitmap) {
                                if (bitmap != null) {
                                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + bitmap.toString());
                                    progressView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                                }
                            }
                        });

                        layout.addView(progressView, layoutParams1);

                    }
                    String progressNumberJsonDate = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    String progressNumberTextSize = suppIfContext.getConfigString(StringFog.decrypt(""), context);
                    if (progressNumberJsonDate != null) {
                        setJsonDate(progressNumberJsonDate, 4);
                    }
                    // The percentage label is centred within the slot's scaled width. Its text
                    // size is the configured size, or the slot height if none is set, scaled by
                    // scaleText in both cases.
                    if (nativeJsonData[4] != null) {
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.width = nativeJsonData[4].width;
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams1.setMargins(nativeJsonData[4].x, 0, 0, nativeJsonData[4].y);
                        progress_textView = new TextView(context);
                        progress_textView.setText(progressValue + StringFog.decrypt(""));
                        progress_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                resetRelealyTextSize(StringUtil.isBlank(progressNumberTextSize) ?
                                        nativeJsonData[4].height : Integer.parseInt(progressNumberTextSize)));
                        progress_textView.setGravity(Gravity.CENTER);
                        int progerssTxtColor = Color.WHITE;
                        if (!StringUtil.isBlank(nativeJsonData[4].textColor)) {
                            try {
                                progerssTxtColor = Color.parseColor(nativeJsonData[4].textColor);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        progress_textView.setTextColor(progerssTxtColor);
                        layout.addView(progress_textView, layoutParams1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.error(TAG, e.getMessage());
                }

            } else {
                // Frame mode: the ImageView is created once and sized as a square centred in the
                // layout.
                if (loading_dialog == null) {
                    AppLogger.error(TAG, StringFog.decrypt(""));
                    loading_dialog = new ImageView(context);
                }
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // The square is 80 or 160 dp depending on mode, converted to pixels with rounding;
                // 160 dp at density 2.0 gives 320 px.
                int defaultWidth = StringFog.decrypt("").equals(mode) ? 80 : 160;
                int imgScreenWidth = (int) (defaultWidth * metrics.density + 0.5f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgScreenWidth, imgScreenWidth);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                loading_dialog.setLayoutParams(layoutParams);
                layout.addView(loading_dialog);
            }
            // If liteProcedure returns no parent, the layout is built but never attached.
            parentView = liteProcedure.getPluginLoadingView();
            if (parentView != null) {
                if (bIsNeedShow) {
                    AppLogger.info(TAG, StringFog.decrypt(""));
                    parentView.addView(layout);

                } else {
                    AppLogger.info(TAG, StringFog.decrypt(""));
                }
            }
            layout.startAnimation(alphaAnim_in);
            // Matching this mode constant starts the text animation and the progress ticks; any
            // other mode plays the frame animation.
            if (StringFog.decrypt("").equals(mode)) {
                try {
                    if (loadAnim != null) {
                        loadAnim.start();
                    }
                    setLocalProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.info(TAG, StringFog.decrypt("") + e.getMessage());
                }
            } else {

                try {
                    // Frames are decoded only on the first show: each file in the asset folder
                    // becomes a 30 ms frame of a looping animation. Later calls just restart it.
                    if (anim == null) {
                        anim = new AnimationDrawable();
                        AssetManager am = context.getAssets();
                        String[] files = am.list(path);
                        for (int i = 0; i < files.length; i++) {
                            Bitmap mBitmap = BitmapFactory.decodeStream(context.getAssets().open(path + File.separator + files[i]));
                            BitmapDrawable bd = new BitmapDrawable(mBitmap);
                            anim.addFrame(bd, 30);
                        }
                        anim.setOneShot(false);
                        loading_dialog.setBackgroundDrawable(anim);
                    }
                    AppLogger.info(TAG, StringFog.decrypt(""));
                    anim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.info(TAG, StringFog.decrypt("") + e.getMessage());
                }
            }
        }

    }

    /**
     * Converts a design-based pixel size to screen pixels using the width scale recorded by
     * setJsonDate.
     */
    private float resetRelealyTextSize(int fontSize) {
        return (float) (fontSize * scaleText);
    }

    /**
     * Lazily creates one animator that drives a property on a ViewAnimFactory wrapper of
     * progressView. Its listener writes each animated width straight into the layout params,
     * skipping 0. Each call retargets it from the first to the second width and restarts it.
     */
    private void loadProgressAnima(int liter, int currProgress) {
        try {
            if (progressLoadAnim == null && progressView != null) {
                viewAnimFactory = new ViewAnimFactory();
                viewAnimFactory.setView(progressView);
                progressLoadAnim = new ObjectAnimator();
                progressLoadAnim.setTarget(viewAnimFactory);
                progressLoadAnim.setPropertyName(StringFog.decrypt(""));
                progressLoadAnim.setDuration(animatoTntervalTime);

                progressLoadAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if (progressView != null) {
                            int curretnWidth = (int) valueAnimator.getAnimatedValue();
                            if (curretnWidth > 0) {
                                progressView.getLayoutParams().width = curretnWidth;
                                progressView.requestLayout();
                            }
                        }
                    }
                });
            }
            if (progressLoadAnim != null) {
                progressLoadAnim.setIntValues(liter, currProgress);
                progressLoadAnim.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Jumps to a larger configured value; otherwise adds a random 0..5 and caps the result at 99.
     * Example: at 40 with progress 60, the value becomes 60; at 97 with a step of 5, the result
     * 102 is capped to 99.
     */
    private void setProgressByLocal(int progress) {
        if (progress > progressValue) {
            progressValue = progress;
        } else {
            int minNextProgress = 0;//下一次至少增加最小值
            // With a minimum of 0 this is nextInt(6), which gives a step of 0 to 5.
            int nextProgress = new Random().nextInt(progressLocalRandomMax + minNextProgress + 1) + minNextProgress;
            progressValue += nextProgress;
            if (progressValue >= 100) {//验证是否超过100了，超过则定在99
                progressValue = 99;
            }
        }
    }

    private interface CallBackBitmapLister {
        void callBackBitmap(Bitmap bitmap);
    }

    /**
     * Looks up the key in NamedCache first. On a miss it decodes bytes from liteProcedure.gamFr
     * and caches the bitmap. If those bytes do not decode, it opens an asset named by the key with
     * a prefix stripped, and that bitmap is not cached. All work is synchronous, and the callback
     * is not called when gamFr returns null or the asset cannot be opened.
     */
    private void getBitMapByLRU(String progressBg, int width, int height, LoadingPlugDialog.CallBackBitmapLister callBackBitmapLister) {
        Bitmap bitmap = NamedCache.getInstance().get(progressBg);
        if (bitmap == null) {
            byte[] imageByte = liteProcedure.gamFr(progressBg);
            if (imageByte == null) {
                AppLogger.info(TAG, StringFog.decrypt(""));
            } else {
                Bitmap retrunBitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                if (retrunBitmap != null) {
                    NamedCache.getInstance().put(progressBg, retrunBitmap);
                    callBackBitmapLister.callBackBitmap(retrunBitmap);
                    AppLogger.info(TAG, StringFog.decrypt("") + retrunBitmap.toString());
                } else {

                    AssetManager am = context.getAssets();

                    try {
                        // AssetManager.open throws IOException for a missing asset. That exception
                        // is caught below without calling the callback.
                        InputStream inputStream = am.open(progressBg.replaceFirst(StringFog.decrypt(""), ""));
                        if (inputStream == null) {
                            AppLogger.info(TAG, progressBg + StringFog.decrypt(""));
                        } else {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap == null) {
                                AppLogger.info(TAG, StringFog.decrypt("") + progressBg);
                            }
                            // The callback can receive null here when the asset exists but is not
                            // a decodable image.
                            callBackBitmapLister.callBackBitmap(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            callBackBitmapLister.callBackBitmap(bitmap);
        }

    }

    /**
     * Parses one element's design-space box and stores it in slot Index, scaled to the screen.
     * Example: with a design size of 1080x1920 and a screen of 2160x3840, a width of 300 becomes
     * 600, and y is scaled by the height factor.
     */
    private void setJsonDate(String json, int Index) {
        // Empty JSON leaves the slot untouched, so its element is skipped unless an earlier call
        // filled it.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // These locals shadow the fields, so changeScreenWidth must have run in show before this
        // is called.
        int screenHeight = this.screenHeight;
        int screenWidth = this.screenWidth;
        AppLogger.info(TAG, StringFog.decrypt("") + screenHeight + StringFog.decrypt("") + screenWidth);
        try {
            datajson = new JSONObject(json);
            // The design size is read again on every call. A missing or malformed design config
            // throws, and the exception is caught below with the slot left unchanged.
            String designJson = suppIfContext.getConfigString(StringFog.decrypt(""), context);
            JSONObject jsonObject = new JSONObject(designJson);
            double designWidth = jsonObject.getDouble(StringFog.decrypt(""));
            double designHeight = jsonObject.getDouble(StringFog.decrypt(""));
            double scaleW = screenWidth / designWidth;
            double scaleH = screenHeight / designHeight;
            scaleText = scaleW;
            AppLogger.info(TAG, Index + StringFog.decrypt("") + datajson + StringFog.decrypt("") + scaleText);
            // The slot is replaced before the fields are read, so a missing key leaves a partly
            // filled entry in the slot.
            nativeJsonData[Index] = new PosJsonData();
            nativeJsonData[Index].width = (int) (datajson.getDouble(StringFog.decrypt("")) * scaleW);
            nativeJsonData[Index].height = (int) (datajson.getDouble(StringFog.decrypt("")) * scaleH);
            nativeJsonData[Index].x = (int) (datajson.getDouble(StringFog.decrypt("")) * scaleW);
            nativeJsonData[Index].y = (int) (datajson.getDouble(StringFog.decrypt("")) * scaleH);
            nativeJsonData[Index].textColor = datajson.optString(StringFog.decrypt(""));
            AppLogger.info(TAG, String.format(Locale.CHINA, StringFog.decrypt(""), nativeJsonData[Index].width, nativeJsonData[Index].height, nativeJsonData[Index].x, nativeJsonData[Index].y));

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt("") + Index + e.getMessage());
        }


    }

    /**
     * Starts the tick loop immediately; the runnable then keeps reposting itself with a delay.
     */
    private void setLocalProgress() {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * Forces progress to 100. When a bar animation exists, it animates the fill to full width and
     * dismisses at the end; otherwise it fills the bar at once and dismisses.
     */
    public void dismissLoadingByAnima() {
        try {
            lastProgress = progressValue;
            progressValue = 100;
            // Without an animator, or if progress was already 100, there is nothing to animate, so
            // the bar and text are set to full directly.
            if (progressLoadAnim == null || lastProgress == 100) {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                if (progress_textView != null)
                    progress_textView.setText(progressValue + StringFog.decrypt(""));
                // Reaching this line with slot 3 set relies on progressView having been built by
                // show.
                if (nativeJsonData[3] != null) {
                    progressView.getLayoutParams().width = nativeJsonData[3].width;
                    progressView.requestLayout();
                }

                AppLogger.info(TAG, StringFog.decrypt(""));
                dismiss();
            } else {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                AppLogger.info(TAG, StringFog.decrypt("") + lastProgress + StringFog.decrypt("") + progressValue);
                if (nativeJsonData[3] == null) {
                    AppLogger.warn(TAG, StringFog.decrypt(""));
                    dismiss();
                    return;
                }
                // Animates from the last percent's width to the full width; with a width of 600
                // and a last value of 70, it runs from 420 to 600. This listener is added
                // alongside the one from loadProgressAnima.
                progressLoadAnim.setIntValues((int) (nativeJsonData[3].width / 100.0 * lastProgress), nativeJsonData[3].width);
                progressLoadAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int curretnWidth = (int) animation.getAnimatedValue();
                        if (curretnWidth > 0) {
                            // The pixel width is turned back into a rounded-up percent; 510 of 600
                            // gives 85.
                            int percent = (int) Math.ceil((curretnWidth * 100.0) / (nativeJsonData[3].width));
                            AppLogger.info(StringFog.decrypt(""), String.format(StringFog.decrypt(""), percent));
                            if (progress_textView != null) {
                                progress_textView.setText(percent + StringFog.decrypt(""));
                            }
                            progressView.getLayoutParams().width = curretnWidth;
                            progressView.requestLayout();
                            // Dismisses once the width reaches full, and also when the animated
                            // width is 0 or less.
                            if (percent >= 100) {
                                dismiss();
                            }
                        } else {
                            dismiss();
                        }
                    }
                });
                progressLoadAnim.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage());
            // Any failure still tears the overlay down.
            dismiss();
        }

    }

    /**
     * Clears bIsNeedShow so a later attach is skipped, then releases everything through destory.
     */
    private void dismiss() {
        bIsNeedShow = false;
        AppLogger.info(TAG, StringFog.decrypt(""));
        destory();
    }

    /**
     * Cancels both animators and nulls them so the next show recreates them. It stops the frame
     * animation but keeps its frames for reuse, and ends the tick loop by nulling the handler. It
     * removes every child of parentView, not only this layout.
     */
    public void destory() {
        if (layout != null) {
            layout.clearAnimation();
        }
        if (loading_dialog != null) {
            loading_dialog.clearAnimation();
        }
        if (loadAnim != null) {
            loadAnim.cancel();
            loadAnim = null;
        }
        if (anim != null) {
            anim.stop();
        }

        if (progressLoadAnim != null) {
            progressLoadAnim.cancel();
            progressLoadAnim = null;
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (parentView != null) {
            parentView.removeAllViews();
        }
        isShowing = false;
    }

    /**
     * Keeps the first count bytes of the UTF-8 encoding, never more than the string has; "abc"
     * with count 5 yields "abc". It then removes matches of a regex. Cutting inside a multi-byte
     * character leaves a replacement character in the decoded text.
     */
    private static String getFromCompressedUnicode(String string, int begin, int count) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        String result = new String(bytes, begin, Math.min(count, bytes.length - begin), StandardCharsets.UTF_8);
        return result.replaceAll(StringFog.decrypt(""), "");
    }

}
