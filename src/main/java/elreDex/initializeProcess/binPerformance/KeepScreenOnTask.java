/*
 * Runnable that sets the keep-screen-on flag of the activity's mainView to the value given at
 * construction.
 */
package elreDex.initializeProcess.binPerformance;

class KeepScreenOnTask implements Runnable
{
	final solSnapCompiler activity;
	final boolean value;
	
	KeepScreenOnTask(solSnapCompiler activity, boolean value)
	{
		this.activity = activity;
		this.value = value;
	}
	
	public void run()
	{
		activity.mainView.setKeepScreenOn(this.value);
	}
	
}
