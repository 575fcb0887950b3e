package brideRel.placementMe.attributeAs.imagezoom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.InputStream;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * Simple wrapper around a default {@link android.widget.PopupWindow} to house our loading RelativeLayout.
 */
public class LoadingPopup {

	/**
	 * Animation handler to hide and dismiss the loading PopupWindow
	 */
	private Animation.AnimationListener animationListener;
	/**
	 * Instance variable bc it saves the state of the current frame between open and close calls and we dont
	 * always want to start at frame 1. Creating every open call here automatically drops the state of the
	 * loading popup.
	 */
	private AnimationDrawable frameAnimation;
	/**
	 * Layout holding the loading image; its animations are cleared before the popup is dismissed.
	 */
	private RelativeLayout loadingLayout;
	/**
	 * Simple wrapper container to house our loading image.
	 */
	private RelativeLayout rootLayout;
	/**
	 * Animation for fading out
	 */
	private AlphaAnimation fadeOutAnimation;
	/**
	 * Animation for fading in
	 */
	private AlphaAnimation fadeInAnimation;
	/**
	 * Image container for our animated loading view
	 */
	private ImageView loadingImage;
	/**
	 * Handle to our popup window. Simple window that sits on top of whatever activity is showing
	 */
	PopupWindow popupWindow;
	/**
	 * Flag to control whether we actually attach the PopupWindow to our window. We simply need to combat a race
	 * condition where we get the underlying popup window but before we can attach to our view the hide call was
	 * made and we don't need to show any longer.
	 */
	boolean shouldShow = true;
	/**
	 * Name of the asset image, or of the asset folder holding the animation frames.
	 */
	private String assetName;
	/**
	 * Handle to the current activity. Only used to obtain convenience methods and a Context for creating the
	 * underlying objects.
	 */
	private Activity activity;
	/**
	 * Selects which kind of loading animation is shown.
	 */
	private String loadingType;

	/**
	 * main constructor, sets a handful of required values
	 *
	 * @param activityName Activity to show the popup in
	 * @param urlString    Name of the asset image or asset frame folder.
	 * @param loadingType  Kind of loading animation to show.
	 */
	public LoadingPopup(Activity activityName, String urlString, String loadingType) {
		assetName = urlString;
		activity = activityName;
		this.loadingType = loadingType;
	}

	/**
	 * Internally called once per instantiated loading popup. Defines the fade in and fade out properties for it.
	 */
	private void initAnimations() {
		// fade in.
		if (null == fadeInAnimation) {
			fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		}
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setDuration(20);
		fadeInAnimation.setInterpolator(new LinearInterpolator());
		// fade out
		if (null == fadeOutAnimation) {
			fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		}
		fadeOutAnimation.setFillAfter(true);
		fadeOutAnimation.setDuration(20);
		fadeOutAnimation.setInterpolator(new LinearInterpolator());
		if (null == animationListener) {
			animationListener = new DismissAnimationListener(this);
		}
		fadeOutAnimation.setAnimationListener(animationListener);
	}

	/**
	 * @return True if the popup exists and is showing anywhere within any activity.
	 */
	public boolean isPopupShowing() {
		return ((null != popupWindow) && popupWindow.isShowing());
	}

	/**
	 * Attempts to construct a new view holding the loading animation and show it within the activity that we
	 * were instantiated in. If the view has already been created, this merely restarts the animation.
	 */
	public void show() {
		shouldShow = true;
		initAnimations();
		if ((null == activity) || ((null != activity) && activity.isFinishing())) {
			return;
		}
		// create new host container. Always fill the screen
		if (null == rootLayout) {
			rootLayout = new RelativeLayout(activity);
		}
		LayoutParams rootLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootLayoutParams);
		if (null == loadingImage) {
			AppLogger.error(StringFog.decrypt(""),
			                        StringFog.decrypt("")
			);
			loadingImage = new ImageView(activity);
		}
		final float scale = activity.getResources().getDisplayMetrics().density;
		final int percent = ((StringFog.decrypt("").equals(loadingType)) ? 80 : 160);
		final int dpAsPixels = (int)((percent * scale) + 0.5f);

