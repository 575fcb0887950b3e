/*
 * Handles a tap on the decline control of the privacy dialog. A config value read through
 * suppIfContext picks one of two paths. On the first, the decline is final: the given cancel
 * listener runs, or the dialog closes and the activity finishes and redirects. On the second, the
 * dialog stays open, its text is rebuilt with colored link spans, the title is replaced and the
 * activity's decline counters rise; reaching a configured limit calls suppIfContext.exitGame, and
 * from the second decline on a centered toast appears.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.procedurePoCons.res.StringIds;
import brideRel.placementMe.attributeAs.suppIfContext;

// 不同意隐私协议监听器
class PrivacyClickListener implements View.OnClickListener {

    /**
     * Activity whose counters, toast field, span helper and context this listener uses.
     */
    final PrivacyDialogActivity privacyDialogActivity;
    /**
     * Optional listener that takes over the final-decline path; when it is null, the dialog is
     * dismissed here instead.
     */
    final View.OnClickListener cancel;
    final AlertDialog dialog;
    /**
     * Text rebuilt on the non-final path; it must be non-null because contains() is called on it.
     */
    final String privacyContent;
    final TextView contentView;
    final TextView titleView;
    /**
     * Title put into titleView on the non-final path.
     */
    final String privacyTitle;

    PrivacyClickListener(PrivacyDialogActivity privacyDialogActivity, View.OnClickListener cancel, AlertDialog dialog, String privacyContent, TextView contentView, TextView titleView, String privacyTitle) {
        this.privacyDialogActivity = privacyDialogActivity;
        this.cancel = cancel;
        this.dialog = dialog;
        this.privacyContent = privacyContent;
        this.contentView = contentView;
        this.titleView = titleView;
        this.privacyTitle = privacyTitle;
    }

    @Override
    public void onClick(View v) {
        // Every tap is reported first, before either path is chosen.
        RequestInfoManager.getInstance().sendUserOperInfo(privacyDialogActivity.getApplicationContext(), StringFog.decrypt(""), StringFog.decrypt(""));
        // The config string is fetched on each tap, so a change takes effect on the next decline.
        if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt(""), privacyDialogActivity))) {
            if (cancel != null) {
                cancel.onClick(v);
            } else {
                dialog.dismiss();
                RequestInfoManager.getInstance().sendUserOperInfo(privacyDialogActivity.getApplicationContext(), StringFog.decrypt(""), StringFog.decrypt(""));
                privacyDialogActivity.finishAndRedirect();
            }
        } else {
            RequestInfoManager.getInstance().sendUserOperInfo(privacyDialogActivity.getApplicationContext(), StringFog.decrypt(""), StringFog.decrypt(""));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            spannableStringBuilder.append(privacyContent);
            PrivacyLinkSpan termsLinkSpan = new PrivacyLinkSpan(this);
            PrivacyLinkSpan policyLinkSpan = new PrivacyLinkSpan(this);
            // The two branches differ only in which marker they look for; the first match wins,
            // and if neither marker is present the text is shown without link spans.
            if (privacyContent.contains(StringFog.decrypt(""))) {

                ForegroundColorSpan foreSpan = new ForegroundColorSpan(Color.parseColor(StringFog.decrypt("")));
                // The terms span is applied before the policy span, each with its own color.
                privacyDialogActivity.setKeySpan(StringFog.decrypt(""), spannableStringBuilder, termsLinkSpan, foreSpan, privacyContent);
                ForegroundColorSpan foreSpan2 = new ForegroundColorSpan(Color.parseColor(StringFog.decrypt("")));
                privacyDialogActivity.setKeySpan(StringFog.decrypt(""), spannableStringBuilder, policyLinkSpan, foreSpan2, privacyContent);
            } else if (privacyContent.contains(StringFog.decrypt(""))) {
                ForegroundColorSpan foreSpan = new ForegroundColorSpan(Color.parseColor(StringFog.decrypt("")));
                privacyDialogActivity.setKeySpan(StringFog.decrypt(""), spannableStringBuilder, termsLinkSpan, foreSpan, privacyContent);
                ForegroundColorSpan foreSpan2 = new ForegroundColorSpan(Color.parseColor(StringFog.decrypt("")));
                privacyDialogActivity.setKeySpan(StringFog.decrypt(""), spannableStringBuilder, policyLinkSpan, foreSpan2, privacyContent);

            }


            // Needed for clickable spans in the text to respond to taps; without it they are drawn
            // but do nothing.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText((spannableStringBuilder));

            titleView.setText(privacyTitle);
            // The counter lives on the activity, so it persists across taps and is shared with
            // anything else holding the activity.
            privacyDialogActivity.clickCancelTimes++;
            int requestTimes = 0;
            // Example: a config value of 3 makes the third decline call exitGame; an unparsable
            // value falls back to 99999, which in practice disables the exit.
            try {
                requestTimes = Integer.parseInt(suppIfContext.getConfigString(StringFog.decrypt(""), privacyDialogActivity));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
                requestTimes = 99999;
            }
            // The limit is checked before the toast, so the toast code below still runs after
            // exitGame is called.
            if (privacyDialogActivity.clickCancelTimes >= requestTimes) {
                suppIfContext.exitGame(privacyDialogActivity);
            }
            // The first decline shows no toast; from the second on, any earlier toast is cancelled
            // first so messages do not queue up.
            if (privacyDialogActivity.clickCancelTimes > 1) {
                if (privacyDialogActivity.mToast != null) {
                    privacyDialogActivity.mToast.cancel();
                    privacyDialogActivity.mToast = null;
                }

                privacyDialogActivity.mToast = Toast.makeText(privacyDialogActivity, StringIds.privacy_disagree_tip, Toast.LENGTH_LONG);
                // 吐司居中
                privacyDialogActivity.mToast.setGravity(Gravity.CENTER, 0, 0);
                privacyDialogActivity.mToast.show();
            }
            RequestInfoManager.getInstance().sendUserOperInfo(privacyDialogActivity.getApplicationContext(), StringFog.decrypt(""), StringFog.decrypt(""));
            // count rises on every non-final decline, alongside clickCancelTimes.
            privacyDialogActivity.count++;
        }
    }
}
