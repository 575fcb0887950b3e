/*
 * Stand-in for the okhttp copy repackaged under org.cocos2dx.okhttp3 (no registry serves it): the members
 * app/HttpClient, app/HttpUtil and download/task/DownloadTask call, handing on to okhttp3 (com.squareup.okhttp3).
 */
package org.cocos2dx.okhttp3;

import java.io.IOException;

public interface Callback {

    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
