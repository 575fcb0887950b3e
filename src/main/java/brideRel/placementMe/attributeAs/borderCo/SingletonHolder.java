/*
 * Holds the single MessageBus, built once when this class initializes.
 */
package brideRel.placementMe.attributeAs.borderCo;

/**
 * 单例持有者类，借助类的延迟初始化实现线程安全的单例模式。
 */
class SingletonHolder {
    // 单例实例，使用final修饰确保只被创建一次
    static final MessageBus INSTANCE = new MessageBus();

    private SingletonHolder() {}
}
