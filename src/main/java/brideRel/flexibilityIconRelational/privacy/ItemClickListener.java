/*
 * Callback for a tap on a list entry, identified by its index in the list behind the view.
 */
package brideRel.flexibilityIconRelational.privacy;

public interface ItemClickListener {

    void onItemClick(int position);

}
