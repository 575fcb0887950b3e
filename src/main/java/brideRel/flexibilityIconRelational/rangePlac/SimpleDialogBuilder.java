/*
 * Builds an AdDialog2 from the custom_dialog layout with a title and two buttons, all taken from
 * string resources. The cancel click, confirm click, show and dismiss events go to listener
 * objects that each receive this builder, through which they can reach context and adpushListener.
 * The setters must run before create, because create reads the texts at that moment.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.seltenix.adpush.R;

public class SimpleDialogBuilder {
    /**
     * Stays null unless setAdpushListener is called, and the listener objects read it through the
     * builder.
     */
    LockCallback adpushListener = null;
    Context context;
    private CharSequence title;
    private CharSequence negativeText;
    private CharSequence positiveText;

    public SimpleDialogBuilder(Context context) {
        this.context = context;
    }

    public void setAdpushListener(LockCallback adpushListener) {
        this.adpushListener = adpushListener;
    }

    public SimpleDialogBuilder setTitle(int titleId) {
        // getText keeps any styling in the resource, and an unknown id throws
        // Resources.NotFoundException.
        this.title = context.getText(titleId);
        return this;
    }

    public SimpleDialogBuilder setNegativeButton(int textId) {
        this.negativeText = context.getText(textId);
        return this;
    }

    public SimpleDialogBuilder setPositiveButton(int textId) {
        this.positiveText = context.getText(textId);
        return this;
    }

    public AdDialog2 create() {
        AdDialog2 dialog = new AdDialog2(context, R.style.adpush_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        TextView titleView = dialog.findViewById(R.id.custom_title);
        // A text that was never set stays null, and TextView shows null as empty text.
        titleView.setText(title);
        Button negativeButton = dialog.findViewById(R.id.custom_cancel);
        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(new CancelClickListener(this, dialog));
        Button positiveButton = dialog.findViewById(R.id.custom_confirm);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new AdCloseClickListener(this, dialog));
        dialog.setOnShowListener(new DialogShowListener(this));
        dialog.setOnDismissListener(new DialogDismissListener(this));
        return dialog;
    }
}
