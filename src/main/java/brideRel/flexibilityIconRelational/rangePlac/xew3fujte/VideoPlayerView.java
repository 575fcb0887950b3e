/*
 * Holds the current video record and lazily creates one VideoView added over the Activity's
 * content. init stores the activity and passes this view to VideoCacheUtil.getLastestData.
 * enqueueVideo replaces the pending record, and handleCallback plays it only when its file exists
 * in the cache. The first size pair applies in portrait and the horizontal pair otherwise, and a
 * size of 0 or less means match parent.
 */
package brideRel.flexibilityIconRelational.rangePlac.xew3fujte;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.seltenix.adpush.utils.VideoCacheUtil;

import java.io.File;

import brideRel.flexibilityIconRelational.rangePlac.AdData;

// The video the ad push plays in a region of the game screen, from the video cache.
public class VideoPlayerView {
    private Activity activity;
    private VideoView videoView;
    /**
     * volatile so a record set from another thread is visible. isVideoReady copies it into a local
     * before checking.
     */
    private volatile AdData video;
    private int width;
    private int height;
    private int horizontalWidth;
    private int horizontalHeight;

    public void init(Activity activity) {
        this.activity = activity;
        VideoCacheUtil.getLastestData(this);
    }

    public void enqueueVideo(AdData data) {
        video = data;
    }

    public boolean isVideoReady() {
        AdData data = video;
        // A video is ready only with a record, a video name, and a cache check that says the file
        // exists.
        return data != null && data.getVideoName() != null && VideoCacheUtil.isVideoExists(data.getVideoName());
    }

    public void setRegion(int width, int height, int horizontalWidth, int horizontalHeight) {
        this.width = width;
        this.height = height;
        this.horizontalWidth = horizontalWidth;
        this.horizontalHeight = horizontalHeight;
        // If the view already exists the new region applies at once; otherwise it is used when the
        // view is created.
        if (videoView != null) {
            videoView.setLayoutParams(regionParams());
        }
    }

    public void handleCallback() {
        // init must run first. Without an activity or a cached file, nothing plays.
        if (activity == null || !isVideoReady()) {
            return;
        }
        if (videoView == null) {
            // The view is created once and reused; later calls only change the path and restart
            // playback.
            videoView = new VideoView(activity);
            activity.addContentView(videoView, regionParams());
        }
        videoView.setVideoPath(new File(VideoConfig.VIDEO_DIR, video.getVideoName()).getPath());
        videoView.start();
    }

    public void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void resumePlayback() {
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    private FrameLayout.LayoutParams regionParams() {
        // Orientation comes from display metrics, and a square screen counts as portrait. At
        // 1080×1920 the width/height pair is used; at 1920×1080 the horizontal pair is used.
        boolean portrait = activity.getResources().getDisplayMetrics().heightPixels
                >= activity.getResources().getDisplayMetrics().widthPixels;
        int w = portrait ? width : horizontalWidth;
        int h = portrait ? height : horizontalHeight;
        // For example, a width of 0 gives MATCH_PARENT horizontally; the view is always centered.
        return new FrameLayout.LayoutParams(w > 0 ? w : ViewGroup.LayoutParams.MATCH_PARENT,
                h > 0 ? h : ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }
}
