package brideRel.placementMe.attributeAs;

/**
 * Runnable class for CustomEvent task.
 */
final class CustomEventTask implements java.lang.Runnable {
    final String customEventType;
    final int eventValue;

    /**
     * Initializes a new instance of the CustomEventTask class.
     * @param customEventType CustomEventType.
     * @param eventValue EventValue.
     */
    CustomEventTask(final String customEventType, final int eventValue) {
        this.customEventType = customEventType;
        this.eventValue = eventValue;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        liteProcedure.inDir(this.customEventType, this.eventValue);
    }
}
