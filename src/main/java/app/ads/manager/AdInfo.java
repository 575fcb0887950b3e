/*
 * Holds the state of one native ad slot: the ad object of generic type T, the PopAdViewBase that
 * renders it, the FrameLayout it sits in, a bind index and type, free-form params, and flags for
 * in use, shown, clicked and whether the show event has been reported. It only stores values
 * through getters and setters and has no logic, so callers must keep the flags consistent with
 * each other themselves.
 */
package app.ads.manager;

import android.widget.FrameLayout;

public class AdInfo<T> {


private T nativeAd;
    private PopAdViewBase render;
    private int bindIndex;
    private int bindType;
private FrameLayout adContainer;
    /**
     * A new holder starts unbound: bindIndex -1 marks no slot, bindType is 0 and every flag is
     * false, while nativeAd, render, adContainer and params stay null until set.
     */
    public AdInfo() {
        bindIndex = -1;
        bindType = 0;
        beUse = false;
        isShowed = false;
        isClicked = false;

        bIsNativeAdSendedShowEvent = false;
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(T nativeAd) {
        this.nativeAd = nativeAd;
    }

    public PopAdViewBase getRender() {
        return render;
    }

    public void setRender(PopAdViewBase render) {
        this.render = render;
    }

    public int getBindIndex() {
        return bindIndex;
    }

    public void setBindIndex(int bindIndex) {
        this.bindIndex = bindIndex;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    /**
     * Reads the same field as isbIsNativeAdSendedShowEvent, so the two getters always agree.
     */
    public boolean isNativeAdSendedShowEvent() {
        return bIsNativeAdSendedShowEvent;
    }

    /**
     * Writes the same field as setbIsNativeAdSendedShowEvent, so either setter can be used.
     */
    public void setIsNativeAdSendedShowEvent(boolean bIsNativeAdSendedShowEvent) {
        this.bIsNativeAdSendedShowEvent = bIsNativeAdSendedShowEvent;
    }
    private boolean beUse;
    private boolean isShowed;
    private boolean isClicked;

    //是否已经上报了展示事件
    private boolean bIsNativeAdSendedShowEvent;


    public boolean isBeUse() {
        return beUse;
    }

    public void setBeUse(boolean beUse) {
        this.beUse = beUse;
    }

    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public boolean isbIsNativeAdSendedShowEvent() {
        return bIsNativeAdSendedShowEvent;
    }

    public void setbIsNativeAdSendedShowEvent(boolean bIsNativeAdSendedShowEvent) {
        this.bIsNativeAdSendedShowEvent = bIsNativeAdSendedShowEvent;
    }

    private String params;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }


}
