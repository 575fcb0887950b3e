package brideRel.placementMe.attributeAs.borderCo;

/**
 * 消息监听器接口。
 * 定义了消息监听器的基本行为，包括如何响应接收到的消息事件。
 * 使用观察者模式实现组件间的松耦合通信。
 *
 * @see MessageBus
 */
public interface MessageListener {
    /**
     * 消息事件回调方法。
     * 当消息总线分发消息时，会调用此方法来通知监听器。
     *
     * @param what  消息类型标识，用于区分不同类型的消息
     * @param object 消息携带的数据对象，可以是任何类型的数据
     */
    public void onEvent(int what, Object object);
}
