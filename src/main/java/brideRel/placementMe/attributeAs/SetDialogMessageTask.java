/*
 * Sets the message text on the shared dialog builder, first creating the builder through
 * ensureDialogBuilder so that the static s_nativeDialog is non-null when setMessage is called.
 */
package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class SetDialogMessageTask implements java.lang.Runnable {
    final String message;

    SetDialogMessageTask(final String message) {
        this.message = message;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        derStl.ensureDialogBuilder();
        AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + this.message);
        derStl.s_nativeDialog.setMessage(this.message);
    }
}
