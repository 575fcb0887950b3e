/*
 * Dialog button listener whose onClick does nothing; it keeps its PromptTask owner but never reads
 * it.
 */
package elreDex.initializeProcess.binPerformance;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener
{
	final PromptTask owner;
	
	NoOpClickListener(PromptTask owner)
	{
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}
}
