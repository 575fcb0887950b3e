/*
 * Defines the base of an ad module. Subclasses supply the init, load and show steps, which each
 * take the host Activity, and a release step that takes none. The base class itself only holds a
 * public boolean flag and a LoadFailedListener callback, which callers set and read through plain
 * accessors.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

public abstract class AbstractAdModule {
	private static String TAG = "brideRel.flexibilityIconRelational.serialEnd.lrus2mw8o";
	/**
	 * Starts false. This class only stores the flag and does not act on it.
	 */
	public boolean bIsShowOnCocosAct = false;
	
	public void setbIsShowOnCocosAct(boolean bIsShowOnCocosAct) {
		this.bIsShowOnCocosAct = bIsShowOnCocosAct;
	}
	public abstract void initAd(Activity mAct);
	public abstract void loadAd(Activity mAct);
	public abstract void showAd(Activity mAct);
	public abstract void release();
	
	public LoadFailedListener returnAppAdCallBack;

	/**
	 * @return the returnAppAdCallBack
	 */
	public LoadFailedListener getReturnAppAdCallBack() {
		return returnAppAdCallBack;
	}

	/**
	 * @param returnAppAdCallBack the returnAppAdCallBack to set
	 */
	public void setReturnAppAdCallBack(LoadFailedListener returnAppAdCallBack) {
		this.returnAppAdCallBack = returnAppAdCallBack;
	}
}
