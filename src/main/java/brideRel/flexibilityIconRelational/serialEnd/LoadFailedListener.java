package brideRel.flexibilityIconRelational.serialEnd;

/**
 * A callback interface for handling ad loading failures.
 * Implementations should respond when an advertisement fails to load.
 */
public interface LoadFailedListener
{
    /**
     * Called when the advertisement fails to load.
     */
    void onFailed();
}
