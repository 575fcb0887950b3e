/*
 * Runnable that looks up a StyledEditText by view id in EditBoxRegistry and shows it, or sets it
 * GONE so it takes no layout space; an unknown id does nothing.
 */
package elreDex.initializeProcess.binPerformance;

import android.view.View;

final class EditTextVisibilityTask implements Runnable
{
	final int viewId;
	final boolean visible;

	EditTextVisibilityTask(int viewId, boolean visible)
	{
		this.viewId = viewId;
		this.visible = visible;
	}

	public void run()
	{
		StyledEditText editBox = EditBoxRegistry.editTexts.get(viewId);
		if(editBox != null)
		{
			editBox.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
