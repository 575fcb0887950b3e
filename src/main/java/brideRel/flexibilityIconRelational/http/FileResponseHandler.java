/*
 * Adapts the generic success callback to files by casting the result to File, and leaves failure
 * and progress as empty hooks.
 */
package brideRel.flexibilityIconRelational.http;

import java.io.File;

public abstract class FileResponseHandler extends AsyncResponseHandler {
    @Override
    public void onSuccess(Object result) {
        // Throws ClassCastException if the result is not a File.
        onSuccess((File) result);
    }

    public abstract void onSuccess(File file);

    @Override
    public void onFailure(Throwable e, int statusCode, String responseBody) {
    }

    @Override
    public void onProgress(long done, long total) {
    }
}
