package brideRel.flexibilityIconRelational.rangePlac;

public interface DisplayListener {
    void onShown();

    void onLayoutReady();

    void onDismissed();
}
