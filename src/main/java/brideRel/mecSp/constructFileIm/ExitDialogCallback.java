package brideRel.mecSp.constructFileIm;

import com.seltenix.template.StringFog;

import brideRel.placementMe.attributeAs.ExitDialogListener;
import brideRel.placementMe.attributeAs.liteProcedure;

final class ExitDialogCallback implements ExitDialogListener {

    @Override
    public void showDialog() {
        implementationDebugNat.borderCo(StringFog.decrypt(""), "");
        liteProcedure.trackEvent(StringFog.decrypt(""));
    }

    @Override
    public void confirmExit() {
        implementationDebugNat.borderCo(StringFog.decrypt(""), "");
        liteProcedure.trackEvent(StringFog.decrypt(""));
    }

    @Override
    public void cancelExit() {
        implementationDebugNat.borderCo(StringFog.decrypt(""), "");
        liteProcedure.trackEvent(StringFog.decrypt(""));
    }
}
