/*
 * Stand-in for the JPush Android client's TagAliasCallback (not served by any registry).
 * Written from the callers: the result of a tag or alias request.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
