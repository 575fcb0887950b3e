/*
 * Runnable that sets liteProcedure.isStarted, hides the activity's cover and main views and brings
 * the Unity player on screen. When an updater exists it schedules updater.update every timerPeriod
 * ms through queueTask. It creates the UnityPlayer if none exists, then after a 1 ms delay, on the
 * UI thread, attaches it to playerLayout if needed, resumes it and makes it, its children and the
 * layout visible and focused.
 */
package elreDex.initializeProcess.binPerformance;

import android.os.Handler;
import android.view.View;

import com.seltenix.template.StringFog;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.liteProcedure;

final class ResumePlayerTask implements Runnable
{
	public void run()
	{
		liteProcedure.isStarted = true;

		if (solSnapCompiler.instance.coverView != null)
		{
			solSnapCompiler.instance.coverView.setVisibility(View.INVISIBLE);
		}

		if ( solSnapCompiler.instance.mainView != null)
		{
			solSnapCompiler.instance.mainView.setVisibility(View.INVISIBLE);
		}
		
		if (solSnapCompiler.instance.updater != null)
		{
			// Timer and task are static and built only when null, so repeated runs reuse one
			// schedule instead of stacking tasks.
			if (solSnapCompiler.timer == null)
			{
				solSnapCompiler.timer = new Timer();
			}
			
			if (solSnapCompiler.timerTask == null)
			{
				solSnapCompiler.timerTask = new TimerTask()
				{
					public void run()
					{
						// The timer keeps firing while isStarted is false and just skips queueing.
						if (liteProcedure.isStarted)
						{
							solSnapCompiler.instance.queueTask(new Runnable()
							{
								public void run()
								{
									if (solSnapCompiler.instance.updater != null)
									{
										solSnapCompiler.instance.updater.update();
									}
								}
							});
						}
					}
				};

				AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + solSnapCompiler.timerPeriod);
				solSnapCompiler.timer.schedule(solSnapCompiler.timerTask, 0L, solSnapCompiler.timerPeriod);
			}
		}
		
		// An existing player with a holder only gets focus; one without a holder is left as is.
		if ( solSnapCompiler.instance.unityPlayer != null && solSnapCompiler.instance.unityHolder != null )
		{
			AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
			solSnapCompiler.instance.unityPlayer.requestFocus();
		}
		else if ( solSnapCompiler.instance.unityPlayer == null )
		{
			AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
			solSnapCompiler.instance.unityPlayer = new UnityPlayer(solSnapCompiler.instance, solSnapCompiler.instance);
		}

		// new Handler() binds to the current thread's looper, so this task must run on a thread
		// that has one.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				solSnapCompiler.instance.runOnUiThread(new Runnable()
				{
					public void run()
					{
						if (solSnapCompiler.instance.playerLayout == null || solSnapCompiler.instance.unityPlayer == null)
						{
							return;
						}

						// indexOfChild returns -1 when the player is not attached, so it is added
						// only once.
						if ( solSnapCompiler.instance.playerLayout.indexOfChild(solSnapCompiler.instance.unityPlayer) == -1 )
						{
							solSnapCompiler.instance.playerLayout.addView(solSnapCompiler.instance.unityPlayer);
						}

						solSnapCompiler.instance.unityPlayer.resume();
						for(int i = 0; i < solSnapCompiler.instance.unityPlayer.getChildCount(); i ++)
						{
							solSnapCompiler.instance.unityPlayer.getChildAt(i).setVisibility(View.VISIBLE);
						}

						solSnapCompiler.instance.playerLayout.setVisibility(View.VISIBLE);
						solSnapCompiler.instance.unityPlayer.setVisibility(View.VISIBLE);
						solSnapCompiler.instance.unityPlayer.windowFocusChanged(true);
						solSnapCompiler.instance.playerLayout.requestFocus();
					}
				});
			}
		}, 1L);

	}
}
