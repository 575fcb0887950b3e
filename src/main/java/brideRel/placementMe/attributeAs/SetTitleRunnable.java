package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class SetTitleRunnable implements Runnable {
    final String title;

    SetTitleRunnable(String string) {
        this.title = string;
    }

    @Override
    public void run() {
        NativeDialogs.ensureNativeDialog();

        AppLogger.debug(NativeDialogs.class.getName(), StringFog.decrypt("") + this.title);


        NativeDialogs.s_nativeDialog.setTitle(this.title);
    }
}
