package brideRel.placementMe.attributeAs;

final class SetHandlerRunnable implements Runnable {
    final int handler;

    SetHandlerRunnable(int handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        derStl.counter = this.handler;
    }
}
