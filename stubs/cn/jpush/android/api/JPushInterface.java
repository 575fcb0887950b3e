/*
 * Stand-in for the JPush Android client's JPushInterface (not served by any registry).
 * Registration succeeds locally: init and resume mark the push as running, alias and tag
 * requests are kept in memory and answered at once through the caller's callback with code 0.
 * Nothing is sent anywhere; each call is written to the Android log.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private static boolean initialized;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void init(Context context) {
        Log.i(TAG, "init " + context);
        initialized = true;
    }

    public static void resumePush(Context context) {
        Log.i(TAG, "resumePush " + context);
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        Log.i(TAG, "setAlias " + newAlias);
        alias = newAlias;
        if (callback != null) {
            callback.gotResult(initialized ? 0 : -1, alias, tags);
        }
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        Log.i(TAG, "setTags " + newTags);
        tags = new LinkedHashSet<>(newTags);
        if (callback != null) {
            callback.gotResult(initialized ? 0 : -1, alias, tags);
        }
    }
}
