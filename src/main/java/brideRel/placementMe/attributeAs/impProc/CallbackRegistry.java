/*
 * Keeps an ordered list of string callbacks that can be added, removed and invoked in turn.
 * notifyListeners calls each registered callback with an empty string, in the order the callbacks
 * were added.
 */
package brideRel.placementMe.attributeAs.impProc;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry implements ListenerRegistry {

    /**
     * Duplicates are allowed, so a callback added twice runs twice per notification, and one
     * remove call drops only its first occurrence.
     */
    private List<StringCallback> listeners = new ArrayList<StringCallback>();

    @Override
    public void addListener(StringCallback listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(StringCallback listener) {
        if (listeners != null && !listeners.isEmpty()) {
            listeners.remove(listener);
        }
    }

    @Override
    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCallback("");
        }
    }
}
