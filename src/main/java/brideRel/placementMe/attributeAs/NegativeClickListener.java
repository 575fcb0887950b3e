/*
 * Reports a negative-button click on the native dialog by queuing result 2 for the current
 * derStl.dialogId.
 */
package brideRel.placementMe.attributeAs;

import android.content.DialogInterface;

class NegativeClickListener implements android.content.DialogInterface.OnClickListener {
    NegativeClickListener(ShowNegativeButtonTask paramShowNegativeButtonTask) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        derStl.queueDimensions(derStl.dialogId, 2);
    }
}
