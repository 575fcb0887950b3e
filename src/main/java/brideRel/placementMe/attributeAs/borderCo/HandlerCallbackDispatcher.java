/*
 * Turns each Message that the MessageBus Handler receives into an onEvent(what, obj) call on every
 * listener registered at that moment. It loops over a copy of the list so that callbacks can add
 * or remove listeners. It returns false so the Handler still runs its own handleMessage.
 */
package brideRel.placementMe.attributeAs.borderCo;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 内部使用的Handler.Callback实现类。
 * 用于接收Handler的消息，并将其转发给所有已注册的消息监听器。
 */
class HandlerCallbackDispatcher implements Handler.Callback {
    // 消息总线实例，用于获取已注册的消息监听器列表
    final MessageBus messageBus;

    /**
     * 构造函数，创建Handler回调调度器。
     *
     * @param messageBus 消息总线实例，用于获取已注册的消息监听器列表
     */
    HandlerCallbackDispatcher(MessageBus messageBus) {
        // Keeps the bus itself rather than its list, so dispatch always reads the current
        // listeners.
        this.messageBus = messageBus;
    }

    /**
     * 处理来自Handler的消息。
     * 收到消息后，将其转换为事件，并分发给所有已注册的消息监听器。
     *
     * @param msg Handler发送的消息对象
     * @return 如果消息被处理则返回true，否则返回false
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 检查是否有已注册的监听器
        if (messageBus.listeners != null && !messageBus.listeners.isEmpty()) {
            // 遍历所有已注册的监听器（副本，监听器可在回调中注册或移除）
            for (MessageListener l : new ArrayList<>(messageBus.listeners)) {
                // 将消息转换为事件并通知监听器
                l.onEvent(msg.what, msg.obj);
            }
        }
        // 返回false，允许默认处理流程继续执行
        return false;
    }
}
