/*
 * Checks the background music player through Robolectric's media player shadow, with foSlider as
 * the playing flag. It covers play, pause, resume and stop, the app-level pause and resume,
 * silence while volume is off, and a missing file. setUp writes a 16-byte file and registers media
 * info for any source, so the shadow treats the file as a 5000 ms track.
 */
package elreDex.initializeProcess.binPerformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private MusicPlayer player;
    private String path;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // MediaInfo(5000, 0) gives every source a 5000 ms duration and no preparation delay, so
        // playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        File file = new File(context.getFilesDir(), "bgm.ogg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        path = file.getAbsolutePath();
        player = new MusicPlayer(context);
    }

    @Test
    public void playPauseResumeAndStop() {
        // Each step shows in foSlider. persHandle and meSignal leave it false, scrMaintain turns
        // it back on, levelEnRaw ends play, and stackPollPar starts playing with either boolean.
        player.stackPollPar(path, true);
        assertTrue(player.foSlider());
        player.persHandle();
        assertFalse(player.foSlider());
        player.scrMaintain();
        assertTrue(player.foSlider());
        player.meSignal();
        assertFalse(player.foSlider());
        player.stackPollPar(path, false);
        assertTrue(player.foSlider());
        player.levelEnRaw();
        assertFalse(player.foSlider());
    }

    @Test
    public void appResumeLeavesMusicTheGamePausedAlone() {
        player.stackPollPar(path, true);
        player.persHandle();
        // resumeIfPaused does not undo persHandle: the music stays stopped until scrMaintain.
        player.resumeIfPaused();
        assertFalse(player.foSlider());

        player.scrMaintain();
        // pauseIfPlaying, unlike persHandle, is undone by the resumeIfPaused that follows.
        player.pauseIfPlaying();
        assertFalse(player.foSlider());
        player.resumeIfPaused();
        assertTrue(player.foSlider());
    }

    @Test
    public void trackLoadedWhileVolumeIsOffStaysSilent() {
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // The create listener collects the shadow of each media player made, so the volume set on
        // it can be read afterwards.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created.add(shadow));
        player.setVolumeEnabled(false);

        player.stackPollPar(path, false);

        // Exactly one media player is made for the track, and both of its channels are at zero
        // volume.
        assertEquals(1, created.size());
        assertEquals(0f, created.get(0).getLeftVolume(), 0f);
        assertEquals(0f, created.get(0).getRightVolume(), 0f);
    }

    @Test
    public void missingFileLeavesNothingPlaying() {
        player.stackPollPar(path + ".missing", false);
        assertFalse(player.foSlider());
    }
}
