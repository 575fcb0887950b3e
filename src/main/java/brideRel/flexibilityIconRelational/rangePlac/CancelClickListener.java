package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.mecSp.constructFileIm.implementationDebugNat;

class CancelClickListener implements View.OnClickListener {
    final SimpleDialogBuilder builder;
    final SimpleDialog dialog;

    CancelClickListener(SimpleDialogBuilder builder, SimpleDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        implementationDebugNat.borderCo(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
