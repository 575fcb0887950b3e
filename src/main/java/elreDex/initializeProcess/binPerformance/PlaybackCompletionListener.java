/*
 * When the MediaPlayer finishes, this listener sets the controller's current and target state to 5
 * and releases it with true. It then reports event 3, with the controller's view tag, to the event
 * listener if one is set.
 */
package elreDex.initializeProcess.binPerformance;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPlaybackController controller;

    PlaybackCompletionListener(MediaPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.controller.currentState = 5;
        this.controller.targetState = 5;
        this.controller.release(true);
        if (this.controller.eventListener != null) {
            this.controller.eventListener
                    .onEvent(this.controller.viewTag, 3);
        }
    }
}
