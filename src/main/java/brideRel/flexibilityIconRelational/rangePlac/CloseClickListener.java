package brideRel.flexibilityIconRelational.rangePlac;

import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.mecSp.constructFileIm.implementationDebugNat;

class CloseClickListener implements View.OnClickListener {
    final DialogBuilder builder;
    final AdDialog dialog;

    CloseClickListener(DialogBuilder builder, AdDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        implementationDebugNat.sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
