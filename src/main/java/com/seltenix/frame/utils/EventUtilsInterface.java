/*
 * Single-method callback contract that receives an Activity to act on.
 */
package com.seltenix.frame.utils;

import android.app.Activity;

public interface EventUtilsInterface {
    void showFullscreenLogin(Activity activity);
}
