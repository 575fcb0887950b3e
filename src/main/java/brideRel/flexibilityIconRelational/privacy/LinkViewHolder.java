package brideRel.flexibilityIconRelational.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brideRel.flexibilityIconRelational.procedurePoCons.res.ViewIds;

class LinkViewHolder extends RecyclerView.ViewHolder {
    final ItemListAdapter adapter;
    final TextView textView;

    LinkViewHolder(ItemListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        textView = itemView.findViewById(ViewIds.tv_link);
    }
}
