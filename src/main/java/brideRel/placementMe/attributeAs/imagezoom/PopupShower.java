/*
 * When run, shows the loading popup centred over the given view, unless a dismiss has cleared
 * shouldShow in the meantime.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.view.Gravity;
import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class PopupShower implements Runnable {

	final LoadingPopup loadingPopup;
	final View parentView;

	PopupShower(LoadingPopup loadingPopup, View parentView) {
		this.loadingPopup = loadingPopup;
		this.parentView = parentView;
	}

	@Override
	public void run() {
		// LoadingPopup.show posts this runnable, so dismiss can run first. Checking the flag stops
		// a hidden popup from reappearing.
		if (loadingPopup.shouldShow) {
			AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
			loadingPopup.popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		}
		else {
			AppLogger.error(StringFog.decrypt(""),
			                        StringFog.decrypt("")
			);
		}
	}
}
