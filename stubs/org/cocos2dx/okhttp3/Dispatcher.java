/*
 * Stand-in for the okhttp copy repackaged under org.cocos2dx.okhttp3 (no registry serves it): the members
 * app/HttpClient, app/HttpUtil and download/task/DownloadTask call, handing on to okhttp3 (com.squareup.okhttp3).
 */
package org.cocos2dx.okhttp3;

import java.util.ArrayList;
import java.util.List;

public final class Dispatcher {

    private final okhttp3.Dispatcher delegate;

    Dispatcher(okhttp3.Dispatcher delegate) {
        this.delegate = delegate;
    }

    public List<Call> runningCalls() {
        return wrap(delegate.runningCalls());
    }

    public List<Call> queuedCalls() {
        return wrap(delegate.queuedCalls());
    }

    private static List<Call> wrap(List<okhttp3.Call> calls) {
        List<Call> result = new ArrayList<>(calls.size());
        for (okhttp3.Call call : calls) {
            result.add(new Call(call));
        }
        return result;
    }
}
