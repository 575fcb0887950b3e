package com.seltenix.app;

import elreDex.initializeProcess.binPerformance.EventListener;

import brideRel.mecSp.constructFileIm.implementationDebugNat;

/**
 * Passes each event name and info string unchanged to a static sendEvent call.
 */
public class EventListenerIml implements EventListener {
    @Override
    public void sendEvent(String event, String info) {
        implementationDebugNat.sendEvent(event, info);
    }
}
