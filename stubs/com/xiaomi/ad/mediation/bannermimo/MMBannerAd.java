// Stand-in for the Xiaomi ad mediation SDK's loaded banner (not served by any registry): show puts a solid-colour view
// in the container and answers the code's listener (shown, clicked, dismissed by its close label).
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAdView;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }

    private final Context context;
    public StandInAdView view;

    MMBannerAd(Context context) {
        this.context = context;
    }

    public void show(ViewGroup container, final AdBannerActionListener listener) {
        view = new StandInAdView(context, Color.rgb(0xE0, 0xA0, 0x20), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
