/*
 * Runnable that captures a Context, channel, city, top-city flag and extra value at construction
 * and, when run, passes them unchanged to handleSaveUserSource on the stored stlPartialImag, so
 * saving the user source can be deferred or moved to another thread.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.Context;

class SaveSourceTask implements Runnable {
    final stlPartialImag partialImag;
    private final Context context;
    private final String channel;
    private final String city;
    private final boolean isTopCity;
    private final String extValue;

    SaveSourceTask(stlPartialImag localstlPartialImag, Context paramContext, String s1, String s2, boolean paramBoolean, String ext) {
        partialImag = localstlPartialImag;
        context = paramContext;
        channel = s1;
        city = s2;
        isTopCity = paramBoolean;
        extValue = ext;
    }

    @Override
    public void run() {
        partialImag.handleSaveUserSource(context, channel, city, isTopCity,extValue);
    }
}
