/*
 * Forwards a row tap to the adapter's item listener, passing the position captured when the row
 * was bound.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;
    final int position;

    PositionClickListener(ItemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on each tap, so one set after binding still takes effect.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(position);
        }
    }
}
