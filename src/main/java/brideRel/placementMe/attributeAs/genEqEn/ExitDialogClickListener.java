/*
 * Dialog button listener that, whichever button it is attached to, makes the LaunchActivity
 * request all permissions with request code 100100.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.DialogInterface;

/**
* Dialog 按钮监听：点击打开设备信息获取权限
 * */
class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final LaunchActivity launchActivity;
    ExitDialogClickListener(LaunchActivity activity){
        launchActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        launchActivity.requestAllPermissions(100100);
    }
}
