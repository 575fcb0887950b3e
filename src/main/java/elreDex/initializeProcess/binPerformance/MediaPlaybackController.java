/*
 * Holds a MediaPlayer with current and target state ints, plus a view tag and a listener that
 * receives events keyed by that tag.
 */
package elreDex.initializeProcess.binPerformance;

import android.media.MediaPlayer;

/** State of a media player shown in a view; reports its events by view tag. */
class MediaPlaybackController {
    interface OnEventListener {
        void onEvent(int viewTag, int event);
    }

    MediaPlayer mediaPlayer;
    int currentState;
    int targetState;
    int viewTag;
    OnEventListener eventListener;

    MediaPlaybackController(int viewTag, OnEventListener eventListener) {
        this.viewTag = viewTag;
        this.eventListener = eventListener;
    }

    /**
     * Releases and drops the player and sets the current state to 0. The target state is reset
     * only when clearTarget is set. Nothing changes when there is no player.
     */
    void release(boolean clearTarget) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            if (clearTarget) {
                this.targetState = 0;
            }
        }
    }
}
