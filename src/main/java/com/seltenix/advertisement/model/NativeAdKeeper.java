/*
 * Holds native ad entries of type T in two unbounded blocking queues and one list; all three are
 * public, mutable and unmanaged here.
 */
package com.seltenix.advertisement.model;

import app.ads.manager.AdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class NativeAdKeeper<T> {

    public LinkedBlockingQueue<AdInfo<T>> mNativeAdQueues = new LinkedBlockingQueue<>();
    public LinkedBlockingQueue<AdInfo<T>> mCacheNativeAd = new LinkedBlockingQueue<>();
    public List<AdInfo<T>> mNativeAdBean = new ArrayList<>();

}
