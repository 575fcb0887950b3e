/*
 * Stand-in for the okhttp copy repackaged under org.cocos2dx.okhttp3 (no registry serves it): the members
 * app/HttpClient, app/HttpUtil and download/task/DownloadTask call, handing on to okhttp3 (com.squareup.okhttp3).
 */
package org.cocos2dx.okhttp3;

public final class FormBody extends RequestBody {

    FormBody(okhttp3.FormBody delegate) {
        super(delegate);
    }

    public static final class Builder {

        private final okhttp3.FormBody.Builder delegate = new okhttp3.FormBody.Builder();

        public Builder add(String name, String value) {
            delegate.add(name, value);
            return this;
        }

        public FormBody build() {
            return new FormBody(delegate.build());
        }
    }
}
