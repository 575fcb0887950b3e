/*
 * JPush's answer to SetTagsTask; userTag is the caller's part of the tags, kept for the log.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

final class TagsCallback implements TagAliasCallback {
    final SetTagsTask task;
    final String userTag;

    TagsCallback(SetTagsTask task, String userTag) {
        this.task = task;
        this.userTag = userTag;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        hyperlinkMesIn.onResult(this.task, responseCode, "tags " + this.userTag + " " + tags);
    }
}
