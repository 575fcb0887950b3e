/*
 * JPush's answer to SetAliasTask.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

final class AliasCallback implements TagAliasCallback {
    final SetAliasTask task;

    AliasCallback(SetAliasTask task) {
        this.task = task;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        // The task itself is passed on, so a timeout code reposts the same SetAliasTask after the
        // retry delay.
        hyperlinkMesIn.onResult(this.task, responseCode, "alias " + alias);
    }
}
