package brideRel.flexibilityIconRelational.procedurePoCons;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

// Refreshes the exit dialog with the native ad while the dialog is still showing.
class ExitAppRunnable implements Runnable {


    private final GameActivity activity;

    ExitAppRunnable(GameActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        if (activity.exitappDialog.isShowing()) {

            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            activity.exitappDialog.display(activity.nativeAdManager);

        } else {

            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));

        }

    }
}
