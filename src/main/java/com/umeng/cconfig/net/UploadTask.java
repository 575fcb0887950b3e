/*
 * Runnable that posts a pre-serialized JSON body to a URL and reports the outcome to
 * UMRemoteConfig.handlerMessage. The URL picks the message code, and an empty response decides
 * whether the body is passed back.
 */
package com.umeng.cconfig.net;

import android.text.TextUtils;

import com.seltenix.template.StringFog;
import com.umeng.cconfig.UMRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UploadTask implements Runnable {
    private String url;
    private String body;

    public UploadTask(String url, JSONArray data) {
        this.url = url;
        // Serializing here means later changes to data do not affect what run sends.
        this.body = data.toString();
    }

    public UploadTask(String url, JSONObject data) {
        this.url = url;
        this.body = data.toString();
    }

    @Override
    public void run() {
        try {
            String response = HttpPoster.post(url, body);
            // what stays -1 and result stays null when the URL contains neither substring.
            int what = -1;
            String result = null;
            if (url.contains(StringFog.decrypt(""))) {
                what = 1;
                result = response;
            } else if (url.contains(StringFog.decrypt(""))) {
                what = 2;
                result = response;
            }
            // On a null or empty response the original body goes back as the third argument;
            // otherwise that argument is null.
            if (TextUtils.isEmpty(response)) {
                UMRemoteConfig.getInstance().handlerMessage(what, result, body);
            } else {
                UMRemoteConfig.getInstance().handlerMessage(what, result, null);
            }
        } catch (Exception e) {
        }
    }
}
