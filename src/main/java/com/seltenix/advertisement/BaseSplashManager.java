package com.seltenix.advertisement;

import android.app.Activity;

/**
 * Base of the splash shown when the app comes back to the foreground.
 */
public abstract class BaseSplashManager {

    public abstract void initChangeToForegoundSplashAd(Activity activity);

    public abstract void loadChangeToForegoundSplashAd(long delayTime);

    public abstract void showChangeToForegoundSplash();

    public abstract boolean isChangeToForegoundSplasReady();
}
