/*
 * Launch screen that shows a dialog on creation whose positive and negative buttons are handled by
 * UserOperClickListener and ExitDialogClickListener; it also provides helpers to request every
 * manifest permission not yet granted, to check overlay permission, and to open the system
 * overlay-permission screen for this package.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.seltenix.template.StringFog;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：申请清单中声明的权限与悬浮窗权限
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(StringFog.decrypt(""))
                .setPositiveButton(StringFog.decrypt(""), new UserOperClickListener(this))
                .setNegativeButton(StringFog.decrypt(""), new ExitDialogClickListener(this))
                .show();
    }

    /**
     * 申请清单中声明、尚未授予的全部权限
     */
    void requestAllPermissions(int requestCode) {
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none, which leaves the list
            // empty.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Nothing is requested when all are granted, so no onRequestPermissionsResult callback
        // follows for requestCode.
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    void requestOverlayPermission() {
        // The package: Uri opens the settings page for this app directly rather than the full list
        // of apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
