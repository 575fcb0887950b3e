package brideRel.placementMe.attributeAs;

import android.widget.EditText;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * This class implements the creation of an input view for input dialogs in the UIThread of the Activity.
 */
final class CreateInputViewTask implements java.lang.Runnable {

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        derStl.ensureDialogBuilder();

        if (derStl.inputView == null) {
            AppLogger.debug(derStl.class.getName(), StringFog.decrypt(""));

            derStl.inputView = new EditText(liteProcedure.getActivity());
            ((EditText) derStl.inputView).setSingleLine(true);

            derStl.s_nativeDialog.setView(derStl.inputView);
        }
    }
}
