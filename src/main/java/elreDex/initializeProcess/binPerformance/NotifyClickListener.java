/*
 * Dialog button listener that, when the owning AlertTask's widget has a listener, reports onEvent
 * with the widget's viewId and event code 3.
 */
package elreDex.initializeProcess.binPerformance;

import android.content.DialogInterface;

class NotifyClickListener implements DialogInterface.OnClickListener
{
	final AlertTask owner;
	
	NotifyClickListener(AlertTask owner)
	{
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		if ( owner.widget.listener != null )
		{
			owner.widget.listener.onEvent(owner.widget.viewId, 3);
		}
	}
}
