package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * This class implements the task for showing the dialog in the UIThread of the Activity.
 */
final class ShowDialogTask implements java.lang.Runnable {

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        derStl.ensureDialogBuilder();

        if (derStl.s_nativeDialog != null) {
            AppLogger.debug(derStl.class.getName(), StringFog.decrypt(""));
            derStl.s_nativeDialog.show();
            derStl.dialogNotCreated = true;
        }
    }
}
