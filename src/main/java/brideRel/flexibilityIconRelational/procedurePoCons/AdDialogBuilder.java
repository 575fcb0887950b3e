/*
 * Collects a title and two button labels, then create inflates an AdDialog from a theme and layout
 * found by resource name. It wires the buttons and dialog lifecycle to listener classes that each
 * receive this builder. Setters only store values, which take effect at the next create; a dialog
 * already created is not changed. show creates and shows a new dialog on every call.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.rangePlac.LockCallback;

public class AdDialogBuilder {

    /**
     * Package-visible so listeners given this builder can reach it; null unless setAdpushListener
     * is called, and that setter returns nothing, so it cannot sit in a setter chain.
     */
    LockCallback adpushListener = null;
    private Context context;
    private CharSequence title;
    private CharSequence negativeText;
    private CharSequence positiveText;

    public AdDialogBuilder(Context context) {
        this.context = context;
    }

    public void setAdpushListener(LockCallback adpushListener) {
        this.adpushListener = adpushListener;
    }

    public AdDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AdDialogBuilder setTitle(int titleId) {
        this.title = context.getText(titleId);
        return this;
    }

    public AdDialogBuilder setPositiveButton(CharSequence text) {
        this.positiveText = text;
        return this;
    }

    public AdDialogBuilder setPositiveButton(int textId) {
        this.positiveText = context.getText(textId);
        return this;
    }

    public AdDialogBuilder setNegativeButton(CharSequence text) {
        this.negativeText = text;
        return this;
    }

    public AdDialogBuilder setNegativeButton(int textId) {
        this.negativeText = context.getText(textId);
        return this;
    }

    public AdDialog create() {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        AdDialog adDialog =
                new AdDialog(context, resources.getIdentifier(StringFog.decrypt(""),
                        StringFog.decrypt(""), packageName));
        adDialog.setContentView(resources.getIdentifier(StringFog.decrypt(""),
                StringFog.decrypt(""), packageName));
        // Taps outside the window do not dismiss it, but the back key can still cancel it, which
        // reaches ExitDialogCancelListener.
        adDialog.setCanceledOnTouchOutside(false);

        TextView titleTextView = adDialog.findViewById(resources
                .getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        // A title never set is null, which TextView shows as empty text; the button labels below
        // behave the same.
        titleTextView.setText(title);
        adDialog.setOnCancelListener(new ExitDialogCancelListener(this));

        Button negativeButton = adDialog.findViewById(resources
                .getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        negativeButton.setText(negativeText);
        // Both button listeners get the dialog itself so they can dismiss it before acting.
        negativeButton.setOnClickListener(new DialogNegativeListener(this, adDialog));
        Button positiveButton = adDialog.findViewById(resources
                .getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName));
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new DialogPositiveListener(this, adDialog));
        adDialog.setOnShowListener(new ExitDialogShowListener(this));
        adDialog.setOnDismissListener(new ExitDialogDismissListener(this));

        return adDialog;
    }

    public AdDialog show() {
        AdDialog adDialog = create();
        adDialog.show();
        return adDialog;
    }
}
