/*
 * Shows a privacy-consent dialog that cannot be cancelled, and can record consent and start the
 * activity named in the launching intent. onCreate restores the stored disagree-click count and
 * calls showPrivacyDialog, which builds the dialog through showDialog. showDialog colours keywords
 * in the content with setKeySpan so taps on them open PrivacyLinkSpan, and wires confirm to
 * DismissClickListener and cancel to PrivacyClickListener. The count field is written back in
 * onPause and reported by finishAndRedirect. PrefsHelper is set up with this activity before its
 * preferences are read.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.procedurePoCons.res.StringIds;
import brideRel.flexibilityIconRelational.procedurePoCons.res.ViewIds;
import brideRel.flexibilityIconRelational.procedurePoCons.res.LayoutIds2;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;

public class PrivacyDialogActivity extends Activity implements View.OnClickListener {
    private static final String unusedStringKey =
    StringFog.decrypt("");
    private static final String DISAGREE_CLICK_COUNT =
            StringFog.decrypt("");
    int clickCancelTimes = 0;
    /**
     * Disagree-click counter; package-private, so other classes in this package can read or change
     * it between onCreate and onPause.
     */
    int count = 0;
    Toast mToast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsHelper.getInstance(this);
        // Defaults to 0 when nothing has been stored yet, as on a first launch.
        count = PrefsHelper.getPrefs().getInt(DISAGREE_CLICK_COUNT, 0);
        showPrivacyDialog();
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back presses are only logged; because the method returns true without calling super, no
        // key event of any kind reaches the normal dispatch, so Back cannot close this screen.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent
                .KEYCODE_BACK){
            AppLogger.debug(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putInt(DISAGREE_CLICK_COUNT, count);
        // commit writes synchronously, so the count is on disk before onPause returns rather than
        // queued.
        editor.commit();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sends the report first; a null activity then returns without posting AppInfoDialogTask to
     * that activity's UI thread.
     */
    private void showAppInfoDialog(Activity activity) {
        RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),
                StringFog.decrypt(""),
                StringFog.decrypt(""));
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new
                AppInfoDialogTask(this, activity));
    }

    private void recordBorder() {
        implementationDebugNat.sendEvent(StringFog.decrypt(""),
                "");
    }

    /**
     * Reports the count appended to the operation text, stores a boolean flag as true, sends an
     * event, then starts the activity named by an intent extra if one is given; finish runs on
     * every path.
     */
    final    void finishAndRedirect() {
        RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),
                StringFog.decrypt(""),
                StringFog.decrypt("") + count);
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putBoolean(StringFog.decrypt(""), true);
        editor.commit();
        recordBorder();
        Intent intent = getIntent();
        String mainActivity = intent.getStringExtra(StringFog.decrypt(""));
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string; in either
        // case no activity is started and only finish runs.
        if (!TextUtils.isEmpty(mainActivity)) {
            Intent intentActivity = new Intent();
            // The class name is looked up inside this app's own package, so the target must be
            // declared by this app.
            intentActivity.setClassName(getPackageName(), mainActivity);
            RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            startActivity(intentActivity);
            RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }

        finish();
    }

    private void showPrivacyDialog() {
        // The cancel handler receives this listener, while showDefaultDialog passes null instead;
        // that is the only difference between the two paths.
        showDialog(new PrivacyDialogClickListener(this));
    }

    private void showDefaultDialog(){
        showDialog(null);
    }
    private void showDialog(View.OnClickListener clickListener){
        RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),
                StringFog.decrypt(""),
                StringFog.decrypt(""));
        View dialogView = LayoutInflater.from(this).inflate(LayoutIds2
                .dialog_privacy, null);
        // The privacy_content resource is a format string that receives the app's visible label as
        // its argument.
        String privacyContent = getString(StringIds.privacy_content,
                getApplicationInfo().loadLabel(getPackageManager()).toString());

        String privacyContentCancel = getString(StringIds.privacy_content2);

        String privacyTitleCancel = getString(StringIds.privacy_title2);
        // replaceAll treats its first argument as a regular expression, so each marker is matched
        // as a pattern before being turned into a newline or a tab.
        privacyContent = privacyContent.replaceAll(StringFog.decrypt(""),
                "\n").replaceAll(StringFog.decrypt(""), "\t");
        privacyContentCancel = privacyContentCancel.replaceAll(StringFog.decrypt(""), "\n").replaceAll(StringFog.decrypt(""), "\t");
        final TextView tv_content = (TextView) dialogView.findViewById(ViewIds.tv_content);
        final TextView tvTitle = (TextView) dialogView.findViewById(ViewIds.tv_title);
        // The builder holds exactly privacyContent, so the indexes setKeySpan finds in
        // privacyContent line up with the builder's characters.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(privacyContent);
        ClickableSpan clickableSpan = new PrivacyLinkSpan(this);

        // A separate instance for the second keyword is needed because setting an already attached
        // span object again moves it rather than copying it.
        ClickableSpan clickableSpanPolicy = new PrivacyLinkSpan(this);
        // Which keyword pair gets styled depends on which marker the content contains; if it
        // contains neither, the text is shown with no spans at all.
        if(privacyContent.contains(StringFog.decrypt(""))) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color
                    .parseColor(StringFog.decrypt("")));
            setKeySpan(StringFog.decrypt(""),
                builder, clickableSpan, foregroundColorSpan, privacyContent);
            ForegroundColorSpan foregroundColorSpanPolicy = new ForegroundColorSpan(Color
                    .parseColor(StringFog.decrypt("")));
            setKeySpan(StringFog.decrypt(""), builder,
                    clickableSpanPolicy, foregroundColorSpanPolicy, privacyContent);
        } else if (privacyContent.contains(StringFog.decrypt(""))) {
            {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color
                        .parseColor(StringFog.decrypt("")));
                setKeySpan(StringFog.decrypt(""),
                        builder, clickableSpan, foregroundColorSpan, privacyContent);
            }
            {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color
                        .parseColor(StringFog.decrypt("")));
                setKeySpan(StringFog.decrypt(""),
                        builder, clickableSpanPolicy, foregroundColorSpan, privacyContent);
            }
        }
        // Without LinkMovementMethod the TextView would ignore taps on ClickableSpan ranges.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(builder);
        final AlertDialog mDialog = new AlertDialog.Builder(PrivacyDialogActivity.this)
                .setCancelable(false)
                .create();
        dialogView.findViewById(ViewIds.tv_confirm).
                setOnClickListener(new DismissClickListener(this, mDialog));
        dialogView.findViewById(ViewIds.tv_cancle).
                setOnClickListener(new PrivacyClickListener(this, clickListener, mDialog,
                        privacyContentCancel, tv_content, tvTitle, privacyTitleCancel));
        Window window = mDialog.getWindow();
        hideBottomUIMenu(window);
        mDialog.show();
        // Content is set after show, once the dialog has installed its own layout, so dialogView
        // replaces it.
        window.setContentView(dialogView);
        window.setGravity(Gravity.CENTER);
        RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),
                StringFog.decrypt(""),
                StringFog.decrypt(""));

    }


    protected void hideBottomUIMenu(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 000000 is an octal literal equal to 0, which as a colour is fully transparent.
        window.setStatusBarColor(000000);
    }

    /**
     * Attaches both spans to each range in builder where key occurs, scanning privacyContent. For
     * example, a key of length 4 found at index 10 gets spans over 10 to 14, and the next search
     * starts at 14. key must be non-empty, because start advances by key.length().
     */
    final void setKeySpan(String key, SpannableStringBuilder builder, ClickableSpan
            clickableSpan, ForegroundColorSpan foregroundColorSpan, String privacyContent){
        int start = 0;
        int j;
        while(privacyContent.indexOf(key, start) != -1) {

            j = privacyContent.indexOf(key, start);
            builder.setSpan(clickableSpan, j, j + key.length(), Spanned
                    .SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(foregroundColorSpan, j, j + key.length(), Spanned
                    .SPAN_INCLUSIVE_INCLUSIVE);
            start = j + key.length();
        }
    }
}
