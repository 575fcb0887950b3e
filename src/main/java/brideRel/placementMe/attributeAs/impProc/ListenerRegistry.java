/*
 * Contract for registering, unregistering and notifying string callbacks, implemented by
 * CallbackRegistry.
 */
package brideRel.placementMe.attributeAs.impProc;

public interface ListenerRegistry{

    public void addListener(StringCallback listener);

    public void removeListener(StringCallback listener);

    public void notifyListeners();
}
