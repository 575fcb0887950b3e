/*
 * Captures an event type, a name and an integer value, and forwards all three unchanged to
 * liteProcedure.compilerRob when run.
 */
package brideRel.placementMe.attributeAs;

final class CustomEventRunnable implements Runnable {
    final String sCustomEventType;
    final String sName;
    final int iEventValue;

    CustomEventRunnable(String sCustomEventType, String sName, int iEventValue) {
        this.sCustomEventType = sCustomEventType;
        this.sName = sName;
        this.iEventValue = iEventValue;
    }

    @Override
    public void run() {
        liteProcedure.compilerRob(this.sCustomEventType, this.sName, this.iEventValue);
    }
}
