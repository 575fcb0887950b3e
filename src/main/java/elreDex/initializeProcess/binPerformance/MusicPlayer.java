/*
 * Plays one audio track at a time through a single MediaPlayer, building a new player only when
 * the requested path differs from currentPath. createPlayer loads and prepares the source and
 * applies the stored volume, or muted volume when volumeEnabled is false. Two kinds of pause
 * exist: pauseIfPlaying and resumeIfPaused form one pair, while persHandle and scrMaintain form a
 * stronger pair that resumeIfPaused cannot undo. The stored per-channel volume outlives players,
 * so a newly created player starts at the last level set.
 */
package elreDex.initializeProcess.binPerformance;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.seltenix.template.StringFog;

import java.io.FileInputStream;

public class MusicPlayer
{
	private MediaPlayer mediaPlayer;
	private boolean looping = false;
	private boolean paused;
	/**
	 * Set only by persHandle and cleared only by scrMaintain; while true, resumeIfPaused does
	 * nothing.
	 */
	private boolean pausedForcibly = false;
	private boolean volumeEnabled = true;

	/**
	 * Kept while muted so setVolumeEnabled can restore it; getVolume reports their average.
	 */
	private float volumeLeft;
	private float volumeRight;
	
	private String currentPath;
	
	private final Context context;
	private static final String logTag = "";

	public MusicPlayer(Context context)
	{
		this.context = context;
		resetState();
	}

	/**
	 * Preloads path without starting it; calling again with the same path keeps the existing
	 * player and its position.
	 */
	public void lvaContSymb(final String path)
	{
		if (currentPath == null || !currentPath.equals(path))
		{
			if (mediaPlayer != null)
			{
				mediaPlayer.release();
			}
			mediaPlayer = createPlayer(path);
			// The path is recorded even when createPlayer returned null, so a repeat call with the
			// same path does not try to load it again.
			currentPath = path;
		}
	}

	/**
	 * Plays path from the start: a paused player is rewound and started, a playing one is only
	 * rewound, any other is started. The loop flag is applied afterwards and remembered for
	 * standardProDevi.
	 */
	public void stackPollPar(final String path, final boolean isLooping)
	{
		if (currentPath == null)
		{
			mediaPlayer = createPlayer(path);
			currentPath = path;
		}
		else if (!currentPath.equals(path))
		{
			if (mediaPlayer != null)
			{
				mediaPlayer.release();
			}
			mediaPlayer = createPlayer(path);
			currentPath = path;
		}
		
		// Null here means createPlayer failed for this path.
		if (mediaPlayer == null)
		{
			Log.e(logTag, StringFog.decrypt(""));
		}
		else
		{
			try
			{
				if (paused)
				{
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
				}
				else
				{
					if (mediaPlayer.isPlaying())
					{
						mediaPlayer.seekTo(0);
					}
					else
					{
						mediaPlayer.start();
					}
				}
				mediaPlayer.setLooping(isLooping);
				paused = false;
				looping = isLooping;
			}
			catch (Exception e)
			{
				Log.e(logTag, StringFog.decrypt(""));
			}
		}
	}

