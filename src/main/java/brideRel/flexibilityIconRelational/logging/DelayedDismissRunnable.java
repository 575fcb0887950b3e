/*
 * Logs under the LoadingDialogUtils tag, then dismisses through LoadingDialogUtils.dismiss when
 * run.
 */
package brideRel.flexibilityIconRelational.logging;

import com.seltenix.template.StringFog;

final class DelayedDismissRunnable implements Runnable {
	
	@Override
	public void run() {
		AppLogger.info(LoadingDialogUtils.TAG, StringFog.decrypt(""));
		LoadingDialogUtils.dismiss();

	}

}
