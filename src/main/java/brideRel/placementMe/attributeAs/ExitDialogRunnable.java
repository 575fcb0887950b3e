/*
 * Builds and shows the app's exit confirmation dialog on the current activity, with the app's icon
 * and label and localized texts from suppIfContext.getValueWithLanguageSuffix. The dialog cannot
 * be dismissed by back or outside touch, so only its two buttons close it: the negative one goes
 * to ExitCancelListener and the positive one to ExitDialogClickListener. Once shown, the dialog is
 * sized to the screen, and then the registered ExitListener is told that it appeared. Nothing is
 * shown while the activity is finishing.
 */
package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ExitDialogRunnable implements Runnable {
    @Override
    public void run() {
        Activity activity = liteProcedure.getActivity();
        PackageManager pm = activity.getPackageManager();
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setIcon(pm.getApplicationIcon(activity.getApplicationInfo()));

        adb.setTitle(pm.getApplicationLabel(activity.getApplicationInfo()));
        adb.setMessage(suppIfContext.getValueWithLanguageSuffix(StringFog.decrypt(""), activity));
        adb.setCancelable(false);

        adb.setNegativeButton(suppIfContext.getValueWithLanguageSuffix(StringFog.decrypt(""), activity), new ExitCancelListener(this));

        adb.setPositiveButton(suppIfContext.getValueWithLanguageSuffix(StringFog.decrypt(""), activity), new ExitDialogClickListener(this));

        AlertDialog alertDialog = adb.create();

        // Showing a dialog on a finishing activity can fail with a window error, so in that case
        // this only logs.
        if (!activity.isFinishing()) {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + activity.isFinishing());

            try {
                alertDialog.show();

                WindowManager windowManager = (WindowManager) activity.getSystemService(StringFog.decrypt(""));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);

                // wider dialog in portrait, narrower in landscape
                WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                // Example: a 1080x2340 portrait screen gives a width of 972, while a 2340x1080
                // landscape screen gives 1170.
                if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
                    params.width = ((int) (0.9D * displayMetrics.widthPixels));
                } else {
                    params.width = ((int) (0.5D * displayMetrics.widthPixels));
                }
                AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + displayMetrics.widthPixels + StringFog.decrypt("") + params.width);


                // Applies the new width to the window of the dialog that is already shown.
                alertDialog.getWindow().setAttributes(params);
            } catch (Exception e) {
                AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + e.toString());

                e.printStackTrace();
            }
            // showDialog is called even when show or sizing threw, as long as the activity was not
            // finishing.
            if (suppIfContext.exitListener != null) {
                suppIfContext.exitListener.showDialog();
            }
        } else {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + activity.isFinishing());
        }
    }
}
