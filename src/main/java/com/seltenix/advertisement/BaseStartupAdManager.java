package com.seltenix.advertisement;

import android.app.Activity;

/**
 * Base of the splash shown at a cold start.
 */
public abstract class BaseStartupAdManager {

    public abstract void initStartupSplashAd(Activity activity);

    public abstract void loadStartupSplashAd(long delayTime);

    public abstract void showStartupSplash();

    public abstract boolean isStartupSplasReady();
}
