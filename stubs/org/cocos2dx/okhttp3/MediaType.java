/*
 * Stand-in for the okhttp copy repackaged under org.cocos2dx.okhttp3 (no registry serves it): the members
 * app/HttpClient, app/HttpUtil and download/task/DownloadTask call, handing on to okhttp3 (com.squareup.okhttp3).
 */
package org.cocos2dx.okhttp3;

public final class MediaType {

    final okhttp3.MediaType delegate;

    private MediaType(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }

    /** null where the text is no media type */
    public static MediaType parse(String string) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(string);
        return parsed == null ? null : new MediaType(parsed);
    }
}
