/*
 * Builds and shows a non-cancelable alert dialog titled with the app's own icon and label, with a
 * localized message and two buttons whose listeners receive this task, then sizes the dialog to
 * the screen. It is a Runnable, so whoever schedules it must post it to the thread that owns the
 * activity's views. Nothing is shown while the activity is finishing. Otherwise a failure while
 * showing or resizing is logged and reported through RequestInfoManager, and an event plus a
 * message are sent whether or not showing succeeded.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

// 显示带应用图标与名称的提示弹框
class AppInfoDialogTask implements Runnable {

    /**
     * Outer activity, used only for its application context when reporting user operations.
     */
    final PrivacyDialogActivity privacyDialogActivity;
    /**
     * Hosts the dialog and supplies the package manager, the resources and the window service.
     */
    final Activity activity;

    AppInfoDialogTask(PrivacyDialogActivity privacyDialogActivity, Activity activity) {
        this.privacyDialogActivity = privacyDialogActivity;
        this.activity = activity;
    }


    @Override
    public void run() {
        PackageManager pm = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(pm.getApplicationIcon(activity.getApplicationInfo())); // 获取应用图标
        builder.setTitle(pm.getApplicationLabel(activity.getApplicationInfo()));
        // 设置提示信息
        builder.setMessage(suppIfContext.getValueWithLanguageSuffix(StringFog.decrypt(""), activity));
        // 设置不可取消
        builder.setCancelable(false);
        // 设置否定按钮
        builder.setNegativeButton(suppIfContext.getValueWithLanguageSuffix(StringFog.decrypt(""), activity), new ConfirmClickListener(this));
        // 设置肯定按钮
        builder.setPositiveButton(suppIfContext.getValueWithLanguageSuffix(StringFog.decrypt(""), activity), new AgreeClickListener(this));
        // 创建弹框
        AlertDialog dialog = builder.create();
        // A finishing activity's window can no longer host a dialog, so in that case only the
        // state is logged.
        if (!activity.isFinishing()) {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + activity.isFinishing());
            // Showing and resizing share one try block, so a failure in either skips the success
            // report but not the event and message sent after the block.
            try {
                // 显示弹出窗口
                dialog.show();
                // 设置宽度
                // 获取窗口管理器
                WindowManager m = (WindowManager) activity.getSystemService(StringFog.decrypt(""));
                // 窗口信息对象
                DisplayMetrics dm = new DisplayMetrics();
                // 获取window信息
                m.getDefaultDisplay().getMetrics(dm);
                // 创建布局参数
                WindowManager.LayoutParams lp;
                // 获取当前窗口样式参数设置
                lp = dialog.getWindow().getAttributes();
                // 若为竖屏
                if (dm.heightPixels > dm.widthPixels) {
                    // 设置宽度为屏幕宽度0.9
                    lp.width = (int) (dm.widthPixels * 0.9); // 宽度设置为屏幕的  0.9
                } else {
                    // 横屏设置宽度为屏幕0.5
                    lp.width = (int) (dm.widthPixels * 0.5);
                }
                // Width example: a 1080x2340 portrait screen gives lp.width = 972, and a 2340x1080
                // landscape screen gives 1170; a square screen takes the landscape branch because
                // the test is strictly greater.
                AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + dm.widthPixels + StringFog.decrypt("") + lp.width);
                // 将布局参数重新赋值给窗口
                dialog.getWindow().setAttributes(lp);

                RequestInfoManager.getInstance().sendUserOperInfo(privacyDialogActivity.getApplicationContext(), StringFog.decrypt(""), StringFog.decrypt(""));
            } catch (Exception e) {
                AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + e.toString());
                e.printStackTrace();
                // The failure is reported with the exception message appended, in place of the
                // success report.
                RequestInfoManager.getInstance().sendUserOperInfo(privacyDialogActivity.getApplicationContext(), StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            }
            // Runs after the try block whether showing succeeded or failed.
            implementationDebugNat.sendEvent(StringFog.decrypt(""), "");
            liteProcedure.showMessage(StringFog.decrypt(""));
        } else {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + activity.isFinishing());
        }
    }
}
