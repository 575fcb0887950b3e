/*
 * Adds a negative button with the stored text to the shared derStl.s_nativeDialog builder and
 * attaches a cancel listener; both report result 2 for the current dialogId.
 */
package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShowNegativeButtonTask implements Runnable {
    final String text;

    ShowNegativeButtonTask(String string) {
        this.text = string;
    }

    @Override
    public void run() {
        derStl.ensureDialogBuilder();

        AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + this.text);


        // A later call with new text replaces the earlier negative button on the builder.
        derStl.s_nativeDialog.setNegativeButton(this.text, new NegativeClickListener(this));
        // cancelling the dialog reports the same result as the negative button
        derStl.s_nativeDialog.setOnCancelListener(new CancelListener(this));
    }
}