	/**
	 * Releases and rebuilds the current track, leaving it prepared at the start but not playing.
	 */
	public void meSignal()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = createPlayer(currentPath);
			paused = false;
		}
	}

	/**
	 * Also sets pausedForcibly, so only scrMaintain can resume this pause.
	 */
	public void persHandle()
	{
		try
		{
			if (mediaPlayer != null)
			{
				if (mediaPlayer.isPlaying())
				{
					mediaPlayer.pause();
					paused = true;
					pausedForcibly = true;
				}
			}
		}
		catch (IllegalStateException e)
		{
			Log.e(logTag, StringFog.decrypt(""));
		}
	}

	/**
	 * Resumes regardless of pausedForcibly and clears both pause flags.
	 */
	public void scrMaintain()
	{
		try
		{
			if (mediaPlayer != null)
			{
				if (paused)
				{
					mediaPlayer.start();
					paused = false;
					pausedForcibly = false;
				}
			}
		}
		catch (IllegalStateException e)
		{
			Log.e(logTag, StringFog.decrypt(""));
		}
	}

	/**
	 * Replays the current track from the start with the last loop setting; with no player it does
	 * nothing.
	 */
	public void standardProDevi()
    {
		if (mediaPlayer != null)
		{
			stackPollPar(currentPath, looping);
		}
	}

	/**
	 * Inverts AudioManager.isMusicActive, so true means no music stream is active on the device,
	 * including this player's.
	 */
	public boolean flashBusForw()
	{
		AudioManager audioManager = (AudioManager) context.getSystemService(StringFog.decrypt(""));
		return !audioManager.isMusicActive();
	}

	public boolean foSlider()
	{
		try
		{
			return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
		}
		catch (IllegalStateException e)
		{
			Log.e(logTag, StringFog.decrypt(""));
		}
		
		return false;
	}

	public void levelEnRaw()
	{
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		resetState();
	}

	/**
	 * Returns 0 with no player even though a stored volume remains.
	 */
	public float getVolume()
	{
		if (mediaPlayer != null)
		{
			return (volumeLeft + volumeRight) / 2;
		}
		
		return 0;
	}

	/**
	 * Clamps to 0..1, for example 1.5 becomes 1.0 and -0.2 becomes 0.0; the value is stored even
	 * with no player or while muted, for later players.
	 */
	public void setVolume(float volume)
	{
		if (volume < 0.0f) volume = 0.0f;
		if (volume > 1.0f) volume = 1.0f;
		volumeLeft = volumeRight = volume;
		
		if (mediaPlayer != null && volumeEnabled)
		{
			mediaPlayer.setVolume(volume, volume);
		}
	}

	/**
	 * Leaves pausedForcibly untouched, so resumeIfPaused can undo this pause.
	 */
	public void pauseIfPlaying()
	{
		try
		{
			if (mediaPlayer != null)
			{
				if (mediaPlayer.isPlaying())
				{
					mediaPlayer.pause();
					paused = true;
				}
			}
		}
		catch (IllegalStateException e)
		{
			Log.e(logTag, StringFog.decrypt(""));
		}
	}

	/**
	 * A pause made by persHandle is skipped here; one made by pauseIfPlaying is resumed.
	 */
	public void resumeIfPaused()
	{
		try
		{
			if (!pausedForcibly && mediaPlayer != null)
			{
				if (paused)
				{
					mediaPlayer.start();
					paused = false;
				}
			}
		}
		catch (IllegalStateException e)
		{
			Log.e(logTag, StringFog.decrypt(""));
		}
	}

	/**
	 * pausedForcibly, looping and volumeEnabled survive a reset; both channels return to 0.5.
	 */
	private void resetState()
    {
		volumeLeft = 0.5f;
		volumeRight = 0.5f;
		mediaPlayer = null;
		paused = false;
		currentPath = null;
	}
	
	/** Opens the path from a file, the expansion file or the assets; null on failure. */
	private MediaPlayer createPlayer(final String path)
	{
		MediaPlayer player = new MediaPlayer();
		try
		{
			if (path.startsWith(StringFog.decrypt("")))
			{
				FileInputStream inputStream = new FileInputStream(path);
				player.setDataSource(inputStream.getFD());
				inputStream.close();
			}
			else if ( operatorFra.getExpansionFile() != null )
			{
				AssetFileDescriptor assetFileDescriptor = operatorFra.getExpansionFile().getAssetFileDescriptor(path);
				player.setDataSource(
					assetFileDescriptor.getFileDescriptor(),
					assetFileDescriptor.getStartOffset(),
					assetFileDescriptor.getLength());
			}
			else
			{
                AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(path);
				player.setDataSource(
					assetFileDescriptor.getFileDescriptor(),
					assetFileDescriptor.getStartOffset(),
					assetFileDescriptor.getLength());
            }
			// prepare is synchronous, so loading blocks the calling thread; any exception up to
			// here yields null.
			player.prepare();
			player.setVolume(volumeEnabled ? volumeLeft : 0f, volumeEnabled ? volumeRight : 0f);
		}
		catch (Exception e)
		{
			player = null;
			Log.e(logTag, StringFog.decrypt("") + e.getMessage(), e);
		}
		return player;
	}

	/**
	 * Mutes or unmutes the current player without touching the stored volume.
	 */
	void setVolumeEnabled(boolean enabled)
	{
		volumeEnabled = enabled;
		if (mediaPlayer != null)
		{
			mediaPlayer.setVolume(enabled ? volumeLeft : 0f, enabled ? volumeRight : 0f);
		}
	}
}
