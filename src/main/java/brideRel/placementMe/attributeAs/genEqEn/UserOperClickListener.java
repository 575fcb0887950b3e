/*
 * Dialog button listener that records a user operation, asks LaunchActivity for all permissions
 * with code 100100, and then requests overlay permission when a config value contains a set marker
 * and the permission is not yet granted.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.placementMe.attributeAs.suppIfContext;

/**
* Dialog 按钮监听：点击打开设备信息获取权限
 * */
class UserOperClickListener implements DialogInterface.OnClickListener {

    final LaunchActivity launchActivity;
    UserOperClickListener(LaunchActivity activity){
        launchActivity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        RequestInfoManager.getInstance().sendUserOperInfo(launchActivity.getApplicationContext(),StringFog.decrypt(""),StringFog.decrypt(""));//记录用户操作

        launchActivity.requestAllPermissions(100100);//弹出权限申请

        //开启悬浮窗权限
        String subRank = suppIfContext.getConfigString(StringFog.decrypt(""), launchActivity);
        // An empty or missing config value skips the overlay check entirely, while the permission
        // request above has already been made.
        if (!TextUtils.isEmpty(subRank)) {
            if (subRank.contains(StringFog.decrypt(""))) {
                if (!launchActivity.hasOverlayPermission(launchActivity)) {
                    launchActivity.requestOverlayPermission();//申请悬浮窗权限
                }
            }
        }
    }
}
