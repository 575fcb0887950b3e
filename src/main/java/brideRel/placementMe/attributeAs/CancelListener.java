package brideRel.placementMe.attributeAs;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    CancelListener(ShowNegativeButtonTask paramShowNegativeButtonTask) {}

    @Override
    public void onCancel(DialogInterface dialog) {
        NativeDialogs.queueDimensions(NativeDialogs.counter, 2);
    }
}
