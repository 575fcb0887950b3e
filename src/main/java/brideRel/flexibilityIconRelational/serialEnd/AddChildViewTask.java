package brideRel.flexibilityIconRelational.serialEnd;

import android.view.View;
import android.view.ViewGroup;

/**
 * AddChildViewTask
 * A Runnable task that adds a child view to a parent ViewGroup
 * when the parent exists and the child has no parent yet.
 */
final class AddChildViewTask implements Runnable {

    final ViewGroup parentView;
    final View childView;

    AddChildViewTask(ViewGroup group, View view) {
        parentView = group;
        childView = view;
    }

    @Override
    public void run() {
        if (parentView != null && childView.getParent() == null) {
            parentView.addView(childView);
        }
    }
}
