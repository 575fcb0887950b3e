package brideRel.placementMe.attributeAs;

/**
 * Runnable class for GenerateProfile task.
 */
final class GenerateProfileTask implements java.lang.Runnable {
    final String customEventType;
    final String name;

    /**
     * Initializes a new instance of the GenerateProfileTask class.
     * @param customEventType CustomEventType.
     * @param name Name.
     */
    GenerateProfileTask(final String customEventType, final String name) {
        this.customEventType = customEventType;
        this.name = name;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        liteProcedure.generateProfileRadian(this.customEventType, this.name);
    }
}
