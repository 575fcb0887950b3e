/*
 * Holds one row of the link list, looking up its tv_link TextView once so that binding does not
 * search the row again.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brideRel.flexibilityIconRelational.procedurePoCons.res.ViewIds;

class LinkViewHolder extends RecyclerView.ViewHolder {
    final TextView textView;

    LinkViewHolder(ItemListAdapter adapter, View itemView) {
        super(itemView);
        textView = itemView.findViewById(ViewIds.tv_link);
    }
}
