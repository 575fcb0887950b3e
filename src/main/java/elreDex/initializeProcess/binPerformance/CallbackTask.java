package elreDex.initializeProcess.binPerformance;

class CallbackTask implements Runnable
{
	final ovChMethod owner;
	
	CallbackTask(ovChMethod owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		owner.callback.invoke();
	}
}
