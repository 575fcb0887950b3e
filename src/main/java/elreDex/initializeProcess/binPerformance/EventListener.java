/*
 * Single-method contract receiving an event name and its info string.
 */
package elreDex.initializeProcess.binPerformance;

/**
 * 引擎事件的接收者（由 operatorFra.setEventListener 设置）
 */
public interface EventListener {
    void sendEvent(String event, String info);
}
