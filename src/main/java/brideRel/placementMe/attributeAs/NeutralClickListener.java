/*
 * Reports a neutral-button click on the native dialog by queuing result 1 for the current
 * derStl.dialogId.
 */
package brideRel.placementMe.attributeAs;

import android.content.DialogInterface;

class NeutralClickListener implements android.content.DialogInterface.OnClickListener {

    NeutralClickListener(NeutralButtonRunnable paramNeutralButtonRunnable) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        derStl.queueDimensions(derStl.dialogId, 1);
    }
}
