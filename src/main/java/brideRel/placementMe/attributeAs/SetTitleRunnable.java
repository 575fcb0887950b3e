/*
 * Sets the title of the shared derStl.s_nativeDialog builder to the stored string, after first
 * calling derStl.ensureDialogBuilder.
 */
package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class SetTitleRunnable implements Runnable {
    final String title;

    SetTitleRunnable(String string) {
        this.title = string;
    }

    @Override
    public void run() {
        derStl.ensureDialogBuilder();

        AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + this.title);


        derStl.s_nativeDialog.setTitle(this.title);
    }
}
