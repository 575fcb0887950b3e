// Stand-in for the Umeng share SDK's ShareAction (not served by any registry).
// Only the members the app calls. Nothing is sent: open() logs the board's platforms and keeps the
// app's board listener; share() logs the content and completes through the app's share listener.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Arrays;

public class ShareAction {
    private static final String TAG = "ShareAction";
    private SHARE_MEDIA[] displayList;
    private SHARE_MEDIA platform;
    private ShareContent shareContent = new ShareContent();
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        Log.i(TAG, "open " + Arrays.toString(displayList) + " " + boardListener);
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        this.shareContent = content;
        return this;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public ShareAction withMedia(UMWeb web) {
        shareContent.web = web;
        return this;
    }

    public void share() {
        Log.i(TAG, "share " + platform + " " + shareContent);
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
