// Stand-in for the Xiaomi ad mediation SDK's native feed ad (not served by any registry): plain texts, a small
// solid-colour image given as a data URL (nothing is fetched), and registerView, which answers the code's listener:
// shown once registered, clicked when one of the click views is tapped.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    public interface FeedAdVideoListener {
        void onProgressUpdate(long current, long duration);

        void onVideoLoaded(int duration);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(MMAdError error);
    }

    /** A 4x4 blue PNG. */
    static final String IMAGE_URL = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGMwaLgARwzEcQBmUhgBRJ7megAAAABJRU5ErkJggg==";

    public String mAdId;
    private final List<View> registeredViews = new ArrayList<>();

    MMFeedAd(String adId) {
        mAdId = adId;
    }

    public String getTitle() {
        return "Stand-in ad " + mAdId;
    }

    public String getDescription() {
        return "Loaded by the ad SDK stand-in";
    }

    public String getCTAText() {
        return "Open";
    }

    /** Image ads only (5 would be video). */
    public int getPatternType() {
        return 2;
    }

    public View getVideoView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage(IMAGE_URL));
    }

    public MMAdImage getIcon() {
        return new MMAdImage(IMAGE_URL);
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public void registerView(Context context, ViewGroup container, View adView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams params,
                             final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        final MMFeedAd ad = this;
        for (View v : clickViews) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAdClicked(ad);
                }
            });
            registeredViews.add(v);
        }
        StandInAdView.postMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown(ad);
            }
        });
    }

    public void destroy() {
        for (View v : registeredViews) {
            v.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    @Override
    public String toString() {
        return "MMFeedAd{" + mAdId + "}";
    }
}
