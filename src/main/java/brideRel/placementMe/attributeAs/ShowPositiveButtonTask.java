/*
 * Adds a positive button with the stored text to the shared derStl.s_nativeDialog builder after
 * calling derStl.ensureDialogBuilder; clicks report result 0 through PositiveClickListener.
 */
package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class ShowPositiveButtonTask implements Runnable {
    final String text;

    ShowPositiveButtonTask(String string) {
        this.text = string;
    }

    @Override
    public void run() {
        derStl.ensureDialogBuilder();

        AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + this.text);


        derStl.s_nativeDialog.setPositiveButton(this.text, new PositiveClickListener(this));
    }
}
