package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.mecSp.constructFileIm.implementationDebugNat;

class CancelClickListener implements View.OnClickListener {
    final SimpleDialogBuilder builder;
    final AdDialog2 dialog;

    CancelClickListener(SimpleDialogBuilder builder, AdDialog2 dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
