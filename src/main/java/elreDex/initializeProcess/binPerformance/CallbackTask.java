/*
 * Runnable that, when run, calls invoke on its owner's callback.
 */
package elreDex.initializeProcess.binPerformance;

class CallbackTask implements Runnable
{
	final CallbackHolder owner;
	
	CallbackTask(CallbackHolder owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		owner.callback.invoke();
	}
}