		LayoutParams centeredLayoutParams = new LayoutParams(
			dpAsPixels, dpAsPixels
		);
		centeredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingImage.setLayoutParams(centeredLayoutParams);
		if (StringFog.decrypt("").equals(loadingType)) {
			if (null == loadingLayout) {
				try {
					loadingLayout = new RelativeLayout(activity);
					loadingLayout.setLayoutParams(new LayoutParams(
						(int)(((180 * scale) + 0.5f)), (int)(((180 * scale) + 0.5f))));
					InputStream is = activity.getAssets().open(StringFog.decrypt(""));
					if (is == null) {
						AppLogger.error(StringFog.decrypt(""),
						                        StringFog.decrypt(""));
					}
					else {
						Bitmap bitmap = BitmapFactory.decodeStream(is);
						BitmapDrawable d = new BitmapDrawable(bitmap);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							loadingLayout.setBackground(d);
						}
						else {
							loadingLayout.setBackgroundDrawable(d);
						}
						LayoutParams lp = (LayoutParams)loadingLayout.getLayoutParams();
						lp.addRule(RelativeLayout.CENTER_IN_PARENT);
						rootLayout.addView(loadingLayout);
						loadingLayout.addView(loadingImage);
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					AppLogger.error(StringFog.decrypt(""),
					                        ex.getMessage()
					);
				}
			}
		}
		else {
			if (null == loadingLayout) {
				loadingLayout = new RelativeLayout(activity);
				loadingLayout.setLayoutParams(rootLayoutParams);
				rootLayout.addView(loadingLayout);
				loadingLayout.addView(loadingImage);
			}
		}
		// popup window has not been instantiated, do so now.
		if (null == popupWindow) {
			popupWindow = new PopupWindow(rootLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}

		// try to show the popup within the current activity.
		View v = activity.getWindow().findViewById(android.R.id.content);
		if (v != null)
			v.post(new PopupShower(this, v));
		// set properties so no clicks will be handled by the PopupWindow, instead they go to the underlying activity
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setTouchable(false);
		// start main animation
		loadingLayout.startAnimation(fadeInAnimation);
		if (StringFog.decrypt("").equals(loadingType)) {
			try {
				Bitmap primeBitmap = BitmapFactory.decodeStream(activity.getAssets().open(assetName));
				loadingImage.setImageBitmap(primeBitmap);
				Animation animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				                                          RotateAnimation.RELATIVE_TO_SELF, 0.5f
				);
				animation.setDuration(900);
				animation.setFillAfter(true);
				// spin forever.
				animation.setRepeatCount(Animation.INFINITE);
				animation.setRepeatMode(Animation.INFINITE);
				animation.setInterpolator(new LinearInterpolator());
				loadingImage.startAnimation(animation);
			}
			catch (Exception ex) {
				ex.printStackTrace();
				AppLogger.error(StringFog.decrypt(""),
				                        StringFog.decrypt("") + ex.getMessage()
				);
			}
		}
		else {
			String frames[];
			try {
				if (null == frameAnimation) {
					frameAnimation = new AnimationDrawable();
					frames = activity.getAssets().list(assetName);
					for (int index = 0; index < frames.length; index++) {
						Bitmap primeBitmap = BitmapFactory.decodeStream(activity.getAssets().open(
							assetName + File.separator + frames[index]));
						BitmapDrawable drawable = new BitmapDrawable(primeBitmap);
						frameAnimation.addFrame(drawable, 30);
					}
					frameAnimation.setOneShot(false);
					loadingImage.setBackgroundDrawable(frameAnimation);
				}
				AppLogger.error(StringFog.decrypt(""),
				                        StringFog.decrypt("")
				);
				frameAnimation.start();
			}
			catch (Exception ex) {
				ex.printStackTrace();
				AppLogger.error(StringFog.decrypt(""),
				                        StringFog.decrypt("") + ex.getMessage()
				);
			}
		}
	}

	/**
	 * Hides the popup if it exists and is showing.
	 */
	public void dismiss() {
		shouldShow = false;
		AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
		if ((null != popupWindow) && popupWindow.isShowing()) {
			AppLogger.error(StringFog.decrypt(""),
			                        StringFog.decrypt("")
			);
			if ((null != activity) && !activity.isFinishing()) {
				AppLogger.error(StringFog.decrypt(""),
				                        StringFog.decrypt("")
				);
				try {
					clearAnimations();
					popupWindow.dismiss();
				}
				catch (Exception e) {
					e.printStackTrace();
					AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
				}
			}
		}
	}

	/**
	 * Clears all animations from the underlying layout (if it exists). This will cancel the loading picture
	 * from spinning.
	 */
	public void clearAnimations() {
		if (null != loadingLayout) {
			loadingLayout.clearAnimation();
		}
		if (null != loadingImage) {
			loadingImage.clearAnimation();
		}
	}
}
