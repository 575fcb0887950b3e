/*
 * When run, passes a script result, together with the owning client's overlay id, to
 * suspDeclarationHash.dispatchRelational.
 */
package elreDex.initializeProcess.binPerformance;

class ScriptResultTask implements Runnable
{
	final OverlayClient owner;
	final String text;
	
	ScriptResultTask(OverlayClient owner, String text)
	{
		this.owner = owner;
		this.text = text;
	}
	
	public void run()
	{
		suspDeclarationHash.dispatchRelational(owner.viewId, text);
		
	}
}
