/*
 * Shows a list of strings in a RecyclerView, one item_link row per string, and forwards row taps
 * by position to an optional ItemClickListener through PositionClickListener.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brideRel.flexibilityIconRelational.procedurePoCons.res.LayoutIds2;

public class ItemListAdapter extends RecyclerView.Adapter<LinkViewHolder> {

    /**
     * Package-visible so PositionClickListener can read it at tap time; while it is null, taps are
     * ignored.
     */
    ItemClickListener onItemClickListener;
    private Context context;
    private List<String> items;
    /**
     * Holds only the most recently inflated row; each new view holder overwrites it.
     */
    private View inflatedView;

    public ItemListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(LayoutIds2.item_link, parent, false);
        return new LinkViewHolder(this, inflatedView);
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // A new listener is made on every bind and captures the position at bind time, so a
        // recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
