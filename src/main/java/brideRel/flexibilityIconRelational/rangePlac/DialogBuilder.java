/*
 * Builds the adpush dialog. The button texts come from string resources through chained setters.
 * create then applies the dialog style and layout and turns off closing by outside taps. It puts
 * the negative text on the close button and the positive text on the top close button, and wires
 * each one to its own CloseClickListener holding this builder.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.content.Context;
import android.widget.Button;

import com.seltenix.adpush.R;

public class DialogBuilder {
    LockCallback adpushListener = null;
    Context context;
    private CharSequence negativeText;
    private CharSequence positiveText;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public void setAdpushListener(LockCallback adpushListener) {
        this.adpushListener = adpushListener;
    }

    public DialogBuilder setNegativeButton(int textId) {
        // getText keeps any styling of the string resource, since it returns a CharSequence rather
        // than a String.
        this.negativeText = context.getText(textId);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId) {
        this.positiveText = context.getText(textId);
        return this;
    }

    public AdDialog create() {
        AdDialog adDialog = new AdDialog(context, R.style.adpush_dialog);
        adDialog.setContentView(R.layout.adpush_dialog);
        // Only the two buttons can close the dialog; a tap outside it does nothing.
        adDialog.setCanceledOnTouchOutside(false);
        Button closeButton = adDialog.findViewById(R.id.adpush_close);
        closeButton.setText(negativeText);
        closeButton.setOnClickListener(new CloseClickListener(this, adDialog));
        Button closeTopButton = adDialog.findViewById(R.id.adpush_close_top);
        closeTopButton.setText(positiveText);
        closeTopButton.setOnClickListener(new CloseClickListener(this, adDialog));
        return adDialog;
    }
}
