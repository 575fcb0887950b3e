/*
 * Loads one sign-in/share handler per supported platform by class name, then routes authorization,
 * user-info requests, install and support queries, sharing and activity results to the handler for
 * the requested platform. Each handler is configured through onCreate with a context and the
 * platform's PlatformConfig entry right before it is used. A caller's listener is parked in a
 * sparse array keyed by the platform ordinal and wrapped in a listener that takes it out on the
 * first callback, forwards it and reports timings to analytics. currentMedia marks a pending
 * authorization so that saveState and restoreState can reattach a listener after the activity is
 * recreated, and release drops pending listeners and frees selected handlers.
 */
package com.umeng.socialize.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.seltenix.template.StringFog;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.PlatformConfig.Platform;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.SocializeException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.handler.UMMoreHandler;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.net.dplus.DplusApi;
import com.umeng.socialize.net.dplus.cache.DplusCacheApi;
import com.umeng.socialize.net.utils.SocializeNetUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlatformManager {

    /**
     * Filled once by initHandlers from platformPairs. A value can be null when its class failed to
     * load, and alias keys such as WEIXIN_CIRCLE and WEIXIN_FAVORITE hold the same instance as
     * WEIXIN, so one handler object may appear under several keys.
     */
    private final Map<SHARE_MEDIA, UMSSOHandler> handlers = new HashMap<SHARE_MEDIA, UMSSOHandler>();

    /**
     * Order matters: alias entries read an earlier entry's handler from the map, so WEIXIN must
     * come before WEIXIN_CIRCLE, FACEBOOK before FACEBOOK_MESSAGER, YIXIN before YIXIN_CIRCLE and
     * LAIWANG before LAIWANG_DYNAMIC, as they do in the constructor.
     */
    private final List<Pair<SHARE_MEDIA, String>> platformPairs = new ArrayList<Pair<SHARE_MEDIA, String>>();
    /**
     * The checker holds the same map object, not a copy taken now, so it sees the handlers that
     * initHandlers adds later in the constructor.
     */
    private PlatformChecker checker = new PlatformChecker(handlers);
    /**
     * The three arrays are keyed by SHARE_MEDIA ordinal, so each platform has at most one pending
     * listener per kind; a second request for the same platform before the first finishes replaces
     * the first listener, which then never gets a callback.
     */
    private SparseArray<UMAuthListener> authListeners;
    private SparseArray<UMAuthListener> infoListeners;
    private SparseArray<UMShareListener> shareListeners;
    private Context context = null;
    /**
     * Only printed in the debug log at the start of share.
     */
    private String shareVersion = StringFog.decrypt("");
    /**
     * Bundle keys shared by saveState and restoreState; both methods must use the same keys for a
     * saved authorization to be found again.
     */
    private static final String KEY_MEDIA = StringFog.decrypt("");
    private static final String KEY_CODE = StringFog.decrypt("");
    /**
     * Set once authorize has handed the request to the handler; cleared by removeAuthListener on
     * any auth callback, by saveState and by release.
     */
    private SHARE_MEDIA currentMedia;

    public PlatformManager(Context context) {
        StringFog.decrypt("");
        StringFog.decrypt("");
        StringFog.decrypt("");
        // The listener arrays are created before initHandlers runs so that every later method can
        // rely on them being non-null.
        authListeners = new SparseArray<UMAuthListener>();
        shareListeners = new SparseArray<UMShareListener>();
        infoListeners = new SparseArray<UMAuthListener>();

        this.context = context;
        // Each pair names the platform and the handler class that createHandler loads for it by
        // reflection.
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.LAIWANG, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.LAIWANG_DYNAMIC, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.SINA, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.PINTEREST, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.QZONE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.QQ, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.RENREN, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.TENCENT, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.WEIXIN, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.WEIXIN_CIRCLE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.WEIXIN_FAVORITE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.WXWORK, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.YIXIN, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.YIXIN_CIRCLE, StringFog.decrypt("")));

        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.EMAIL, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.EVERNOTE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.FACEBOOK, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.FACEBOOK_MESSAGER, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.FLICKR, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.FOURSQUARE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.GOOGLEPLUS, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.INSTAGRAM, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.KAKAO, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.LINE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.LINKEDIN, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.POCKET, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.WHATSAPP, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.YNOTE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.SMS, StringFog.decrypt("")));

        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.DOUBAN, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.TUMBLR, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.TWITTER, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.ALIPAY, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.MORE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.DINGTALK, StringFog.decrypt("")));

        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.VKONTAKTE, StringFog.decrypt("")));
        platformPairs.add(new Pair<SHARE_MEDIA, String>(SHARE_MEDIA.DROPBOX, StringFog.decrypt("")));

        // Must run after platformPairs is fully built, since it walks that list once to fill
        // handlers.
        initHandlers();

    }

    /**
     * 更新内存中的context
     */
    public void setContext(Context context) {
        // Keeps the application-wide context instead of the argument, so a passed Activity is not
        // retained here; getHandler configures handlers with this stored value.
        this.context = context.getApplicationContext();
    }

    /**
     * Throws SocializeException for an empty appkey, one with special characters, or one that
     * isSelfAppkey accepts; share calls it first, so a bad key surfaces as an exception rather
     * than a listener callback.
     */
    private void checkAppkey(Context context) {
        String appkey = SocializeUtils.getAppkey(context);
        if (TextUtils.isEmpty(appkey)) {
            throw new SocializeException(
                    UmengText.errorWithUrl(UmengText.CHECK.APPKEY_NOT_FOUND, UrlUtil.ALL_NO_APPKEY));
        }

        if (SocializeNetUtils.isConSpeCharacters(appkey)) {
            throw new SocializeException(
                    UmengText.errorWithUrl(UmengText.CHECK.APPKEY_NOT_FOUND, UrlUtil.ALL_ERROR_APPKEY));
        }

        if (SocializeNetUtils.isSelfAppkey(appkey)) {
            throw new SocializeException(
                    UmengText.errorWithUrl(UmengText.CHECK.APPKEY_NOT_FOUND, UrlUtil.ALL_ERROR_APPKEY));
        }
    }

    /**
     * Builds one map entry per pair: alias platforms reuse the handler already stored for their
     * base platform, MORE gets a direct UMMoreHandler, TENCENT and all unlisted platforms load the
     * class named in the pair, and SINA, WEIXIN, QQ and QZONE choose between the pair's class and
     * a second class by reading a Config flag.
     */
    private void initHandlers() {

        for (Pair<SHARE_MEDIA, String> pair : platformPairs) {
            UMSSOHandler handler = null;
            if (pair.first == SHARE_MEDIA.WEIXIN_CIRCLE || pair.first == SHARE_MEDIA.WEIXIN_FAVORITE) {
                handler = handlers.get(SHARE_MEDIA.WEIXIN);
            } else if (pair.first == SHARE_MEDIA.FACEBOOK_MESSAGER) {
                handler = handlers.get(SHARE_MEDIA.FACEBOOK);
            } else if (pair.first == SHARE_MEDIA.YIXIN_CIRCLE) {
                handler = handlers.get(SHARE_MEDIA.YIXIN);
            } else if (pair.first == SHARE_MEDIA.LAIWANG_DYNAMIC) {
                handler = handlers.get(SHARE_MEDIA.LAIWANG);
            } else if (pair.first == SHARE_MEDIA.TENCENT) {
                handler = createHandler(pair.second);
            } else if (pair.first == SHARE_MEDIA.MORE) {
                handler = new UMMoreHandler();
            } else if (pair.first == SHARE_MEDIA.SINA) {
                // createHandler can clear these Config flags when a load falls back, so a fallback
                // on an earlier entry changes which class later entries that read the same flag
                // will load.
                if (Config.isUmengSina) {
                    handler = createHandler(pair.second);
                } else {
                    handler = createHandler(StringFog.decrypt(""));
                }
            } else if (pair.first == SHARE_MEDIA.WEIXIN) {
                if (Config.isUmengWx) {
                    handler = createHandler(pair.second);
                } else {
                    handler = createHandler(StringFog.decrypt(""));
                }
            } else if (pair.first == SHARE_MEDIA.QQ) {
                if (Config.isUmengQQ) {
                    handler = createHandler(pair.second);
                } else {
                    handler = createHandler(StringFog.decrypt(""));
                }
            }else if(pair.first == SHARE_MEDIA.QZONE) {
                // QZONE reads the same isUmengQQ flag as QQ, so both entries switch together.
                if (Config.isUmengQQ) {
                    handler = createHandler(pair.second);
                } else {
                    handler = createHandler(StringFog.decrypt(""));
                }
            } else {
                handler = createHandler(pair.second);
            }
            // A null handler is stored too; checkHandler later treats a null value as a missing
            // library and logs it.
            handlers.put(pair.first, handler);
        }
    }

    /**
     * Instantiates the class by name with its no-argument constructor; any exception, including a
     * failed cast, leaves the result null.
     */
    private UMSSOHandler createHandler(String className) {
        UMSSOHandler handler = null;
        try {
            handler = (UMSSOHandler) Class.forName(className).newInstance();
        } catch (Exception e) {
        }
        // On failure the name is checked against four markers; the first match clears its Config
        // flag and retries with a second class name, and a name matching none of them returns
        // null.
        if (handler == null) {
            if ((className.contains(StringFog.decrypt("")))) {
                // Clearing the flag also makes initHandlers pick the second class for any later
                // entry that reads this flag.
                Config.isUmengSina = false;
                return createHandler(StringFog.decrypt(""));
            }

            if ((className.contains(StringFog.decrypt("")))) {
                Config.isUmengQQ = false;
                return createHandler(StringFog.decrypt(""));
            }

            if ((className.contains(StringFog.decrypt("")))) {
                Config.isUmengQQ = false;
                return createHandler(StringFog.decrypt(""));
            }
            if ((className.contains(StringFog.decrypt("")))) {
                Config.isUmengWx = false;
                return createHandler(StringFog.decrypt(""));
            }
        }
        return handler;
    }

    /**
     * Configures the handler with the stored context and the platform's config on every call;
     * returns null without configuring when the platform has no handler.
     */
    public UMSSOHandler getHandler(SHARE_MEDIA platform) {
        UMSSOHandler handler = handlers.get(platform);
        if (handler != null) {
            PlatformConfig.Platform plat = PlatformConfig.getPlatform(platform);
            handler.onCreate(context, plat);
        }
        return handler;
    }


    /**
     * Results whose request code matches no handler are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMSSOHandler handler = findHandlerByRequestCode(requestCode);
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Deprecated
    public void authorizeLegacy(Activity activity, int requestCode, UMAuthListener listener) {
        // QQ特殊逻辑
        UMSSOHandler handler = findHandlerByRequestCode(requestCode);
        // Only the two listed codes are handled; both attach the listener under SHARE_MEDIA.QQ,
        // and any other code does nothing.
        if (handler != null && (requestCode == 10103 || requestCode == 11101)) {
            Platform platformConfig = PlatformConfig.getPlatform(mediaForRequestCode(requestCode));
            handler.onCreate(activity, platformConfig);
            // The current time becomes the start time that the wrapped listener later reports to
            // analytics.
            String current = String.valueOf(System.currentTimeMillis());
            attachAuthListener(SHARE_MEDIA.QQ, listener, handler, current);
        }
    }

    /**
     * Maps several incoming codes onto the code a handler reports, then returns the first handler
     * whose getRequestCode equals it. Example: 64208 becomes 64206, and the scan returns the
     * handler reporting 64206; an unlisted code such as 42 is compared unchanged.
     */
    private UMSSOHandler findHandlerByRequestCode(int requestCode) {
        // 将同一平台的不同请求码统一为 handler 注册的请求码
        int code = requestCode;
        if (requestCode == 10103
                || requestCode == 11101) {
            // 只要rquestCode是QQ或者QZONE都指向QQ
            code = 10103;
        }

        // The three codes collapse to 64206 so any of them reaches the same handler.
        if (requestCode == 64207
                || requestCode == 64206
                || requestCode == 64208) {
            code = 64206;
        }

        // Either code is looked up as 10001.
        if (requestCode == 32973 || requestCode == 765) {
            code = 10001;
        }

        if (requestCode == 5650) {
            code = 5659;
        }

        // HashMap iteration order is not fixed, so if two different handlers reported the same
        // code, which one is returned could vary; alias keys return the same instance either way.
        for (UMSSOHandler handler : handlers.values()) {
            if (handler == null) {
                continue;
            }
            if (code == handler.getRequestCode()) {
                return handler;
            }
        }

        return null;
    }

    /**
     * Returns QQ for 10103 and 11101, SINA for 32973 and 765, and QQ for every other code.
     */
    private SHARE_MEDIA mediaForRequestCode(int requestCode) {
        switch (requestCode) {
            case 10103:
            case 11101:
                return SHARE_MEDIA.QQ;
            case 32973:
            case 765:
                return SHARE_MEDIA.SINA;
        }

        return SHARE_MEDIA.QQ;
    }

    /**
     * Returns silently when the checker rejects the context or platform, without calling the
     * listener.
     */
    public void deleteAuth2(Activity activity, final SHARE_MEDIA share_media, UMAuthListener l) {
        if (!checker.checkAuthSupport(activity, share_media)) {
            return;
        }
        // A do-nothing listener stands in for null so the handler always receives a non-null
        // listener.
        final UMAuthListener listener = l == null ? new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        } : l;

        Platform platformConfig = PlatformConfig.getPlatform(share_media);
        // The checker already confirmed a non-null handler for this platform, so get cannot return
        // null here.
        handlers.get(share_media).onCreate(activity, platformConfig);
        handlers.get(share_media).deleteAuth(listener);
    }

    /**
     * Order of steps: check support, configure the handler with this activity, report the start to
     * analytics, park the caller's listener, build the forwarding wrapper, post the caller's
     * onStart to the main thread, then ask the handler for the info.
     */
    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA share_media, final UMAuthListener l) {
        if (!checker.checkAuthSupport(activity, share_media)) {
            return;
        }
        UMSSOHandler tempHandler = handlers.get(share_media);
        Platform platformConfig = PlatformConfig.getPlatform(share_media);
        tempHandler.onCreate(activity, platformConfig);
        final String startTime = String.valueOf(System.currentTimeMillis());
        if (ContextUtil.getContext() != null){
            SocialAnalytics.getInfostart(ContextUtil.getContext(),share_media,startTime);
        }
        //保证每个 requestCode 都是唯一的
        final int requestCode = share_media.ordinal();
        // Keyed by the platform ordinal, so a second info request for the same platform replaces a
        // listener still waiting here.
        putInfoListener(requestCode, l);
        final UMAuthListener listener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // Whichever wrapper callback runs first takes the parked listener out; any later
                // callback on the same wrapper finds null and only does its logging.
                UMAuthListener tempL = removeInfoListener(requestCode);
                if (tempL != null) {
                    tempL.onStart(platform);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                UMAuthListener tempL = removeInfoListener(requestCode);
                if (tempL != null) {
                    tempL.onComplete(platform, action, data);
                }

                // The end event is reported after the caller's callback returns, with the same
                // startTime as the start event so the two can be paired.
                if (ContextUtil.getContext() != null){
                    SocialAnalytics.getInfoendt(ContextUtil.getContext(),platform,StringFog.decrypt(""),"",startTime,data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                UMAuthListener tempL = removeInfoListener(requestCode);
                if (tempL != null) {
                    tempL.onError(platform, action, t);
                }
                // A null throwable still logs the help text, but analytics at 373 records an end
                // event only when a throwable is present.
                if (t != null) {
                    SLog.E(t.getMessage());
                    SLog.E(UmengText.SOLVE + UrlUtil.ALL_AUTHFAIL);
                    SLog.runtimePrint(t.getMessage());
                } else {
                    SLog.E(UmengText.SOLVE + UrlUtil.ALL_AUTHFAIL);
                }

                if (ContextUtil.getContext() != null) {
                    if (t != null) {
                        SocialAnalytics.getInfoendt(ContextUtil.getContext(), platform, StringFog.decrypt(""),t.getMessage(),startTime,null);
                    }
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

                UMAuthListener tempL = removeInfoListener(requestCode);
                if (tempL != null) {
                    tempL.onCancel(platform, action);
                }

                if (ContextUtil.getContext() != null){
                    SocialAnalytics.getInfoendt(ContextUtil.getContext(),platform,StringFog.decrypt(""),"",startTime,null);
                }
            }
        };
        // The caller's onStart is posted directly rather than through the wrapper, so the parked
        // listener stays in place for the final result.
        QueuedWork.runInMain(new Runnable() {

            @Override
            public void run() {
                if (l != null) {
                    l.onStart(share_media);
                }
            }
        });

        // The handler is called on the current thread right after the post, so its callbacks may
        // run before the posted onStart does.
        tempHandler.getPlatformInfo(listener);
    }

    /**
     * Only checks that a handler exists; unlike the methods below it does not run the checker, so
     * a null activity is passed to onCreate unchanged.
     */
    public boolean isInstall2(Activity activity, SHARE_MEDIA share_media) {
        if (handlers.get(share_media) == null) {
            return false;
        }
        Platform platformConfig = PlatformConfig.getPlatform(share_media);
        handlers.get(share_media).onCreate(activity, platformConfig);
        return handlers.get(share_media).isInstall();
    }

    /**
     * Returns false when the checker rejects the context, a missing handler, or a platform without
     * auth support.
     */
    public boolean isSupport2(Activity activity, SHARE_MEDIA share_media) {
        if (!checker.checkAuthSupport(activity, share_media)) {
            return false;
        }
        Platform platformConfig = PlatformConfig.getPlatform(share_media);
        handlers.get(share_media).onCreate(activity, platformConfig);
        return handlers.get(share_media).isSupport();
    }


    /**
     * Returns an empty string when the checker fails; otherwise the configured handler's version
     * string.
     */
    public String getSDKVersion2(Activity activity, SHARE_MEDIA share_media) {
        if (!checker.checkAuthSupport(activity, share_media)) {
            return "";
        }
        Platform platformConfig = PlatformConfig.getPlatform(share_media);
        handlers.get(share_media).onCreate(activity, platformConfig);
        return handlers.get(share_media).getSDKVersion();
    }

    /**
     * Returns false on a failed check, otherwise what the configured handler reports.
     */
    public boolean isAuthorize2(Activity activity, SHARE_MEDIA share_media) {
        if (!checker.checkAuthSupport(activity, share_media)) {
            return false;
        }
        Platform platformConfig = PlatformConfig.getPlatform(share_media);
        handlers.get(share_media).onCreate(activity, platformConfig);
        return handlers.get(share_media).isAuthorize();
    }

  
    /**
     * Same flow as getPlatformInfo, but the start analytics also carry the handler's SDK version
     * and install state, and currentMedia is set once the handler has the request.
     */
    public void authorize(final Activity activity, final SHARE_MEDIA share_media, final UMAuthListener l) {

        if (!checker.checkAuthSupport(activity, share_media)) {
            return;
        }

        UMSSOHandler tempHandler = handlers.get(share_media);
        Platform platformConfig = PlatformConfig.getPlatform(share_media);
        tempHandler.onCreate(activity, platformConfig);
        final String startTime = String.valueOf(System.currentTimeMillis());
        if (ContextUtil.getContext() != null){
            // isInstall is queried here and again at 461, and the second value is the one reported
            // in the end event.
            SocialAnalytics.authstart(ContextUtil.getContext(),share_media,tempHandler.getSDKVersion(),tempHandler.isInstall(),startTime);
        }
        //保证每个 requestCode 都是唯一的
        final int requestCode = share_media.ordinal();
        // A newer authorize call for the same platform replaces a listener still parked here.
        putAuthListener(requestCode, l);
        final UMAuthListener listener = createAuthListener(requestCode, startTime, tempHandler.isInstall());
        QueuedWork.runInMain(new Runnable() {

            @Override
            public void run() {
                if (l != null) {
                    l.onStart(share_media);
                }
            }
        });

        tempHandler.authorize(listener);
        // Set only after authorize returns, so saveState can record that an authorization is still
        // in flight.
        currentMedia = share_media;

    }

    /**
     * Shared by authorize and attachAuthListener: each callback takes the parked listener for
     * requestCode, forwards to it if present, then reports an end event with the start time and
     * install state it captured.
     */
    private UMAuthListener createAuthListener(final int requestCode, final String startTime, final boolean isInstall) {
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

                // removeAuthListener also clears currentMedia, so any auth callback ends the
                // pending state saved by saveState.
                UMAuthListener tempL = removeAuthListener(requestCode);
                if (tempL != null) {
                    tempL.onStart(platform);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                UMAuthListener tempL = removeAuthListener(requestCode);
                if (tempL != null) {
                    tempL.onComplete(platform, action, data);
                }
                if (ContextUtil.getContext() != null){
                    // putAppInfo writes extra entries into the same map object the caller has just
                    // received, after the caller's onComplete returns.
                    SocialAnalytics.authendt(ContextUtil.getContext(), platform, StringFog.decrypt(""), isInstall,"",startTime, putAppInfo(platform, data));
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                UMAuthListener tempL = removeAuthListener(requestCode);
                if (tempL != null) {
                    tempL.onError(platform, action, t);
                }
                if (t!=null) {
                    SLog.E(t.getMessage());
                    SLog.runtimePrint(t.getMessage());
                } else {
                    // A null throwable logs a fixed message instead, and the analytics below are
                    // skipped.
                    SLog.E(StringFog.decrypt(""));
                    SLog.runtimePrint(StringFog.decrypt(""));
                }

                if (ContextUtil.getContext() != null) {
                    if (t!=null) {
                        SocialAnalytics.authendt(ContextUtil.getContext(), platform, StringFog.decrypt(""), isInstall,t.getMessage(),startTime,null);
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

                UMAuthListener tempL = removeAuthListener(requestCode);
                if (tempL != null) {
                    tempL.onCancel(platform, action);
                }
                if (ContextUtil.getContext() != null){
                    SocialAnalytics.authendt(ContextUtil.getContext(), platform, StringFog.decrypt(""), isInstall,"",startTime, null);
                }
            }
        };
    }

    /**
     * Adds the platform's app id and app secret to data under two keys and returns the same map;
     * both values are empty strings when the platform has no config. data must be non-null and
     * allow put.
     */
    private Map<String, String> putAppInfo(SHARE_MEDIA platform, Map<String, String> data) {
        String appid = "";
        String appSecret = "";
        if (PlatformConfig.getPlatform(platform) != null) {
            appid = PlatformConfig.getPlatform(platform).getAppid();
            appSecret = PlatformConfig.getPlatform(platform).getAppSecret();
        }
        data.put(StringFog.decrypt(""), appid);
        data.put(StringFog.decrypt(""), appSecret);
        return data;
    }

    /**
     * Collects debug lines on platform, share type, text, the media's URLs or byte lengths,
     * thumbnails and file name, and logs them in one call; only called when debug logging is on.
     */
    private void logShareInfo(ShareAction shareAction) {

        ShareContent shareContent = shareAction.getShareContent();
        ArrayList<String> dataList = new ArrayList<String>();
        dataList.add(UmengText.SHARE.INFO);
        dataList.add(UmengText.SHARE.SHAREPLAT + shareAction.getPlatform().toString());
        dataList.add(UmengText.SHARE.SHARESTYLE + shareAction.getShareContent().getShareType());
        dataList.add(UmengText.SHARE.SHARETEXT + shareContent.mText);
        if (shareContent.mMedia != null) {

            if (shareContent.mMedia instanceof UMImage) {
                UMImage image = (UMImage) shareContent.mMedia;

                if (image.isUrlMedia()) {
                    dataList.add(UmengText.SHARE.URLIMAGE + image.asUrlImage());
                } else {
                    byte[] data = image.asBinImage();
                    // A local image with no bytes is logged with length 0.
                    dataList.add(UmengText.SHARE.LOCALIMAGE + (data == null ? 0 : data.length));
                }
                if (image.getThumbImage() != null) {
                    UMImage image2 = image.getThumbImage();
                    if (image2.isUrlMedia()) {
                        dataList.add(UmengText.SHARE.URLTHUMB + image2.asUrlImage());
                    } else {
                        dataList.add(UmengText.SHARE.LOCALTHUMB + image2.asBinImage().length);
                    }
                }

            }

            if (shareContent.mMedia instanceof UMVideo) {
                UMVideo video = (UMVideo) shareContent.mMedia;
                dataList.add(UmengText.SHARE.VIDEOURL + video.toUrl());
                dataList.add(UmengText.SHARE.VIDEOTITLE + video.getTitle());
                dataList.add(UmengText.SHARE.VIDEODES + video.getDescription());
                if (video.getThumbImage() != null) {
                    if (video.getThumbImage().isUrlMedia()) {
                        dataList.add(UmengText.SHARE.URLTHUMB + video.getThumbImage().asUrlImage());
                    } else {
                        dataList.add(UmengText.SHARE.LOCALTHUMB + video.getThumbImage().asBinImage().length);
                    }
                }
            }

            if (shareContent.mMedia instanceof UMusic) {
                UMusic music = (UMusic) shareContent.mMedia;
                dataList.add(UmengText.SHARE.MUSICURL + music.toUrl() + "   " + music.getmTargetUrl());
                dataList.add(UmengText.SHARE.MUSICTITLE + music.getTitle());
                dataList.add(UmengText.SHARE.MUSICDES + music.getDescription());
                if (music.getThumbImage() != null) {
                    if (music.getThumbImage().isUrlMedia()) {
                        dataList.add(UmengText.SHARE.URLTHUMB + music.getThumbImage().asUrlImage());
                    } else {
                        dataList.add(UmengText.SHARE.LOCALTHUMB + music.getThumbImage().asBinImage().length);
                    }
                }
            }

            if (shareContent.mMedia instanceof UMWeb) {
                UMWeb url = (UMWeb) shareContent.mMedia;
                dataList.add(UmengText.SHARE.URLURL + url.toUrl());
                dataList.add(UmengText.SHARE.URLTITLE + url.getTitle());
                dataList.add(UmengText.SHARE.URLDES + url.getDescription());
                if (url.getThumbImage() != null) {
                    if (url.getThumbImage().isUrlMedia()) {
                        dataList.add(UmengText.SHARE.URLTHUMB + url.getThumbImage().asUrlImage());
                    } else {
                        dataList.add(UmengText.SHARE.LOCALTHUMB + url.getThumbImage().asBinImage().length);
                    }
                }
            }

        }
        if (shareContent.file != null) {
            dataList.add(UmengText.SHARE.FILENAME + shareContent.file.getName());
        }
        // The list always holds at least four lines, so toArray allocates a new array of the
        // list's size rather than using the one-element one.
        SLog.mutlI(dataList.toArray(new String[1]));

    }


    /**
     * Validates the appkey (throwing on failure), checks the action, configures the handler, logs
     * analytics, parks the listener, then either reports a URL error or posts onStart and hands
     * the content to the handler.
     */
    public void share(Activity activity, final ShareAction shareAction, final UMShareListener listener) {
        checkAppkey(activity);

        final WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
        // A rejected action returns without any callback to the listener.
        if (!checker.checkShare(shareAction)) {
            return;
        }
        if (SLog.isDebug()) {
            SLog.E(UmengText.SHARE.VERSION + shareVersion);
            logShareInfo(shareAction);
        }

        final SHARE_MEDIA platform = shareAction.getPlatform();

        UMSSOHandler tempHandler = handlers.get(platform);
        // get runs while the activity argument is still held, so the weak reference cannot be
        // empty here.
        tempHandler.onCreate(weakReference.get(), PlatformConfig.getPlatform(platform));

        // Three platform names skip this log call entirely, and three others are logged under a
        // fixed label instead of their lowercase enum name.
        if (!platform.toString().equals(StringFog.decrypt(""))&&!platform.toString().equals(StringFog.decrypt(""))
            &&!platform.toString().equals(StringFog.decrypt(""))) {
            if (platform.toString().equals(StringFog.decrypt(""))) {
                SocialAnalytics.log(weakReference.get(), StringFog.decrypt(""), shareAction.getShareContent().mText, shareAction.getShareContent().mMedia);
            } else if (platform.toString().equals(StringFog.decrypt(""))) {
                SocialAnalytics.log(weakReference.get(), StringFog.decrypt(""), shareAction.getShareContent().mText, shareAction.getShareContent().mMedia);
            } else if (platform.toString().equals(StringFog.decrypt(""))) {
                SocialAnalytics.log(weakReference.get(), StringFog.decrypt(""), shareAction.getShareContent().mText, shareAction.getShareContent().mMedia);
            } else {
                SocialAnalytics.log(weakReference.get(), platform.toString().toLowerCase(), shareAction.getShareContent().mText, shareAction.getShareContent().mMedia);
            }
        }
        final String startTime = String.valueOf(System.currentTimeMillis());
        if(ContextUtil.getContext() != null){
            boolean isLogo = false;
            // The watermark flag is only read for image media; every other media type reports
            // false.
            if(shareAction.getShareContent().mMedia instanceof UMImage){
                UMImage umImage = (UMImage)shareAction.getShareContent().mMedia;
                isLogo = umImage.isHasWaterMark();
            }
            DplusApi.uploadShare(ContextUtil.getContext(),shareAction.getShareContent(),tempHandler.isInstall(),platform,startTime,isLogo);

        }
        //保证每个 requestCode 都是唯一的
        final int requestCode = platform.ordinal();
        putShareListener(requestCode, listener);
        final UMShareListener listener1 = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                UMShareListener tempL = removeShareListener(requestCode);
                if (tempL != null) {
                    tempL.onStart(platform);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

                // Unlike the auth wrappers, the share wrappers report the end event before calling
                // the caller's listener.
                if (ContextUtil.getContext() != null){
                    SocialAnalytics.shareend(ContextUtil.getContext(),platform,StringFog.decrypt(""),"",startTime);
                }
                UMShareListener tempL = removeShareListener(requestCode);
                if (tempL != null) {
                    tempL.onResult(platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {


                // Analytics records an error only when a throwable is present; logging below
                // covers the null case with a fixed message.
                if (ContextUtil.getContext() != null){
                    if (t!=null) {
                        SocialAnalytics.shareend(ContextUtil.getContext(), platform, StringFog.decrypt(""),t.getMessage(),startTime);
                    }
                }

                UMShareListener tempL = removeShareListener(requestCode);
                if (tempL != null) {
                    tempL.onError(platform, t);
                }
                if (t!=null) {
                    SLog.E(t.getMessage());
                    SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
                    SLog.runtimePrint(t.getMessage());
                } else {
                    SLog.E(StringFog.decrypt(""));
                    SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
                    SLog.runtimePrint(StringFog.decrypt(""));
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

                if (ContextUtil.getContext() != null){
                    SocialAnalytics.shareend(ContextUtil.getContext(),platform,StringFog.decrypt(""),"",startTime);
                }
                UMShareListener tempL = removeShareListener(requestCode);
                if (tempL != null) {
                    tempL.onCancel(platform);
                }
            }
        };

        // With an invalid URL the handler is never called: the error goes through the wrapper on
        // the main thread, so the parked listener is taken out and receives onError without any
        // onStart.
        if (!shareAction.getUrlValid()) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener1.onError(shareAction.getPlatform(), new Throwable(UmengErrorCode.ShareFailed.getMessage() + UmengText.SHARE.WEB_HTTP));
                }
            });
            return;
        }

        // onStart goes straight to the caller's listener, leaving the parked entry for the
        // wrapper's result callback.
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(shareAction.getPlatform());
                }
            }
        });

        // Anything thrown by the handler's share is logged and swallowed; the caller's listener
        // gets no callback from this path.
        try {
            tempHandler.share(shareAction.getShareContent(), listener1);
        } catch (Throwable e) {
            SLog.error(e);
        }

    }


    /**
     * The put and remove methods synchronize on this manager, so a registration and a callback
     * arriving on another thread cannot interleave on the same array.
     */
    private synchronized void putAuthListener(int requestCode, UMAuthListener listener) {
        authListeners.put(requestCode, listener);
    }

    /**
     * currentMedia is cleared even when no listener is found. The get with a null default plus a
     * conditional remove makes the first caller for a code win and later callers receive null.
     */
    private synchronized UMAuthListener removeAuthListener(int requestCode) {
        currentMedia = null;
        UMAuthListener listener = authListeners.get(requestCode, null);
        if (listener != null) {
            authListeners.remove(requestCode);
        }
        return listener;
    }

    private synchronized void putInfoListener(int requestCode, UMAuthListener listener) {
        infoListeners.put(requestCode, listener);
    }

    private synchronized UMAuthListener removeInfoListener(int requestCode) {
        UMAuthListener listener = infoListeners.get(requestCode, null);
        if (listener != null) {
            infoListeners.remove(requestCode);
        }
        return listener;
    }

    private synchronized void putShareListener(int requestCode, UMShareListener listener) {
        shareListeners.put(requestCode, listener);
    }

    private synchronized UMShareListener removeShareListener(int requestCode) {
        UMShareListener listener = shareListeners.get(requestCode, null);
        if (listener != null) {
            shareListeners.remove(requestCode);
        }
        return listener;
    }

    /**
     * Drops every pending listener; wrappers still held by handlers will then find nothing and
     * only log.
     */
    private synchronized void clearListeners() {
        authListeners.clear();
        shareListeners.clear();
        infoListeners.clear();
    }

    /**
     * Skips when the handler already has an auth listener, so a restored listener never replaces a
     * live one; in that case the given listener is not parked either.
     */
    private void attachAuthListener(final SHARE_MEDIA share_media, UMAuthListener listener, UMSSOHandler handler, String startTime) {
        if (handler.isHasAuthListener()) {
            return;
        }
        // Uses the same ordinal key as authorize, so it replaces any listener parked there by an
        // earlier authorize for this platform.
        final int requestCode = share_media.ordinal();
        putAuthListener(requestCode, listener);
        handler.setAuthListener(createAuthListener(requestCode, startTime, handler.isInstall()));
    }


    /**
     * Clears all pending listeners, releases five handlers looked up by platform, clears
     * currentMedia and closes the cache database connection.
     */
    public void release() {
        clearListeners();
        com.umeng.socialize.b.b.a_2.b();
        UMSSOHandler sina = handlers.get(SHARE_MEDIA.SINA);
        if (sina != null) {
            sina.release();
        }

        UMSSOHandler more = handlers.get(SHARE_MEDIA.MORE);
        if (more != null) {
            more.release();
        }

        UMSSOHandler dingtalk = handlers.get(SHARE_MEDIA.DINGTALK);
        if (dingtalk != null) {
            dingtalk.release();
        }
        // Alias keys share this instance, so releasing WEIXIN also releases the handler used for
        // WEIXIN_CIRCLE and WEIXIN_FAVORITE.
        UMSSOHandler wechat = handlers.get(SHARE_MEDIA.WEIXIN);
        if (wechat != null) {
            wechat.release();
        }
        UMSSOHandler qq = handlers.get(SHARE_MEDIA.QQ);
        if (qq != null) {
            qq.release();
        }
        currentMedia = null;
        // Uses ContextUtil's context rather than the context stored in this manager.
        DplusCacheApi.getInstance().closeDBConnection(ContextUtil.getContext());
    }

    /**
     * Records a pending authorization for WEIXIN, QQ or SINA as its enum name with code 0;
     * anything else is saved as an empty name with code -1. Example: after authorize for
     * SHARE_MEDIA.QQ with no callback yet, the bundle gets QQ's name and 0.
     */
    public void saveState(Bundle bundle) {

        String media = "";
        int code = -1;
        if (currentMedia != null
                && (currentMedia == SHARE_MEDIA.WEIXIN || currentMedia == SHARE_MEDIA.QQ
                || currentMedia == SHARE_MEDIA.SINA)) {
            media = currentMedia.toString();
            code = 0;
        }
        bundle.putString(KEY_MEDIA, media);
        bundle.putInt(KEY_CODE, code);
        // Cleared after saving, so a second saveState without a new authorize writes the empty
        // form.
        currentMedia = null;
    }

 
    /**
     * Requires a non-null bundle and listener, code 0, a non-empty name and a name that
     * convertToEmun resolves; otherwise it does nothing.
     */
    public void restoreState(Activity act, Bundle state, UMAuthListener l) {
        if (state == null || l == null) {
            return;
        }
        String lastMedia = state.getString(KEY_MEDIA, null);
        int code = state.getInt(KEY_CODE, -1);

        if (code == 0 && !TextUtils.isEmpty(lastMedia)) {
            SHARE_MEDIA share_media = SHARE_MEDIA.convertToEmun(lastMedia);
            if (share_media == null) {
                return;
            }

            UMSSOHandler handler = null;
            // QQ is configured with the activity passed in, while the other platforms go through
            // getHandler and so use the stored context.
            if (share_media == SHARE_MEDIA.QQ) {
                handler = handlers.get(share_media);
                Platform temp = PlatformConfig.getPlatform(share_media);
                handler.onCreate(act, temp);
            } else {
                handler = getHandler(share_media);
            }
            if (handler != null) {
                // A fresh timestamp is used, so the reported duration runs from restoration, not
                // from the original authorize call.
                attachAuthListener(share_media, l, handler,
                        String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Validation shared by auth and share calls; it holds the manager's handler map, so it always
     * sees the current handlers.
     */
    private static class PlatformChecker {

        private Map<SHARE_MEDIA, UMSSOHandler> handlers;

        public PlatformChecker(Map<SHARE_MEDIA, UMSSOHandler> handlers) {
            this.handlers = handlers;
        }

        /**
         * Fails for a null context, for a platform with no loaded handler (logged), and for a
         * handler whose isSupportAuth is false (logged).
         */
        public boolean checkAuthSupport(Context context, SHARE_MEDIA platform) {
            if (!isContextValid(context)) {
                return false;
            }

            if (!checkHandler(platform)) {
                return false;
            }

            if (!handlers.get(platform).isSupportAuth()) {
                SLog.E(platform.toString() + UmengText.AUTH.NOT_SUPPORT_PLATFROM);
                return false;
            }
            return true;
        }

    
        /**
         * Fails silently for a null platform; for SINA and QQ it also requires the PlatformConfig
         * entry to report isConfigured, then requires a loaded handler.
         */
        public boolean checkShare(ShareAction shareAction) {

            final SHARE_MEDIA platform = shareAction.getPlatform();
            if (platform == null) {
                return false;
            }

            if ((platform == SHARE_MEDIA.SINA || platform == SHARE_MEDIA.QQ)
                    && !PlatformConfig.configs.get(platform).isConfigured()) {
                SLog.E(UmengText.CHECK.noKey(platform));
                return false;
            }

            if (!checkHandler(platform)) {
                return false;
            }

            return true;
        }

        /**
         * A null handler, whether the platform was never listed or its class failed to load, logs
         * a missing-library message with a help link.
         */
        private boolean checkHandler(SHARE_MEDIA platform) {
            Platform platformConfig = PlatformConfig.configs.get(platform);

            UMSSOHandler handler = (UMSSOHandler) handlers.get(platform);

            if (handler == null) {
                SLog.mutlE(UmengText.CHECK.noJar(platform), UrlUtil.ALL_NO_JAR);
                return false;
            }
            return true;
        }

        /**
         * Only a null check; any non-null context passes.
         */
        private boolean isContextValid(Context context) {

            if (context == null) {
                return false;
            }
            return true;
        }
    }


    /**
     * Pushes the config to every non-null handler; the loop variable shadows the field name and
     * refers to one handler, and an instance stored under several alias keys receives the config
     * once per key.
     */
    public void setShareConfig(UMShareConfig config) {
        if (handlers != null && !handlers.isEmpty()) {
            for (Map.Entry<SHARE_MEDIA, UMSSOHandler> entry : handlers.entrySet()) {
                UMSSOHandler handlers = entry.getValue();
                if (handlers != null) {
                    handlers.setShareConfig(config);
                }
            }
        }
    }
}
