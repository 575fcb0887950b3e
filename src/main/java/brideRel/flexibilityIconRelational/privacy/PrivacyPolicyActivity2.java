/*
 * Shows a vertical list of link strings taken from the string list extra EXTRA_TEXT of the
 * launching intent. The list uses an ItemListAdapter whose taps go to a ListItemClickListener
 * bound to this activity.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brideRel.flexibilityIconRelational.procedurePoCons.res.LayoutIds2;
import brideRel.flexibilityIconRelational.procedurePoCons.res.ViewIds;

/**
 * The list of policy links (given in the launching intent); a tap opens the link in {@link WebViewActivity}.
 */
public class PrivacyPolicyActivity2 extends Activity {
    /**
     * The same list object is given to the adapter, and after onCreate it is never null.
     */
    List<String> supportItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activity_privacy_part2);
        supportItems = getIntent().getStringArrayListExtra(Intent.EXTRA_TEXT);
        // An intent without the extra yields null, which is replaced with an empty list so the
        // adapter shows no rows instead of getting null.
        if (supportItems == null) {
            supportItems = new ArrayList<>();
        }
        RecyclerView recyclerView = findViewById(ViewIds.rv_links);
        // A layout manager is needed before the RecyclerView can lay out rows; this one stacks
        // them vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter adapter = new ItemListAdapter(this, supportItems);
        adapter.setOnItemClickListener(new ListItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }
}
