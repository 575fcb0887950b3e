/*
 * Runnable that chooses the action to take when the user returns to the app and runs it on the
 * main thread. If the return-event flag is set and a config string matches, it calls
 * checkRemoteSwitch. Otherwise, if a client message value parses as true, it shows the native ad
 * popup; failing that, it again calls checkRemoteSwitch. When called off the main thread, each
 * branch posts a task to the current activity's UI thread.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;
import android.os.Looper;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

import brideRel.placementMe.attributeAs.suppIfContext;

final class ReturnAdDispatchTask implements Runnable {
    @Override
    public void run() {
        Activity activity;
        Looper looper;
        if (buiConcHyp.s_bReturnAppEventLabelTag && StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
        	activity = ActivityTracker.getCurrentActivity(); {
        	looper = Looper.myLooper();
        	// This comparison of Loopers tells whether the code is on the UI thread. On a thread
        	// with no Looper, myLooper returns null, which also takes the posting path.
        	if (looper == Looper.getMainLooper()) {
        // this is the main thread
        		ReturnAppAdManager.delegate.checkRemoteSwitch(); }
        else {
        // this is a background thread
				activity.runOnUiThread(new MainThreadShowTask(this));}}}

				else if (Boolean.parseBoolean(AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""), StringFog.decrypt("")))) {
			// Boolean.parseBoolean is true only for the text "true", ignoring case. A null or any
			// other value falls through to the last branch.
			activity = ActivityTracker.getCurrentActivity(); {
     		looper = Looper.myLooper();
        	if (looper == Looper.getMainLooper()) {
        // this is the main thread
				AdFacade.getNativeAdManager().showNativeAdPop(activity, false); }
        else {
        // this is a background thread
			activity.runOnUiThread(new ShowNativeAdPopTask(this, activity)); }}}
        else {
        	// The activity is used only on the background path, where a null current activity
        	// would throw NullPointerException.
        	activity = ActivityTracker.getCurrentActivity(); {
        	looper = Looper.myLooper();
        	if (looper == Looper.getMainLooper()) {
        // this is the main thread
				ReturnAppAdManager.delegate.checkRemoteSwitch(); }
        else {
        // this is a background thread
			activity.runOnUiThread(new DelayedInitRunnable(this)); }}}}
}
