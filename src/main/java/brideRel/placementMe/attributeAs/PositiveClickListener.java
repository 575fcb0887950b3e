/*
 * Reports a positive-button click on the native dialog by queuing result 0 for the current
 * derStl.dialogId.
 */
package brideRel.placementMe.attributeAs;

import android.content.DialogInterface;

class PositiveClickListener implements android.content.DialogInterface.OnClickListener {
    PositiveClickListener(ShowPositiveButtonTask paramShowPositiveButtonTask) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        derStl.queueDimensions(derStl.dialogId, 0);
    }
}
