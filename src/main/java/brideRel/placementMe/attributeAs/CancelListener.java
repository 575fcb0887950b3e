/*
 * Reports cancellation of the native dialog as result 2, the same code the negative button sends.
 */
package brideRel.placementMe.attributeAs;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    CancelListener(ShowNegativeButtonTask paramShowNegativeButtonTask) {}

    @Override
    public void onCancel(DialogInterface dialog) {
        derStl.queueDimensions(derStl.dialogId, 2);
    }
}
