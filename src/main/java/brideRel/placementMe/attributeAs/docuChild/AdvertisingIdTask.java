/*
 * Fetches the advertising identifier on whichever thread runs it and passes the result back by
 * writing it into slot 0 of an array the caller supplies, which the caller reads after waiting for
 * that thread.
 */
package brideRel.placementMe.attributeAs.docuChild;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class AdvertisingIdTask implements Runnable {
    final Context context;
    final String[] googleId;

    AdvertisingIdTask(Context context, String[] googleId) {
        this.context = context;
        this.googleId = googleId;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            // An empty id is stored as an empty string; if the lookup throws, slot 0 keeps its
            // earlier value.
            this.googleId[0] = TextUtils.isEmpty(info.getId()) ? "" : info.getId();
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + this.googleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
