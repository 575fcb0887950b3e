// Stand-in for the Xiaomi ad mediation SDK's splash ad (not served by any registry): load shows a solid-colour view
// in the given container and answers the code's listener (shown, clicked, dismissed); no real ad is fetched.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

public class MMAdSplash {
    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final Context context;

    public MMAdSplash(Context context, String placementId) {
        this.context = context;
    }

    public void load(final ViewGroup container, final SplashAdInteractionListener listener) {
        if (container == null) {
            StandInAdView.postMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new MMAdError(-1, "no container"));
                }
            });
            return;
        }
        final StandInAdView view = new StandInAdView(context, Color.rgb(0x20, 0x60, 0xC0), new Runnable() {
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
        StandInAdView.postMain(new Runnable() {
            @Override
            public void run() {
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShow();
            }
        });
    }
}
