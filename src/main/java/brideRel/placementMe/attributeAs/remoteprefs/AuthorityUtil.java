package brideRel.placementMe.attributeAs.remoteprefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the app's shared preferences by name. */
public class AuthorityUtil {
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
