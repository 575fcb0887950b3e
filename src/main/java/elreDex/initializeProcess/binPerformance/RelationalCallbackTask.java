package elreDex.initializeProcess.binPerformance;

class RelationalCallbackTask implements Runnable
{
	final OverlayClient owner;
	final String text;
	
	RelationalCallbackTask(OverlayClient owner, String text)
	{
		this.owner = owner;
		this.text = text;
	}
	
	public void run()
	{
		suspDeclarationHash.dispatchRelational(owner.viewId, text);
		
	}
}
